/*
 * Holds one task entry: several id strings (id, orderId, houseId, sptId, workerId, uid), a skill
 * package name and colour, an image, a creation date, two attribute lists, and the numeric type,
 * state and followMark codes. Every accessor reads or writes its field directly, so this class
 * stores and returns data without deriving anything.
 */
package com.soltatro.framework.network.bean.taskstack;

import java.util.List;

public class TaskResultListBean {

    private int type;
    private String orderId;
    private String id;
    private String name;
    private int state;
    private String houseId;
    private String skillPackageColor;
    private String skillPackageName;
    private String image;
    /**
     * Both lists are stored and returned by reference with no copy, so a caller that adds to the
     * list from getAttributeList changes this object's contents; they are null until set, not
     * empty.
     */
    private List<AttributeListBean> attributeList;
    private List<RequestAttributeListBean> requestAttributeList;
    private String sourceLabelName;
    /**
     * mobile and followMark have no access modifier, so code in the same package can read or write
     * them directly without the setters; their accessors behave like the others.
     */
    String mobile;
    int followMark;
    private String sptId;
    private String workerId;
    private String uid;
    private String realName;
    private String avatarUrl;

    /**
     * createDate is a plain string; the class neither parses nor validates it.
     */
    private String createDate;

    /**
     * state, type and followMark are ints, so they read 0 rather than null when no value was set,
     * and that default cannot be told apart from an explicit 0.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSourceLabelName() {
        return sourceLabelName;
    }

    public void setSourceLabelName(String sourceLabelName) {
        this.sourceLabelName = sourceLabelName;
    }

    public int getFollowMark() {
        return followMark;
    }

    public void setFollowMark(int followMark) {
        this.followMark = followMark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSptId() {
        return sptId;
    }

    public void setSptId(String sptId) {
        this.sptId = sptId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getSkillPackageColor() {
        return skillPackageColor;
    }

    public void setSkillPackageColor(String skillPackageColor) {
        this.skillPackageColor = skillPackageColor;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    /**
     * Null is accepted and makes getAttributeList return null again, so callers iterating it must
     * check for null.
     */
    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    public List<RequestAttributeListBean> getRequestAttributeList() {
        return requestAttributeList;
    }

    /**
     * Follows the same rule as the attribute list: stores the given list itself, so later changes
     * the caller makes to it show through getRequestAttributeList.
     */
    public void setRequestAttributeList(List<RequestAttributeListBean> requestAttributeList) {
        this.requestAttributeList = requestAttributeList;
    }
}
