/*
 * Carries the fields of one order entry as mutable state. Each getter returns its field and each
 * setter only assigns it, with no validation and no derived values. As a Serializable class, its
 * instances can go through Java object serialization. Primitive int and long fields read 0 until
 * set, while the boxed Long and Integer fields read null. workerDate is kept as a long number,
 * while the appointment, release, ban and creation times are kept as text that nothing here
 * parses. butType and orderNumber are declared after the accessors that use them, which Java
 * permits because field declarations are visible throughout the class body.
 */
package com.soltatro.framework.network.bean.address;

import java.io.Serializable;

public class HomePageGrabOrderBean implements Serializable {

    /**
     * workerDate : 1566630781000
     * houseId : 5
     * imageKey :
     * image :
     * todayClockNum : 3
     * square : 260
     * skillPackageTypeId : 8
     * skillPackageTypeName : 水电
     */

    private String grabOrderId;
    /**
     * workerDate is a primitive long, so an unset value reads 0; this class stores the number only
     * and never turns it into a date.
     */
    private long workerDate;
    /**
     * houseId is a boxed Long, so getHouseId() can return null, and unboxing it, e.g. long h =
     * getHouseId(), then throws NullPointerException.
     */
    private Long houseId;
    private String imageKey;
    private String image;
    private String houseName;//房子名字 橙色
    private int todayClockNum;//工友今日打卡人数 橙色
    /**
     * square is an int, so a fractional area cannot be held here; a value of 30.4 from the double
     * square of AddressBean becomes 30 when cast.
     */
    private int square; //房子面积
    /**
     * skillPackageTypeId, skillPackageType and skillPackageId are three separate fields typed int,
     * int and String. No method ties them together, so a caller that needs them to agree must set
     * each one itself.
     */
    private int skillPackageTypeId;
    private String skillPackageTypeName;
    private String skillPackageTypeImage;//图标
    /**
     * countDownTime : 0
     * appointmentStatus : 0
     * isNewOrder : 0
     * notGrabReason :
     * isBillingOrder:0
     */
    private int countDownTime;//倒计时
    /**
     * appointmentStatus and isNewOrder are ints that read 0 until set, and their setters store any
     * int unchanged.
     */
    private int appointmentStatus;//放弃的标志
    private int isNewOrder;//新单的标志
    private String notGrabReason;//剩下不抢的理由
    /**
     * The field comment limits isBillingOrder to 0 or 1, but its setter accepts any int, e.g.
     * setIsBillingOrder(2) stores 2 and getIsBillingOrder() returns 2.
     */
    private int isBillingOrder;//0否1是

    /**
     * appointmentStartTime : 2019-12-05 01:00:00
     * appointmentEndTime : 2019-12-05 10:30:00
     * appointmentActualTime : 2019-12-05 10:30:00
     */

    private String houseMember;//姓名
    /**
     * The appointment times are plain Strings that nothing here parses or compares, so a start
     * time later than the end time is stored exactly as given.
     */
    private String appointmentStartTime;//开始时间
    private String appointmentEndTime;//结束时间
    private String appointmentActualTime;//预约时间段
    /**
     * skillPackageTypeBgColour :
     * skillPackageTypeColour :
     */

    private String skillPackageTypeBgColour;
    private String skillPackageTypeColour;


    /**
     * orderId 订单号
     * workSteta
     * 1,待抢单
     * 2,待邀约
     * releaseTime:2019-01-11 14:31 发布时间
     * skillPackageId 1,木工,2,水电
     * banTime 封禁时间
     * createDate 工单创建时间
     */

    private String orderId;
    /**
     * workSteta (int) and workState (boxed Integer) are distinct fields with their own accessors;
     * setting one never changes the other.
     */
    private int workSteta;
    private String releaseTime;
    private String skillPackageId;
    private String banTime;
    private String createDate;

    /**
     * Because workState is boxed, getWorkState() returns null until it is set, unlike the int
     * fields, which read 0.
     */
    private  Integer workState ; //工序表状态
    /**
     * totalMoney is a boxed Long that is null until set, so arithmetic on getTotalMoney() needs a
     * null check first to avoid NullPointerException on unboxing.
     */
    private Long   totalMoney ; //总金额

    /**
     * hasShowUserConfirm is described as 0 or 1, yet it is stored as any int passed to its setter.
     */
    private  int hasShowUserConfirm ; //0不显示1显示

