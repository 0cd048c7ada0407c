/*
 * Plain mutable holder for one artisan entry: avatar, identifier, name, follow flag and a list of
 * SkillPackageBean. The accessors just read and overwrite the fields.
 */
package com.soltatro.framework.network.bean.mypage;

import java.util.List;

public class AttentionArtisanBean {

    private String avatarUrl;
    private String craftsmanUid;
    /**
     * As a primitive int it defaults to 0 before the setter runs, which by the mapping beside it
     * reads as not following.
     */
    private int isFocus;      //是否关注（1：以关注， 0：取消关注）
    private String realName;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<SkillPackageBean> skillPackageList;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCraftsmanUid() {
        return craftsmanUid;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public String getRealName() {
        return realName;
    }

    public List<SkillPackageBean> getSkillPackageList() {
        return skillPackageList;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCraftsmanUid(String craftsmanUid) {
        this.craftsmanUid = craftsmanUid;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSkillPackageList(List<SkillPackageBean> skillPackageList) {
        this.skillPackageList = skillPackageList;
    }
}
