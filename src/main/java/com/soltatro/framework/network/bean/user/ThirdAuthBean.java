/*
 * Holds one nickname string, read through its getter; nothing in this class sets it.
 */
package com.soltatro.framework.network.bean.user;

public class ThirdAuthBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
