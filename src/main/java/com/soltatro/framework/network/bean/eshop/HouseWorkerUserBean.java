/*
 * Holds one worker's contact, profile, skill-package and order details plus a selection flag, as a
 * mutable holder whose accessors only read or overwrite fields. Strings stay null until set, while
 * workType reads as 0 and the selection flag as false.
 */
package com.soltatro.framework.network.bean.eshop;

public class HouseWorkerUserBean {

    private String address;
    private String avatarUrl;
    private String imAccount;
    /**
     * Accessors for this field are isSelect() and setSelect(), so tools that derive property names
     * from accessors see select rather than isSelect.
     */
    private boolean isSelect;
    private String mobile;
    private String nickname;
    private String orderNo;
    private String realName;
    private String skillPackageColourValue;
    private String skillPackageName;
    private String skillPackageTypeId;
    private String uid;
    /**
     * Primitive int, so an unset work type is 0; values are not interpreted here.
     */
    private int workType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    /**
     * Returns false until setSelect(true) is called; the flag is independent of every other field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns through the bare field name because the parameter is called select, not isSelect, so
     * no this qualifier is needed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSkillPackageColourValue() {
        return skillPackageColourValue;
    }

    public void setSkillPackageColourValue(String skillPackageColourValue) {
        this.skillPackageColourValue = skillPackageColourValue;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }
}
