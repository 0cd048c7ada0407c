/*
 * Holds one row of a call-service list: dates, an address, a status code with descriptions, cancel
 * reasons and spt display fields. Hand-written getters and setters store and return values
 * unchanged, with no checks.
 */
package com.soltatro.framework.network.bean.call;

/**
 * The two int fields, callStatus and isSkipDetails, default to 0 when never set; every other field
 * is an object and defaults to null.
 */
public class CallServiceListBean {

    /**
     * 服务开始时间
     */
    private String appointmentStartDate;

    /**
     * 预约上门时间
     */
    private String appointmentVisitDate;

    /**
     * Cancel reasons from the artisan and from the customer are kept in separate fields, so
     * either, both or neither may be set.
     */
    private String artisanCancelReason;

    /**
     * 抢单地址
     */
    private String callAddress;

    /**
     * 抢单日期
     */
    private String callDate;

    /**
     * 抢单服务状态描述
     */
    private String callServiceStatusDesc;

    /**
     * 抢单状态
     */
    private int callStatus;

    /**
     * 抢单状态描述
     */
    private String callStatusDesc;

    private String customerCancelReason;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 获取服务单Id
     */
    private Long grabOrderItemId;

    /**
     * 是否查看记录，0是不能，1可查看
     */
    private int isSkipDetails;

    /**
     * 技能包背景颜色
     */
    private String sptBgColor;

    /**
     * 技能包颜色
     */
    private String sptColor;

    /**
     * 技能包名称
     */
    private String sptName;


    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    public String getAppointmentVisitDate() {
        return appointmentVisitDate;
    }

    public String getArtisanCancelReason() {
        return artisanCancelReason;
    }

    public String getCallAddress() {
        return callAddress;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getCallServiceStatusDesc() {
        return callServiceStatusDesc;
    }

    /**
     * The status is an int code, and no mapping from code to text happens here; the description
     * fields hold text that is set separately.
     */
    public int getCallStatus() {
        return callStatus;
    }

    public String getCallStatusDesc() {
        return callStatusDesc;
    }

    public String getCustomerCancelReason() {
        return customerCancelReason;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The value is a boxed Long that is null if never set, so unboxing it into a long without a
     * check throws NullPointerException.
     */
    public Long getGrabOrderItemId() {
        return grabOrderItemId;
    }

    /**
     * Because the field is an int, a bean whose flag was never set returns 0, which the field
     * comment treats as not viewable.
     */
    public int getIsSkipDetails() {
        return isSkipDetails;
    }

    public String getSptBgColor() {
        return sptBgColor;
    }

    public String getSptColor() {
        return sptColor;
    }

    public String getSptName() {
        return sptName;
    }

    /**
     * Dates are plain strings; the setters neither parse nor validate them, so any format passes
     * through.
     */
    public void setAppointmentStartDate(String appointmentStartDate) {
        this.appointmentStartDate = appointmentStartDate;
    }

    public void setAppointmentVisitDate(String appointmentVisitDate) {
        this.appointmentVisitDate = appointmentVisitDate;
    }

    public void setArtisanCancelReason(String artisanCancelReason) {
        this.artisanCancelReason = artisanCancelReason;
    }

    public void setCallAddress(String callAddress) {
        this.callAddress = callAddress;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallServiceStatusDesc(String callServiceStatusDesc) {
        this.callServiceStatusDesc = callServiceStatusDesc;
    }

    /**
     * Any int is accepted, because no check limits the code to known statuses.
     */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallStatusDesc(String callStatusDesc) {
        this.callStatusDesc = callStatusDesc;
    }

    public void setCustomerCancelReason(String customerCancelReason) {
        this.customerCancelReason = customerCancelReason;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGrabOrderItemId(Long grabOrderItemId) {
        this.grabOrderItemId = grabOrderItemId;
    }

    /**
     * Values other than 0 and 1 are stored as given, because nothing here restricts the flag to
     * those two.
     */
    public void setIsSkipDetails(int isSkipDetails) {
        this.isSkipDetails = isSkipDetails;
    }

    public void setSptBgColor(String sptBgColor) {
        this.sptBgColor = sptBgColor;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }
}
