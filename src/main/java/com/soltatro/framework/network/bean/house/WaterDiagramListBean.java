/*
 * Holds one record that ties a house id and a flow application id to a person's profile,
 * skill-package fields, a remark and a list of images. It is a plain mutable bean: each getter
 * returns its field exactly as stored, and each setter overwrites it without checks. The object
 * fields stay null and skillPackageType stays 0 until they are set. Nothing is derived between
 * fields, so they can be filled in any order.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

public class WaterDiagramListBean {

    private String avatarUrl;
    /**
     * The creation date is plain text, and nothing here parses or orders it.
     */
    private String createDate;
    private String flowApplyId;
    private String houseId;
    /**
     * Uses CommonImageBean rather than the FileBean lists that other house beans hold. A
     * List<FileBean> therefore cannot be passed to setImageList directly, because generic lists
     * are invariant.
     */
    private List<CommonImageBean> imageList;
    private String mobile;
    private String remark;
    private String skillPackageColor;
    private String skillPackageId;
    private String skillPackageName;
    /**
     * Unlike skillPackageId and skillPackageName, which are strings, the type is an int, so an
     * unset value reads 0 rather than null.
     */
    private int skillPackageType;
    private String uid;
    private String userName;
    private String workerId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFlowApplyId() {
        return flowApplyId;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Returns the stored list itself, so edits made through it change this record's images. It is
     * null if the list was never set.
     */
    public List<CommonImageBean> getImageList() {
        return imageList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getSkillPackageColor() {
        return skillPackageColor;
    }

    public String getSkillPackageId() {
        return skillPackageId;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public int getSkillPackageType() {
        return skillPackageType;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFlowApplyId(String flowApplyId) {
        this.flowApplyId = flowApplyId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Stores the caller's list without copying it, so the caller and this record share one list
     * afterwards.
     */
    public void setImageList(List<CommonImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSkillPackageColor(String skillPackageColor) {
        this.skillPackageColor = skillPackageColor;
    }

    public void setSkillPackageId(String skillPackageId) {
        this.skillPackageId = skillPackageId;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageType(int skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
