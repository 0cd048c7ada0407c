/*
 * Holds one evaluation entry tied to an order: order and order item ids, the goods, SKU, store and
 * worker it concerns, a real name and avatar URL, comment text, a star level, a status code with a
 * description, and skill package details. It implements Serializable and exposes each field
 * through a plain getter and setter with no checks, so values are stored and returned exactly as
 * set.
 */
package com.soltatro.framework.network.bean.evaluate;

import java.io.Serializable;

/**
 * All fields are Strings, ints or boxed numbers, so Java serialization of an instance needs no
 * other Serializable types.
 */
public class EvaluateCenterBean implements Serializable {
    /**
     * addToComment and evaluateComment are separate text fields with separate accessors.
     */
    private String addToComment;
    private String avatarUrl;
    /**
     * completeOrderTime is a String, so the bean neither parses nor formats it.
     */
    private String completeOrderTime;
    private String evaluateComment;
    private String goodsId;
    private String goodsSkuId;
    private String goodsSkuName;
    private String id;
    /**
     * imageKey and imageUrl are independent Strings; neither is derived from the other here.
     */
    private String imageKey;
    private String imageUrl;
    private String orderId;
    private String orderItemId;
    /**
     * orderType, starLevel and status are ints and read as 0 when unset, while skillPackageId and
     * skillPackageType are boxed and read as null.
     */
    private int orderType; // 订单类型
    private String realName;
    private String skillPackageColor;
    /**
     * Boxed Long, so an entry without skill package data can keep it null; skillPackageColor and
     * skillPackageName are Strings alongside it.
     */
    private Long skillPackageId;
    private String skillPackageName;
    private Integer skillPackageType; //技能包类型
    private int starLevel;
    /**
     * status and statusDesc are set separately, and nothing here keeps the code and the
     * description in step.
     */
    private int status;
    private String statusDesc;
    private String storeId;
    private String storeName;
    private String workerId;

    public String getAddToComment() {
        return addToComment;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCompleteOrderTime() {
        return completeOrderTime;
    }

    public String getEvaluateComment() {
        return evaluateComment;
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

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getRealName() {
        return realName;
    }

    public String getSkillPackageColor() {
        return skillPackageColor;
    }

    public Long getSkillPackageId() {
        return skillPackageId;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    /**
     * Returns the boxed Integer, so a caller that unboxes it into an int throws
     * NullPointerException when it was never set; the same holds for getSkillPackageId.
     */
    public Integer getSkillPackageType() {
        return skillPackageType;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setAddToComment(String addToComment) {
        this.addToComment = addToComment;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCompleteOrderTime(String completeOrderTime) {
        this.completeOrderTime = completeOrderTime;
    }

    public void setEvaluateComment(String evaluateComment) {
        this.evaluateComment = evaluateComment;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSkillPackageColor(String skillPackageColor) {
        this.skillPackageColor = skillPackageColor;
    }

    public void setSkillPackageId(Long skillPackageId) {
        this.skillPackageId = skillPackageId;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageType(Integer skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
