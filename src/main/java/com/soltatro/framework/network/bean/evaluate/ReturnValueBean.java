/*
 * Exposes two int flags, isSupport and isUndo, through getters only.
 */
package com.soltatro.framework.network.bean.evaluate;

public class ReturnValueBean {
    private int isSupport;
    private int isUndo;

    public int getIsSupport() {
        return isSupport;
    }

    public int getIsUndo() {
        return isUndo;
    }
}
