/*
 * Carries the data of one order in an order list as plain mutable fields with getters and setters
 * that store and return values unchanged. Each order holds two separate lists of OrderGoodsBean
 * goods lines, a list of OrderDeliveryListBean entries and a list of ButtonBean. Alongside these
 * sit ids, int status codes, String price text and Long values that may be null. Nothing here
 * derives one field from another, so every value must be set on its own.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.ButtonBean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists. Lists, Strings and boxed numbers start as
 * null, ints as 0 and booleans as false.
 */
public class OrderListBean {
    private int appointmentStatus;
    private String avatarUrl;
    /**
     * Stored and returned by reference, so the list shared with a caller is the one this object
     * sees.
     */
    private List<OrderDeliveryListBean> orderDeliveryInfoList;
    private List<ButtonBean> buttonList;
    /**
     * A Long here, while OrderGoodsBean keeps its couponMoney as a String, so the two cannot be
     * assigned to each other without conversion.
     */
    private Long couponMoney;
    private String deliveryOrderId;
    private int freightStatus;
    private int evaluateStatus;
    private int groupStatus;
    /**
     * The accessors for this field are isShowGroupDesc() and setShowGroupDesc(). By JavaBeans
     * naming, that pair makes the property showGroupDesc, not the field name.
     */
    private boolean isShowGroupDesc;
    private String houseId;
    private String matchId;
    private int isEvaluate;
    private int isGroup;
    private int isAppointment;
    private int isPartDelivery;
    /**
     * Read by isSelect() and written by setSelect(), so by JavaBeans naming the property is
     * select. It defaults to false.
     */
    private boolean isSelect;
    /**
     * Independent of orderGoodsDtoList below. Setting one list never fills or clears the other.
     */
    private List<OrderGoodsBean> orderGoodsList;
    private String orderId;
    private String orderNumber;
    private int orderPayStatus;
    private int orderStatus;
    private String orderStatusName;
    private int orderType;
    private String packageSkillId;
    private String payOrderNo;
    private int receiveStatus;
    private int refundStatus;
    private String skillPackageColor;
    private String skillPackageName;
    /**
     * Boxed, so it can be null. Unboxing it to an int while it is null throws
     * NullPointerException.
     */
    private Integer skillPackageType;
    /**
     * Like surplusDate, a Long that stays null until set, which keeps it apart from an explicit 0.
     */
    private Long surplusCloseDate;
    private Long surplusDate;
    private String totalPayPrice;
    private String totalPrice;
    private String workerId;
    private String workerStatusMark;
    private String realName;
    private String storeId;
    private String storeName;
    private String storeType;
    /**
     * A plain int code that is 0 until setState is called, the same as for valueState and
     * surplusNumber.
     */
    private int state;
    private int surplusNumber;
    private int valueState;
    /**
     * Holds OrderGoodsBean items just as orderGoodsList does, but as a separate reference with its
     * own getter and setter.
     */
    private List<OrderGoodsBean> orderGoodsDtoList;

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public Long getCouponMoney() {
        return couponMoney;
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public int getFreightStatus() {
        return freightStatus;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    /**
     * Uses the is-prefix form allowed for boolean getters, and has the same name as the field it
     * returns.
     */
    public boolean isShowGroupDesc() {
        return isShowGroupDesc;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public int getIsPartDelivery() {
        return isPartDelivery;
    }

    /**
     * Returns false on a new object until setSelect(true) is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPackageSkillId() {
        return packageSkillId;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getSkillPackageColor() {
        return skillPackageColor;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public Integer getSkillPackageType() {
        return skillPackageType;
    }

    public Long getSurplusCloseDate() {
        return surplusCloseDate;
    }

    public Long getSurplusDate() {
        return surplusDate;
    }

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerStatusMark() {
        return workerStatusMark;
    }

    public String getRealName() {
        return realName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public int getState() {
        return state;
    }

    public int getSurplusNumber() {
        return surplusNumber;
    }

    public int getValueState() {
        return valueState;
    }

    public List<OrderGoodsBean> getOrderGoodsDtoList() {
        return orderGoodsDtoList;
    }

    /**
     * Returns the stored list itself, which is null if setOrderDeliveryInfoList was never called.
     */
    public List<OrderDeliveryListBean> getOrderDeliveryInfoList() {
        return orderDeliveryInfoList;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public void setCouponMoney(Long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setFreightStatus(int freightStatus) {
        this.freightStatus = freightStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsPartDelivery(int isPartDelivery) {
        this.isPartDelivery = isPartDelivery;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Stores the list without copying it. A null argument is accepted and later returned by the
     * getter.
     */
    public void setOrderDeliveryInfoList(List<OrderDeliveryListBean> orderDeliveryInfoList) {
        this.orderDeliveryInfoList = orderDeliveryInfoList;
    }

    /**
     * Replaces only this list. orderGoodsList keeps whatever was set before.
     */
    public void setOrderGoodsDtoList(List<OrderGoodsBean> orderGoodsDtoList) {
        this.orderGoodsDtoList = orderGoodsDtoList;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPackageSkillId(String packageSkillId) {
        this.packageSkillId = packageSkillId;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Pairs with isSelect(). The argument shares its name with the field, so the this. prefix is
     * what writes the field.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Pairs with isShowGroupDesc(). Like setSelect, it drops the is prefix from the method name.
     */
    public void setShowGroupDesc(boolean isShowGroupDesc) {
        this.isShowGroupDesc = isShowGroupDesc;
    }

    public void setSkillPackageColor(String skillPackageColor) {
        this.skillPackageColor = skillPackageColor;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageType(Integer skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    /**
     * Accepts null, which puts the field back to its unset state.
     */
    public void setSurplusCloseDate(Long surplusCloseDate) {
        this.surplusCloseDate = surplusCloseDate;
    }

    public void setSurplusDate(Long surplusDate) {
        this.surplusDate = surplusDate;
    }

    public void setSurplusNumber(int surplusNumber) {
        this.surplusNumber = surplusNumber;
    }

    public void setTotalPayPrice(String totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setValueState(int valueState) {
        this.valueState = valueState;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    /**
     * Overwrites the previous value. No setter in this class checks or transforms its input.
     */
    public void setWorkerStatusMark(String workerStatusMark) {
        this.workerStatusMark = workerStatusMark;
    }
}
