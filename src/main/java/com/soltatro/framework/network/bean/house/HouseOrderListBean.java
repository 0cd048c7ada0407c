/*
 * Carries one order as listed under a house: its money figures, status codes, appointment and
 * delivery times, store and consignee details, and nested lists of goods, deliveries, refunds and
 * action buttons. Every field has a getter that returns it as stored and a setter that overwrites
 * it, with no validation, parsing or derived state. Money is split across types: haveMoney and
 * floatMoney are Long while surplusMoney, totalPrice and totalPayPrice are Strings, so any
 * arithmetic across them needs parsing first. Times are Strings too, so ordering or comparing them
 * depends on the text format they arrive in.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.eshop.OrderDeliveryListBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves the int codes at 0 and the Long
 * amounts, Strings and lists at null until the setters run.
 */
public class HouseOrderListBean {
    /**
     * 选中的已支付金额
     */
    private Long haveMoney;
    /**
     * 当前进度
     */
    private int currentSchedule;
    /**
     * 是否有配送
     */
    private int hasDeliver;
    /**
     * 未配送原因
     */
    private List<String> notDeliverTips;
    /**
     * 是否工地审核 0未审核 1已审核
     */
    private int isOwnerAudit;
    /**
     * 剩余支付金额
     */
    private String surplusMoney;
    /**
     * 备注
     */
    private String remark;
    /**
     * “未支付的会显示交易号，已支付的显示支付单号”
     */
    private String orderNumber;
    /**
     * 申述（分钟）
     */
    private int cancelOrderHour;
    /**
     * 评价状态
     */
    private int evaluateStatus;
    /**
     * 订单状态、
     * 50已取消、
     * 100已收已付已退未支付、
     * 180申述中 320工人已标记完成 340申述完成 350有退货，货款处理中（剩余全部已支付，退款未完成） 360有退货，货款处理完成（已退款）,
     */
    private int orderStatus;
    /**
     * 订单状态名
     */
    private String orderStatusName;
    /**
     * 订单类型 1 情况包 0 普通
     */
    private int skillPackageType;
    /**
     * 普通商品无 ,有安装问题时候显示时间 0 无需预约 1待预约 2已预约
     */
    private int appointmentStatus;
    /**
     * 浮动金额(可能是负数)
     */
    private Long floatMoney;
    /**
     * 浮动规则 比购买时的高显示加，反之减
     */
    private String floatingRule;
    /**
     * 是否清算订单： 1 是 0 否
     */
    private int isBillingOrder;
    /**
     * 技能包Id 安装订单-》订单Id，其他-》可能没有，没有传“0”
     */
    private String packageSkillId;
    /**
     * -1已删除、10已下单、50已取消、100已收款(等待分单)、110已分单、150生产中/备货中、180停工 待处理/申诉中、190返工整改、200改完待验、320已交付、 340验收完毕、350货款处理中、360货款处理完成、400待服务、410服务中、500服务完成,
     * "buttonList": 0 操作按钮？工人按钮显示
     */
    private int buttonType;
    /**
     * Set independently of moreButtonList and of buttonType; nothing here checks that the buttons
     * match the code in buttonType.
     */
    private List<ButtonBean> buttonList;
    /**
     * 工人更多按钮
     */
    private List<ButtonBean> moreButtonList;
    /**
     * 1安装样板间
     */
    private int hasShowDeliver;

    /**
     * 预约时间_实际预约时间
     */
    private String appointmentActualTime;
    /**
     * 预约时间_实际预约时间备注:超期说明
     */
    private String appointmentActualTimeRemark;
    /**
     * 超期状态：0 未超期 1超期
     */
    private int appointmentActualTimeState;
    /**
     * 上门时间_开始时间
     */
    private String appointmentStartTime;
    /**
     * 上门时间_结束时间
     */
    private String appointmentEndTime;
    /**
     * 店铺类型 0 自营 1 联营
     */
    private String storeType;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 收货人手机号
     */
    private String consigneeMobile;
    //收货人地址
    private String consigneeAddress;
    //订单创建时间
    private String createDate;
    //支付时间
    private String payTime;
    /**
     * 工人操作状态标记
     */
    private String workerStatusMark;
    /**
     * 店铺id
     */
    private String storeId;
    /**
     * 拉起口令
     */
    private String payOrderNo;
    /**
     * 顾客订单ID
     */
    private String orderId;
    /**
     * 店铺名
     */
    private String storeName;
    /**
     * 应付总金额
     */
    private String totalPrice;
    /**
     * 实付总金额
     */
    private String totalPayPrice;
    /**
     * 是否评价 0 未评价 1 已评价 2 追评 3 已追评
     */
    private int score;
    /**
     * 接单时间
     */
    private String orderTakingTime;
    /**
     * 完成时间
     */
    private String completeOrderTime;
    /**
     * 发货时间
     */
    private String sendTime;
    /**
     * 房子ID
     */
    private String houseId;
    /**
     * 套餐详情列表
     */
    private List<OrderGoodsBean> orderDetailList;
    /**
     * 订单配送信息列表
     */
    private List<OrderDeliveryListBean> orderDeliveryList;
    /**
     * 退货退款单信息
     */
    private List<HouseOrderRefundListBean> orderRefundList;

    public String getAppointmentActualTime() {
        return appointmentActualTime;
    }

    public String getAppointmentActualTimeRemark() {
        return appointmentActualTimeRemark;
    }

