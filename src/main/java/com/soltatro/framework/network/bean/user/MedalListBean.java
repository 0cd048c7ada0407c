/*
 * Holds one objectUrl string, read through its getter; nothing in this class sets it.
 */
package com.soltatro.framework.network.bean.user;

public class MedalListBean {
    private String objectUrl;

    public String getObjectUrl() {
        return objectUrl;
    }
}
