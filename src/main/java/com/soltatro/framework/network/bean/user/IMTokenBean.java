/*
 * Holds a uid and an imToken, read through getters; nothing in this class assigns either value.
 */
package com.soltatro.framework.network.bean.user;

public class IMTokenBean {
    private String uid;
    private String imToken;

    public String getUid() {
        return uid;
    }

    public String getImToken() {
        return imToken;
    }
}
