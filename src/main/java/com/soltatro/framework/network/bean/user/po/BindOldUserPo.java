/*
 * Adds a user name and a password to the inherited ThirdAuthPo fields; both are set-only here.
 */
package com.soltatro.framework.network.bean.user.po;

public class BindOldUserPo extends ThirdAuthPo {
    private String userName;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
