/*
 * Collects a third-party login's identity: its type, app id, open and union ids, access token,
 * nickname, avatar URL and token expiry. Most fields are write-only; only thirdType and unionId
 * can be read back. BindNewUserByCodePo and BindOldUserPo inherit all of them.
 */
package com.soltatro.framework.network.bean.user.po;

public class ThirdAuthPo {
    /**
     * An int code that stays 0 until setThirdType is called.
     */
    private int thirdType;
    private String appId;
    private String openId;
    private String unionId;
    private String thirdAccessToken;
    private String nickname;
    private String avatarUrl;
    /**
     * A long whose unit this class does not fix; it stays 0 until set.
     */
    private long thirdTokenExpireTime;

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setThirdAccessToken(String thirdAccessToken) {
        this.thirdAccessToken = thirdAccessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setThirdTokenExpireTime(long thirdTokenExpireTime) {
        this.thirdTokenExpireTime = thirdTokenExpireTime;
    }
}
