/*
 * Carries a single nickname, set through its only method and never read back here.
 */
package com.soltatro.framework.network.bean.user.po;

public class AccUpdateUserPo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