    /**
     * initiativeAcceptNum and passiveAcceptNum are independent counters; nothing here keeps one
     * within the other or derives a total from them.
     */
    private  int initiativeAcceptNum ; //首次完成总数量
    private  int passiveAcceptNum ;//首次完完成正常数量

    private  int   skillPackageType ; //技能包类型1  2

    public String getAppointmentActualTime() {
        return appointmentActualTime;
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

    public long getWorkerDate() {
        return workerDate;
    }

    public int getInitiativeAcceptNum() {
        return initiativeAcceptNum;
    }

    public Long getTotalMoney() {
        return totalMoney;
    }

    public int getHasShowUserConfirm() {
        return hasShowUserConfirm;
    }

    public int getIsBillingOrder() {
        return isBillingOrder;
    }

    public int getSkillPackageType() {
        return skillPackageType;
    }

    public String getBanTime() {
        return banTime;
    }

    public String getSkillPackageId() {
        return skillPackageId;
    }

    public int getPassiveAcceptNum() {
        return passiveAcceptNum;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public Integer getWorkState() {
        return workState;
    }

    public void setHasShowUserConfirm(int hasShowUserConfirm) {
        this.hasShowUserConfirm = hasShowUserConfirm;
    }

    public void setInitiativeAcceptNum(int initiativeAcceptNum) {
        this.initiativeAcceptNum = initiativeAcceptNum;
    }

    public int getWorkSteta() {
        return workSteta;
    }

    public String getHouseMember() {
        return houseMember;
    }

    public int getSquare() {
        return square;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setWorkState(Integer workState) {
        this.workState = workState;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * getOrderNumber reads orderNumber, which is declared at the end of the class; a forward
     * reference from a method body to a field is legal Java.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGrabOrderId() {
        return grabOrderId;
    }

    public String getImage() {
        return image;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getHouseName() {
        return houseName;
    }

    public Long getHouseId() {
        return houseId;
    }

    public int getTodayClockNum() {
        return todayClockNum;
    }

    public String getSkillPackageTypeBgColour() {
        return skillPackageTypeBgColour;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public int getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getSkillPackageTypeImage() {
        return skillPackageTypeImage;
    }

    public void setAppointmentActualTime(String appointmentActualTime) {
        this.appointmentActualTime = appointmentActualTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public void setBanTime(String banTime) {
        this.banTime = banTime;
    }

    /**
     * setButType assigns butType, the other field declared after all accessors; it is stored
     * without any range check.
     */
    public void setButType(int butType) {
        this.butType = butType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGrabOrderId(String grabOrderId) {
        this.grabOrderId = grabOrderId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setHouseMember(String houseMember) {
        this.houseMember = houseMember;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSkillPackageTypeId(int skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setIsBillingOrder(int isBillingOrder) {
        this.isBillingOrder = isBillingOrder;
    }

    public void setIsNewOrder(int isNewOrder) {
        this.isNewOrder = isNewOrder;
    }

    public void setNotGrabReason(String notGrabReason) {
        this.notGrabReason = notGrabReason;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPassiveAcceptNum(int passiveAcceptNum) {
        this.passiveAcceptNum = passiveAcceptNum;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSkillPackageId(String skillPackageId) {
        this.skillPackageId = skillPackageId;
    }

    public void setSkillPackageType(int skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public int getButType() {
        return butType;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public int getIsNewOrder() {
        return isNewOrder;
    }

    public String getNotGrabReason() {
        return notGrabReason;
    }

    public void setTodayClockNum(int todayClockNum) {
        this.todayClockNum = todayClockNum;
    }

    public void setSkillPackageTypeBgColour(String skillPackageTypeBgColour) {
        this.skillPackageTypeBgColour = skillPackageTypeBgColour;
    }

    public void setSkillPackageTypeColour(String skillPackageTypeColour) {
        this.skillPackageTypeColour = skillPackageTypeColour;
    }

    public void setSkillPackageTypeImage(String skillPackageTypeImage) {
        this.skillPackageTypeImage = skillPackageTypeImage;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWorkSteta(int workSteta) {
        this.workSteta = workSteta;
    }

    public void setWorkerDate(long workerDate) {
        this.workerDate = workerDate;
    }

    /**
     * butType and orderNumber are ordinary instance fields despite their position: they default to
     * 0 and null until set and are serialized with the rest of the object.
     */
    private int butType;//按钮标识符
    private String orderNumber;//订单号/邀约单号
}
