/*
 * Carries amounts, identifiers, names and counts for one item as a plain mutable record with an
 * implicit no-argument constructor. Each of its seventeen private fields is read and written only
 * through its own getter and setter. No setter checks its input, and no value is computed from
 * another field, so whatever is set is returned unchanged.
 */
package com.soltatro.framework.network.bean.eshop;

/**
 * 服务项规格值详情
 */
public class PaidSpecsValBean {

    /**
     * The money fields use boxed Long, so each stays null until it is set, unlike the int counts,
     * which default to zero; unboxing an unset one throws a NullPointerException.
     */
    private Long actualTotalMoney;
    private Long couponMoney;
    private String goodsImage;
    private String goodsPaidServiceId;
    private String goodsServicePriceId;
    private String orderId;
    private String orderItemId;
    private String orderPaidId;
    private String paidServiceItemSpecsId;
    private Long price;
    private int returnCount;
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean isSelect;//是否选中
    private String serviceItemName;
    private String serviceSpecsName;
    private String serviceSpecsVal;
    private int shopCount;
    /**
     * Stored as given; nothing here keeps it equal to price times shopCount or ties it to
     * actualTotalMoney or couponMoney.
     */
    private Long totalPrice;

    public Long getActualTotalMoney() {
        return actualTotalMoney;
    }

    public Long getCouponMoney() {
        return couponMoney;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsPaidServiceId() {
        return goodsPaidServiceId;
    }

    public String getGoodsServicePriceId() {
        return goodsServicePriceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderPaidId() {
        return orderPaidId;
    }

    public String getPaidServiceItemSpecsId() {
        return paidServiceItemSpecsId;
    }

    public Long getPrice() {
        return price;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }

    public String getServiceSpecsName() {
        return serviceSpecsName;
    }

    public String getServiceSpecsVal() {
        return serviceSpecsVal;
    }

    public int getShopCount() {
        return shopCount;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    /**
     * Under JavaBeans naming this getter and setSelect expose a property called select, while the
     * field itself is named isSelect, so field-based and accessor-based mappers see different
     * names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setActualTotalMoney(Long actualTotalMoney) {
        this.actualTotalMoney = actualTotalMoney;
    }

    public void setCouponMoney(Long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsPaidServiceId(String goodsPaidServiceId) {
        this.goodsPaidServiceId = goodsPaidServiceId;
    }

    public void setGoodsServicePriceId(String goodsServicePriceId) {
        this.goodsServicePriceId = goodsServicePriceId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderPaidId(String orderPaidId) {
        this.orderPaidId = orderPaidId;
    }

    public void setPaidServiceItemSpecsId(String paidServiceItemSpecsId) {
        this.paidServiceItemSpecsId = paidServiceItemSpecsId;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    /**
     * The parameter name differs from the field, so the plain assignment needs no this qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
    }

    public void setServiceSpecsName(String serviceSpecsName) {
        this.serviceSpecsName = serviceSpecsName;
    }

    public void setServiceSpecsVal(String serviceSpecsVal) {
        this.serviceSpecsVal = serviceSpecsVal;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