    public int getAppointmentActualTimeState() {
        return appointmentActualTimeState;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that removes buttons changes what
     * later callers see; null if setButtonList was never called.
     */
    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public int getButtonType() {
        return buttonType;
    }

    /**
     * Returns the int as set, with no unit conversion; per the field comment the value counts
     * minutes.
     */
    public int getCancelOrderHour() {
        return cancelOrderHour;
    }

    public String getCompleteOrderTime() {
        return completeOrderTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCurrentSchedule() {
        return currentSchedule;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    /**
     * May be negative per the field comment, and null when unset; unboxing a null to long throws
     * NullPointerException, so check for null before any arithmetic.
     */
    public Long getFloatMoney() {
        return floatMoney;
    }

    public String getFloatingRule() {
        return floatingRule;
    }

    public int getHasDeliver() {
        return hasDeliver;
    }

    public int getHasShowDeliver() {
        return hasShowDeliver;
    }

    /**
     * Long, unlike the String amounts in this class; null when unset.
     */
    public Long getHaveMoney() {
        return haveMoney;
    }

    /**
     * Returned as a String here, whereas HouseListBean keeps houseId as a Long, so matching an
     * order to a listed house needs a conversion such as Long.parseLong, which throws
     * NumberFormatException on non-numeric text.
     */
    public String getHouseId() {
        return houseId;
    }

    public int getIsBillingOrder() {
        return isBillingOrder;
    }

    public int getIsOwnerAudit() {
        return isOwnerAudit;
    }

    /**
     * Returns the stored list by reference, separate from getButtonList; null if never set.
     */
    public List<ButtonBean> getMoreButtonList() {
        return moreButtonList;
    }

    /**
     * Returns the stored list of reason texts by reference; null when unset, and nothing here ties
     * it to the hasDeliver value.
     */
    public List<String> getNotDeliverTips() {
        return notDeliverTips;
    }

    public List<OrderDeliveryListBean> getOrderDeliveryList() {
        return orderDeliveryList;
    }

    public List<OrderGoodsBean> getOrderDetailList() {
        return orderDetailList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<HouseOrderRefundListBean> getOrderRefundList() {
        return orderRefundList;
    }

    /**
     * An unset status reads as 0, which none of the codes in the field comment uses, so 0 can mark
     * a bean whose status was never filled.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderTakingTime() {
        return orderTakingTime;
    }

    /**
     * Per the field comment an absent id arrives as the text "0" rather than null, so a null check
     * alone does not detect a missing id.
     */
    public String getPackageSkillId() {
        return packageSkillId;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returned as stored; setScore does no range check, so values outside the listed 0 to 3 pass
     * through unchanged.
     */
    public int getScore() {
        return score;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSkillPackageType() {
        return skillPackageType;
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

    /**
     * A String, so it must be parsed before it can be compared with the Long haveMoney; new
     * BigDecimal throws NumberFormatException on empty or malformed text.
     */
    public String getSurplusMoney() {
        return surplusMoney;
    }

    /**
     * Kept as text like totalPrice; the two are not checked against each other here.
     */
    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getWorkerStatusMark() {
        return workerStatusMark;
    }

    public void setAppointmentActualTime(String appointmentActualTime) {
        this.appointmentActualTime = appointmentActualTime;
    }

    public void setAppointmentActualTimeRemark(String appointmentActualTimeRemark) {
        this.appointmentActualTimeRemark = appointmentActualTimeRemark;
    }

    public void setAppointmentActualTimeState(int appointmentActualTimeState) {
        this.appointmentActualTimeState = appointmentActualTimeState;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * Stores the caller's list reference, so later edits to that list change this bean's buttons
     * too.
     */
    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setCancelOrderHour(int cancelOrderHour) {
        this.cancelOrderHour = cancelOrderHour;
    }

    public void setCompleteOrderTime(String completeOrderTime) {
        this.completeOrderTime = completeOrderTime;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentSchedule(int currentSchedule) {
        this.currentSchedule = currentSchedule;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    /**
     * Accepts null and negative values alike; no sign or range check happens.
     */
    public void setFloatMoney(Long floatMoney) {
        this.floatMoney = floatMoney;
    }

    public void setFloatingRule(String floatingRule) {
        this.floatingRule = floatingRule;
    }

    public void setHasDeliver(int hasDeliver) {
        this.hasDeliver = hasDeliver;
    }

    public void setHasShowDeliver(int hasShowDeliver) {
        this.hasShowDeliver = hasShowDeliver;
    }

    public void setHaveMoney(Long haveMoney) {
        this.haveMoney = haveMoney;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsBillingOrder(int isBillingOrder) {
        this.isBillingOrder = isBillingOrder;
    }

    public void setIsOwnerAudit(int isOwnerAudit) {
        this.isOwnerAudit = isOwnerAudit;
    }

    public void setMoreButtonList(List<ButtonBean> moreButtonList) {
        this.moreButtonList = moreButtonList;
    }

    public void setNotDeliverTips(List<String> notDeliverTips) {
        this.notDeliverTips = notDeliverTips;
    }

    public void setOrderDeliveryList(List<OrderDeliveryListBean> orderDeliveryList) {
        this.orderDeliveryList = orderDeliveryList;
    }

    /**
     * Keeps the given list by reference; passing null leaves getOrderDetailList returning null.
     */
    public void setOrderDetailList(List<OrderGoodsBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Keeps the given refund list by reference; no copy or null check happens.
     */
    public void setOrderRefundList(List<HouseOrderRefundListBean> orderRefundList) {
        this.orderRefundList = orderRefundList;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderTakingTime(String orderTakingTime) {
        this.orderTakingTime = orderTakingTime;
    }

    public void setPackageSkillId(String packageSkillId) {
        this.packageSkillId = packageSkillId;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSkillPackageType(int skillPackageType) {
        this.skillPackageType = skillPackageType;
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

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public void setTotalPayPrice(String totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setWorkerStatusMark(String workerStatusMark) {
        this.workerStatusMark = workerStatusMark;
    }
}
