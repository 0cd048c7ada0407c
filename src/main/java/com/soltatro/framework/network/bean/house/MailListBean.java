/*
 * Holds one contact's profile fields as a plain mutable holder. Each getter returns its field as
 * stored, and each setter overwrites that field with no checks or conversion. No field is derived
 * from another, and no state is shared between them, so the setters and getters can be called in
 * any order. String fields stay null and int fields stay 0 until they are set.
 */
package com.soltatro.framework.network.bean.house;

/**
 * 联系工长
 */
public class MailListBean {

    private String address;

    private String avatarUrl;

    private String imAccount;

    /**
     * This flag is an int rather than a boolean, so a new object reports 0 until it is set, and
     * the setter keeps any int it is given.
     */
    private int isThumbsUp;

    private String mobile;

    private String nickname;

    private String realName;

    /**
     * The colour value is kept as text exactly as received, and nothing here parses or checks it.
     */
    private String skillPackageColourValue;

    private String skillPackageName;

    private String skillPackageTypeId;

    /**
     * uid and imAccount are independent strings. Nothing keeps them in step, and both stay null
     * until they are set.
     */
    private String uid;

    /**
     * This is a plain int that defaults to 0, and the setter enforces no range or set of allowed
     * values.
     */
    private int workType;

    public String getAddress() {
        return address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getImAccount() {
        return imAccount;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getSkillPackageColourValue() {
        return skillPackageColourValue;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public String getUid() {
        return uid;
    }

    public int getWorkType() {
        return workType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSkillPackageColourValue(String skillPackageColourValue) {
        this.skillPackageColourValue = skillPackageColourValue;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }
}
