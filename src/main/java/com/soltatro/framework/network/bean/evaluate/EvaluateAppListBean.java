/*
 * Holds one evaluation entry: user id, nickname and avatar, the main comment with its star level
 * and images, a follow-up comment with its own date and images, a reply, the goods and SKU it
 * refers to, and support state. It implements Serializable, so it can be written with Java object
 * serialization, and all access goes through plain getters and setters. The boolean isClick is the
 * only field without a get-prefixed getter; its pair is isClick() and setClick().
 */
package com.soltatro.framework.network.bean.evaluate;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes both FileBean lists, so their elements must be
 * Serializable as well, or writeObject throws NotSerializableException.
 */
public class EvaluateAppListBean implements Serializable {

    private String addToComment;

    /**
     * Dates and times here are Strings, except time, which is a long; the bean does not parse or
     * format any of them.
     */
    private String addToDate;

    private String avatarUrl;

    private String createDate;

    private String days;

    private String evaluateComment;

    /**
     * A second FileBean list, stored and returned independently of evaluateImagesDtoList.
     */
    private List<FileBean> evaluateImagesDtoAddToList;

    private List<FileBean> evaluateImagesDtoList;

    private String goodsId;

    private String goodsSkuId;

    private String goodsSkuName;

    private String houseId;

    private String houseName;

    private String id;

    private String imageUrl;

    /**
     * Like isDefEvaluate and isSupport, this is an int rather than a boolean, so callers compare
     * it against numeric codes the bean does not define; unset, it is 0.
     */
    private int isAnonymity;//是否匿名

    private int isDefEvaluate;

    private int isSupport;//是否点赞

    /**
     * Unlike the int flags above, a real boolean that defaults to false; by JavaBean naming its
     * accessors are isClick() and setClick(), so the property name is click.
     */
    private boolean isClick;

    private String nickname;

    private String orderId;

    private String realaseTime;

    private String replyComment;

    /**
     * The skill package type color and name are kept as plain Strings, and the bean does not
     * interpret the color value.
     */
    private String skillPackageTypeColor;

    private String skillPackageTypeName;

    /**
     * skuId and goodsSkuId are separate fields with separate accessors, and nothing here keeps
     * them equal.
     */
    private String skuId;

    private String specsValName;

    /**
     * No range is enforced, and an unset bean reports 0.
     */
    private int starLevel;//评价星级

    /**
     * A long, so counts beyond the int range fit; it defaults to 0.
     */
    private long supportCount;

    private long time;

    private String userId;

    public String getAddToComment() {
        return addToComment;
    }

    public String getAddToDate() {
        return addToDate;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDays() {
        return days;
    }

    public String getEvaluateComment() {
        return evaluateComment;
    }

    public List<FileBean> getEvaluateImagesDtoAddToList() {
        return evaluateImagesDtoAddToList;
    }

    public List<FileBean> getEvaluateImagesDtoList() {
        return evaluateImagesDtoList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public int getIsDefEvaluate() {
        return isDefEvaluate;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRealaseTime() {
        return realaseTime;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public String getSkillPackageTypeColor() {
        return skillPackageTypeColor;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpecsValName() {
        return specsValName;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public long getSupportCount() {
        return supportCount;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The getter follows the boolean is-prefix convention and so has the same name as the field.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setAddToComment(String addToComment) {
        this.addToComment = addToComment;
    }

    public void setAddToDate(String addToDate) {
        this.addToDate = addToDate;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Assigns without this. because the parameter is named click and does not shadow the field
     * isClick.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEvaluateComment(String evaluateComment) {
        this.evaluateComment = evaluateComment;
    }

    public void setEvaluateImagesDtoAddToList(List<FileBean> evaluateImagesDtoAddToList) {
        this.evaluateImagesDtoAddToList = evaluateImagesDtoAddToList;
    }

    public void setEvaluateImagesDtoList(List<FileBean> evaluateImagesDtoList) {
        this.evaluateImagesDtoList = evaluateImagesDtoList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsDefEvaluate(int isDefEvaluate) {
        this.isDefEvaluate = isDefEvaluate;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRealaseTime(String realaseTime) {
        this.realaseTime = realaseTime;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public void setSkillPackageTypeColor(String skillPackageTypeColor) {
        this.skillPackageTypeColor = skillPackageTypeColor;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpecsValName(String specsValName) {
        this.specsValName = specsValName;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setSupportCount(long supportCount) {
        this.supportCount = supportCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
