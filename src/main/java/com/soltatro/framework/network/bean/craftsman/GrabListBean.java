/*
 * Holds one grab-order list entry shaped like the sample payload below: order and house identity,
 * skill package name and display colours, area and money, an appointment window, and ban, release
 * and countdown times. Each getter and setter only reads or writes its own field, with no
 * validation, conversion or shared state, so callers can set them in any order. The grab reasons
 * come back as a nested GrabReasonBean rather than flat fields.
 */
package com.soltatro.framework.network.bean.craftsman;

public class GrabListBean {

    /**
     * appointmentEndTime : 2023-07-15 00:00:00
     * appointmentStartTime : 2023-07-13 00:00:00
     * appointmentStatus : 0
     * banTime : 1689160695968
     * butType : 1
     * changeArtCount : 5
     * countDownTime : 0
     * grabOrderId : 25057363
     * houseId : 1
     * houseName : [默认]1
     * isBillingOrder : 0
     * notGrabReason : 已设置不抢单时间
     * orderNumber : DJ5443138539065851
     * reasonResult : {"contactStatus":"DISABLED","financeStatus":"DISABLED","lockStatus":"DISABLED","mainStatus":"DISABLED","pauseStatus":"DISABLED","reimburseStatus":"DISABLED","returnStatus":"DISABLED"}
     * releaseTime : 1689160695968
     * skillPackageType : 1
     * skillPackageTypeBgColour : #F3F3F3
     * skillPackageTypeColour : #333333
     * skillPackageTypeId : 0a8f7294d5f742bba5a4cf1ced0ced44
     * skillPackageTypeName : 量房
     * square : 155.690001
     * totalMoney : 31120000
     */


    private String banTime;


    /**
     * Boxed Long, so it stays null when the payload omits it, and unboxing it into a long then
     * throws NullPointerException.
     */
    private Long countDownTime;

    /**
     * Ids are held as text although the sample values are digits, so compare them with equals.
     */
    private String grabOrderId;
    private String houseId;
    /**
     * Absent from the sample payload, so it stays null unless set.
     */
    private String houseMember;
    private String houseName;
    /**
     * Primitive flags default to 0, so a missing value reads the same as an explicit 0.
     */
    private int isBillingOrder;
    private String notGrabReason;
    private String orderNumber;


    /**
     * Nested object whose sample keys each carry a status string; it is null when the payload
     * omits it.
     */
    private GrabReasonBean reasonResult;

    /**
     * banTime and releaseTime are strings though the sample shows digit-only text, so arithmetic
     * needs Long.parseLong, which throws NumberFormatException on null or non-digit input.
     */
    private String releaseTime;
    private int skillPackageType;
    /**
     * The sample colour values are "#RRGGBB" hex text, stored unparsed.
     */
    private String skillPackageTypeBgColour;
    private String skillPackageTypeColour;
    private String skillPackageTypeId;
    private String skillPackageTypeName;
    /**
     * Kept as text, so the sample's six-decimal area reaches display unchanged; any calculation
     * must parse it first.
     */
    private String square;
    /**
     * Boxed like countDownTime: null when absent, and unboxing it then throws.
     */
    private Long totalMoney;

    private int changeArtCount;

    /**
     * Same int default as isBillingOrder: a missing status reads as 0, which is also the sample
     * value.
     */
    private int appointmentStatus;

    /**
     * The sample window uses "yyyy-MM-dd HH:mm:ss" text; nothing here parses or checks that start
     * precedes end.
     */
    private String appointmentEndTime;

    private String appointmentStartTime;

    private int butType;

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getBanTime() {
        return banTime;
    }

    public int getButType() {
        return butType;
    }

    public int getChangeArtCount() {
        return changeArtCount;
    }

    /**
     * May return null; check before unboxing.
     */
    public Long getCountDownTime() {
        return countDownTime;
    }

    public String getGrabOrderId() {
        return grabOrderId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseMember() {
        return houseMember;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getIsBillingOrder() {
        return isBillingOrder;
    }

    public String getNotGrabReason() {
        return notGrabReason;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    /**
     * May return null when the payload has no reasonResult object.
     */
    public GrabReasonBean getReasonResult() {
        return reasonResult;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getSkillPackageType() {
        return skillPackageType;
    }

    public String getSkillPackageTypeBgColour() {
        return skillPackageTypeBgColour;
    }

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getSquare() {
        return square;
    }

    /**
     * May return null; the unit of the amount is not stated here.
     */
    public Long getTotalMoney() {
        return totalMoney;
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

    public void setBanTime(String banTime) {
        this.banTime = banTime;
    }

    public void setButType(int butType) {
        this.butType = butType;
    }

    public void setChangeArtCount(int changeArtCount) {
        this.changeArtCount = changeArtCount;
    }

    /**
     * Accepts null, which later getCountDownTime callers must handle.
     */
    public void setCountDownTime(Long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setGrabOrderId(String grabOrderId) {
        this.grabOrderId = grabOrderId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseMember(String houseMember) {
        this.houseMember = houseMember;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setIsBillingOrder(int isBillingOrder) {
        this.isBillingOrder = isBillingOrder;
    }

    public void setNotGrabReason(String notGrabReason) {
        this.notGrabReason = notGrabReason;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }


    public void setReasonResult(GrabReasonBean reasonResult) {
        this.reasonResult = reasonResult;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSkillPackageType(int skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public void setSkillPackageTypeBgColour(String skillPackageTypeBgColour) {
        this.skillPackageTypeBgColour = skillPackageTypeBgColour;
    }

    public void setSkillPackageTypeColour(String skillPackageTypeColour) {
        this.skillPackageTypeColour = skillPackageTypeColour;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    /**
     * Accepts null, so readers of getTotalMoney must check before arithmetic.
     */
    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }
}
