/*
 * Holds the details of one order as a set of mutable fields, each read and written through its own
 * getter and setter, with no logic beyond storing and returning a value. Store, status-snapshot
 * and phone details sit in three static nested classes that the outer object reaches through
 * fields, while goods, buttons, deliveries and freight goods are kept as lists of other bean
 * types. No method depends on another, so setters may be called in any order, and a field never
 * set keeps the Java default: null for objects and boxed numbers, zero for int, long and double.
 * Lists and nested objects are stored and returned by reference, so changing a returned list
 * changes this object's state.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

/**
 * Every setter accepts any value, null included, without checks, and every getter returns the
 * stored value unchanged. No rule linking two fields is enforced here, so callers must keep any
 * such consistency themselves. For example, nothing ties orderPayStatus to orderPayTime, or
 * orderStatus to orderStatusName.
 */
public class OrderDetailBean {
    /**
     * Money amounts kept as strings include this one, couponMoney, totalAmount, totalFreightMoney,
     * totalPorterageMoney and consumerRebateMoney. None is parsed in this class, so any arithmetic
     * needs a conversion by the caller, and that conversion must cope with null or non-numeric
     * text.
     */
    private String actualPaymentPrice;
    private String addressId;
    /**
     * The appointment, create, modify, cancel, complete, pay, receive, send, service, signing and
     * evaluate times are all plain strings with no parsing or format check here. Comparing,
     * ordering or formatting them is left entirely to callers.
     */
    private String appointmentActualTime;
    private String appointmentEndTime;
    /**
     * Boxed Integer, unlike the int status fields, so it reads as null when never set. Unboxing it
     * into an int without a null check throws NullPointerException; skillPackageType behaves the
     * same way.
     */
    private Integer appointmentShowState;
    private String appointmentStartTime;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0. The
     * same holds for every int flag and status field in this class and its nested classes.
     */
    private int appointmentStatus;
    private String avatarUrl;
    /**
     * Single goods entry of the same OrderGoodsBean type that orderGoodsList holds. The two are
     * separate fields, so setting one leaves the other untouched, and this one may be null while
     * the list is filled, or the reverse.
     */
    private OrderGoodsBean belongingGoodsDto;
    /**
     * Two independent button lists, each null until its setter runs. The getters hand out the
     * stored list itself, so entries added or removed through a returned list show up in every
     * later call.
     */
    private List<ButtonBean> buttonList;
    private List<ButtonBean> buttonMoreList;
    private String cancelOrderTime;
    private String completeOrderTime;
    private String consignee;
    private String consigneeAddress;
    private String consigneeMobile;
    private String couponMoney;
    private String createDate;
    private String deliveryBoy;
    private String deliveryBoyMobile;
    private int deliveryCount;
    private String deliveryNumber;
    /**
     * Primitive long that reads as 0 when unset, as does residualTimestamp. Both are passed
     * through as given, with no unit conversion or range check.
     */
    private long estimatedDuration;
    private int evaluateStatus;
    private String evaluateTime;
    /**
     * Boxed Long, so null means unset. Together with warrantyCouponMoney and warrantyTotalMoney,
     * these are the only money fields held as numbers rather than strings.
     */
    private Long floatingMoney;
    private String floatingRule;
    private int freightStatus;
    private int groupStatus;
    private String houseId;
    private String imAccount;
    private int imType;
    private int isAppointment;
    private int isEvaluate;
    private int isGroup;
    private String memberMobile;
    private String memberName;
    private String modifyDate;
    private String orderDeliveryId;
    /**
     * Holds an OrderDetailPhoneBean with its own mobile and telephone strings. These are separate
     * from consigneeMobile, deliveryBoyMobile and memberMobile on this class, and no method copies
     * values between them.
     */
    private OrderDetailPhoneBean orderDetailPhone;
    /**
     * This field, send and sign all share the OrderSendInfoBean type but hold independent
     * references. Assigning one never fills the others, and a caller may set the same instance
     * into more than one of them, after which a change through any one is seen through all.
     */
    private OrderSendInfoBean orderDetailSendDto;
    /**
     * Stored and returned as the same list reference, with no copy and no null replacement, so a
     * caller iterating it must first check for null.
     */
    private List<OrderGoodsBean> orderGoodsList;
    private String orderId;
    private int orderMarkStatus;
    private String orderNumber;
    private int orderPayStatus;
    private String orderPayTime;
    private int orderSource;
    private int orderStatus;
    private String orderStatusName;
    private int orderType;
    private String payBusinessNumber;
    private String payOrderNo;
    private String realName;
    private int receiveStatus;
    private String receiveTime;
    private int refundStatus;
    private String remark;
    /**
     * Outer remaining-time value. SituationBean declares its own residualTimestamp, and nothing
     * here keeps the two equal, so a caller has to read the one that was actually filled.
     */
    private long residualTimestamp;
    private int residualType;
    /**
     * Each of these OrderSendInfoBean fields may be null independently; a caller reading a nested
     * value through any of them needs its own null check.
     */
    private OrderSendInfoBean send;
    private String sendTime;
    private String serviceTime;
    private OrderSendInfoBean sign;
    private String signingTime;
    /**
     * The nested SituationBean repeats several outer names, such as the appointment times,
     * consignee, deliveryBoy, residualTimestamp and orderStatusName. Each is a distinct field, so
     * for example an empty situation consignee does not fall back to this class's consignee.
     */
    private SituationBean situation;
    private String skillPackageColor;
    private String skillPackageName;
    private Integer skillPackageType;
    private int sourceType;
    /**
     * Plain int with default 0, held apart from orderStatus, orderPayStatus and refundStatus. None
     * of these fields is derived from another.
     */
    private int state;
    private String storeId;
    private String storeName;
    /**
     * May be null when no store data was set, so reading store fields such as storeLat through
     * getStoreToAppDto() needs a null check first.
     */
    private StoreToAppDtoBean storeToAppDto;
    private String totalAmount;
    private String totalFreightMoney;
    private String totalPorterageMoney;
    private String userGroupId;

    /**
     * activityId is declared below these accessors, which Java allows because a field declared
     * anywhere in the class body is visible to every method in it.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    private String activityId;


    public String getActualPaymentPrice() {
        return actualPaymentPrice;
    }

    public void setActualPaymentPrice(String actualPaymentPrice) {
        this.actualPaymentPrice = actualPaymentPrice;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAppointmentActualTime() {
        return appointmentActualTime;
    }

    public void setAppointmentActualTime(String appointmentActualTime) {
        this.appointmentActualTime = appointmentActualTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public Integer getAppointmentShowState() {
        return appointmentShowState;
    }

    public void setAppointmentShowState(Integer appointmentShowState) {
        this.appointmentShowState = appointmentShowState;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    /**
     * Returns the outer appointmentStatus, which is independent of the appointmentStatus field
     * inside SituationBean.
     */
    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public OrderGoodsBean getBelongingGoodsDto() {
        return belongingGoodsDto;
    }

    public void setBelongingGoodsDto(OrderGoodsBean belongingGoodsDto) {
        this.belongingGoodsDto = belongingGoodsDto;
    }

    /**
     * Returns the stored reference, not a copy. Adding or removing entries through it changes what
     * every later getButtonList call returns, and the result is null until setButtonList is
     * called.
     */
    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public List<ButtonBean> getButtonMoreList() {
        return buttonMoreList;
    }

    public void setButtonMoreList(List<ButtonBean> buttonMoreList) {
        this.buttonMoreList = buttonMoreList;
    }

    public String getCancelOrderTime() {
        return cancelOrderTime;
    }

    public void setCancelOrderTime(String cancelOrderTime) {
        this.cancelOrderTime = cancelOrderTime;
    }

    public String getCompleteOrderTime() {
        return completeOrderTime;
    }

    public void setCompleteOrderTime(String completeOrderTime) {
        this.completeOrderTime = completeOrderTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeliveryBoy() {
        return deliveryBoy;
    }

    public void setDeliveryBoy(String deliveryBoy) {
        this.deliveryBoy = deliveryBoy;
    }

    public String getDeliveryBoyMobile() {
        return deliveryBoyMobile;
    }

    public void setDeliveryBoyMobile(String deliveryBoyMobile) {
        this.deliveryBoyMobile = deliveryBoyMobile;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public long getEstimatedDuration() {
        return estimatedDuration;
    }

    public void setEstimatedDuration(long estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * Returns the boxed value, which is null when unset. Assigning it directly to a long local
     * unboxes it and throws NullPointerException in that case.
     */
    public Long getFloatingMoney() {
        return floatingMoney;
    }

    public void setFloatingMoney(Long floatingMoney) {
        this.floatingMoney = floatingMoney;
    }

    public String getFloatingRule() {
        return floatingRule;
    }

    public void setFloatingRule(String floatingRule) {
        this.floatingRule = floatingRule;
    }

    public int getFreightStatus() {
        return freightStatus;
    }

    public void setFreightStatus(int freightStatus) {
        this.freightStatus = freightStatus;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public int getImType() {
        return imType;
    }

    public void setImType(int imType) {
        this.imType = imType;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public void setOrderDeliveryId(String orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    public OrderDetailPhoneBean getOrderDetailPhone() {
        return orderDetailPhone;
    }

    public void setOrderDetailPhone(OrderDetailPhoneBean orderDetailPhone) {
        this.orderDetailPhone = orderDetailPhone;
    }

    public OrderSendInfoBean getOrderDetailSendDto() {
        return orderDetailSendDto;
    }

    public void setOrderDetailSendDto(OrderSendInfoBean orderDetailSendDto) {
        this.orderDetailSendDto = orderDetailSendDto;
    }

    /**
     * Goods entries come back in the order the stored list holds them. Nothing here sorts, filters
     * or removes duplicates.
     */
    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderMarkStatus() {
        return orderMarkStatus;
    }

    public void setOrderMarkStatus(int orderMarkStatus) {
        this.orderMarkStatus = orderMarkStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayBusinessNumber() {
        return payBusinessNumber;
    }

    public void setPayBusinessNumber(String payBusinessNumber) {
        this.payBusinessNumber = payBusinessNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getResidualTimestamp() {
        return residualTimestamp;
    }

    public void setResidualTimestamp(long residualTimestamp) {
        this.residualTimestamp = residualTimestamp;
    }

    public int getResidualType() {
        return residualType;
    }

    public void setResidualType(int residualType) {
        this.residualType = residualType;
    }

    public OrderSendInfoBean getSend() {
        return send;
    }

    public void setSend(OrderSendInfoBean send) {
        this.send = send;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public OrderSendInfoBean getSign() {
        return sign;
    }

    public void setSign(OrderSendInfoBean sign) {
        this.sign = sign;
    }

    public String getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    /**
     * May return null. A chained call such as getSituation().getJumpType() throws
     * NullPointerException unless the situation was set first.
     */
    public SituationBean getSituation() {
        return situation;
    }

    public void setSituation(SituationBean situation) {
        this.situation = situation;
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

    public Integer getSkillPackageType() {
        return skillPackageType;
    }

    public void setSkillPackageType(Integer skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the nested store object by reference, so setters called on it update this order's
     * store data in place.
     */
    public StoreToAppDtoBean getStoreToAppDto() {
        return storeToAppDto;
    }

    public void setStoreToAppDto(StoreToAppDtoBean storeToAppDto) {
        this.storeToAppDto = storeToAppDto;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalFreightMoney() {
        return totalFreightMoney;
    }

    public void setTotalFreightMoney(String totalFreightMoney) {
        this.totalFreightMoney = totalFreightMoney;
    }

    public String getTotalPorterageMoney() {
        return totalPorterageMoney;
    }

    public void setTotalPorterageMoney(String totalPorterageMoney) {
        this.totalPorterageMoney = totalPorterageMoney;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    /**
     * Static nested class, so an instance carries no reference to an enclosing OrderDetailBean and
     * can be created and filled on its own. It groups the store's address, contact details,
     * opening hours, coordinates, logo and per-category averages.
     */
    public static class StoreToAppDtoBean {

        /**
         * address and doorplate are separate strings, and no method here joins them into one full
         * address.
         */
        private String address;
        private String cityCode;
        private String cityName;
        private String contactName;
        private String contactTel;
        private String doorplate;
        private String id;
        /**
         * Opening hours are start and end strings with no parsing, so this class never checks that
         * the start comes before the end.
         */
        private String openingHoursEnd;
        private String openingHoursStart;
        private String salesDesc;
        /**
         * List of category and average pairs, stored and returned by reference. It may be null or
         * empty, and the getter does not tell the two cases apart.
         */
        private List<StoreCategoryAvgListBean> storeCategoryAvgList;
        /**
         * Latitude and longitude are primitive doubles that read as 0.0 when unset. A store with
         * no coordinates therefore looks like the point 0, 0 rather than missing, so code placing
         * it on a map needs another signal to spot absent data.
         */
        private double storeLat;
        /**
         * Holds a CommonImageBean reference that stays null until set, so reading image data from
         * it needs a null check.
         */
        private CommonImageBean storeLogo;
        private double storeLon;
        /**
         * Independent of the outer storeName field, so the two can hold different text, and
         * updating one does not change the other.
         */
        private String storeName;
        /**
         * Primitive int defaulting to 0 when unset, with no check against any list of allowed
         * values.
         */
        private int storeType;
        /**
         * Kept beside contactTel as a separate string. Neither is filled from the other, so a
         * caller wanting any available number has to test both.
         */
        private String telephone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpeningHoursEnd() {
            return openingHoursEnd;
        }

        public void setOpeningHoursEnd(String openingHoursEnd) {
            this.openingHoursEnd = openingHoursEnd;
        }

        public String getOpeningHoursStart() {
            return openingHoursStart;
        }

        public void setOpeningHoursStart(String openingHoursStart) {
            this.openingHoursStart = openingHoursStart;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public List<StoreCategoryAvgListBean> getStoreCategoryAvgList() {
            return storeCategoryAvgList;
        }

        public void setStoreCategoryAvgList(List<StoreCategoryAvgListBean> storeCategoryAvgList) {
            this.storeCategoryAvgList = storeCategoryAvgList;
        }

        public double getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(double storeLat) {
            this.storeLat = storeLat;
        }

        public CommonImageBean getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(CommonImageBean storeLogo) {
            this.storeLogo = storeLogo;
        }

        public double getStoreLon() {
            return storeLon;
        }

        public void setStoreLon(double storeLon) {
            this.storeLon = storeLon;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Pairs a category name with an average held as a string. Any numeric use of the average
         * needs a parse that can fail on null, empty or non-numeric text.
         */
        public static class StoreCategoryAvgListBean {
            private String average;
            private String categoryName;

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }

    /**
     * Second static nested class, holding a status snapshot with appointment, delivery, grab and
     * worker text. Its fields change only through its own setters; no code here copies them from
     * or to the outer bean.
     */
    public static class SituationBean {
        private String appointmentDescribe;
        private String appointmentEndTime;
        private String appointmentStartTime;
        /**
         * Primitive int defaulting to 0, separate from the outer appointmentStatus, so the two may
         * disagree if only one is set.
         */
        private int appointmentStatus;
        private String consignee;
        private String consigneeMobile;
        private String deliveryBoy;
        private String deliveryBoyMobile;
        private String deliveryBoyTime;
        private String grabDescribe;
        private String grabStatusName;
        /**
         * Boxed Integer, so it reads as null when unset, unlike situationType and surplusNumber,
         * which read as 0. A switch on getJumpType() unboxes it and throws NullPointerException
         * when it is null.
         */
        private Integer jumpType;
        private String orderStatusName;
        /**
         * Own remaining-time value, defaulting to 0. It is never synced with the outer
         * residualTimestamp.
         */
        private long residualTimestamp;
        private String situationSkillColor;
        private String situationSkillName;
        private int situationType;
        /**
         * Primitive int defaulting to 0. Setters accept negative numbers too, because no range
         * check is made.
         */
        private int surplusNumber;
        private String workerDescribe;
        /**
         * workerHead and workerName are strings stored as given; nothing here checks that
         * workerHead is non-empty before it is used.
         */
        private String workerHead;
        private String workerName;

        public String getAppointmentDescribe() {
            return appointmentDescribe;
        }

        public void setAppointmentDescribe(String appointmentDescribe) {
            this.appointmentDescribe = appointmentDescribe;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public int getAppointmentStatus() {
            return appointmentStatus;
        }

        public void setAppointmentStatus(int appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getDeliveryBoy() {
            return deliveryBoy;
        }

        public void setDeliveryBoy(String deliveryBoy) {
            this.deliveryBoy = deliveryBoy;
        }

        public String getDeliveryBoyMobile() {
            return deliveryBoyMobile;
        }

        public void setDeliveryBoyMobile(String deliveryBoyMobile) {
            this.deliveryBoyMobile = deliveryBoyMobile;
        }


        public String getDeliveryBoyTime() {
            return deliveryBoyTime;
        }

        public void setDeliveryBoyTime(String deliveryBoyTime) {
            this.deliveryBoyTime = deliveryBoyTime;
        }

        public String getGrabDescribe() {
            return grabDescribe;
        }

        public void setGrabDescribe(String grabDescribe) {
            this.grabDescribe = grabDescribe;
        }

        public String getGrabStatusName() {
            return grabStatusName;
        }

        public void setGrabStatusName(String grabStatusName) {
            this.grabStatusName = grabStatusName;
        }

        public Integer getJumpType() {
            return jumpType;
        }

        public void setJumpType(Integer jumpType) {
            this.jumpType = jumpType;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public long getResidualTimestamp() {
            return residualTimestamp;
        }

        public void setResidualTimestamp(long residualTimestamp) {
            this.residualTimestamp = residualTimestamp;
        }

        public String getSituationSkillColor() {
            return situationSkillColor;
        }

        public void setSituationSkillColor(String situationSkillColor) {
            this.situationSkillColor = situationSkillColor;
        }

        public String getSituationSkillName() {
            return situationSkillName;
        }

        public void setSituationSkillName(String situationSkillName) {
            this.situationSkillName = situationSkillName;
        }

        public int getSituationType() {
            return situationType;
        }

        public void setSituationType(int situationType) {
            this.situationType = situationType;
        }

        public int getSurplusNumber() {
            return surplusNumber;
        }

        public void setSurplusNumber(int surplusNumber) {
            this.surplusNumber = surplusNumber;
        }

        public String getWorkerDescribe() {
            return workerDescribe;
        }

        public void setWorkerDescribe(String workerDescribe) {
            this.workerDescribe = workerDescribe;
        }

        public String getWorkerHead() {
            return workerHead;
        }

        public void setWorkerHead(String workerHead) {
            this.workerHead = workerHead;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

    /**
     * Third static nested class, holding a mobile and a telephone string. Either can be null
     * independently, and no method picks one over the other.
     */
    public static class OrderDetailPhoneBean {
        private String mobile;
        private String telephone;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }


    /**
     * These fields come after the nested classes but still belong to OrderDetailBean itself, since
     * the nested class bodies closed above them.
     */
    private String packageSkillId;
    private String workerId;


    public String getPackageSkillId() {
        return packageSkillId;
    }

    public void setPackageSkillId(String packageSkillId) {
        this.packageSkillId = packageSkillId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    /**
     * Returns the stored delivery list by reference, null until setOrderDeliveryList runs. This
     * list is separate from deliveryCount, and nothing checks that the count matches the list
     * size.
     */
    public List<OrderDeliveryListBean> getOrderDeliveryList() {
        return orderDeliveryList;
    }

    public void setOrderDeliveryList(List<OrderDeliveryListBean> orderDeliveryList) {
        this.orderDeliveryList = orderDeliveryList;
    }

    /**
     * 送货数据
     */
    private List<OrderDeliveryListBean> orderDeliveryList;

    public String getConsumerRebateMoney() {
        return consumerRebateMoney;
    }

    public void setConsumerRebateMoney(String consumerRebateMoney) {
        this.consumerRebateMoney = consumerRebateMoney;
    }

    private String consumerRebateMoney;//	消费者返利




    /**
     * Primitive int defaulting to 0 when unset, stored as given with no check against allowed
     * values.
     */
    private int categoryGoodsType;

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }


    /**
     * 运费工单商品列表
     */
    private List<SubmitOrderListBean.GoodsListBean> freightOrderGoodsList;

    /**
     * Boxed Long, null when unset. No method here relates it to couponMoney, which is a separate
     * string field.
     */
    public Long getWarrantyCouponMoney() {
        return warrantyCouponMoney;
    }

    public void setWarrantyCouponMoney(Long warrantyCouponMoney) {
        this.warrantyCouponMoney = warrantyCouponMoney;
    }

    /**
     * Boxed Long, null when unset. Nothing here subtracts warrantyCouponMoney from it, so a caller
     * computing a net amount must null-check both before unboxing.
     */
    public Long getWarrantyTotalMoney() {
        return warrantyTotalMoney;
    }

    public void setWarrantyTotalMoney(Long warrantyTotalMoney) {
        this.warrantyTotalMoney = warrantyTotalMoney;
    }

    /**
     * 优惠券的金额
     */
    private Long warrantyCouponMoney;

    /**
     * 质保总金额
     */
    private Long warrantyTotalMoney;


    /**
     * Element type is the GoodsListBean nested in SubmitOrderListBean, not the OrderGoodsBean used
     * by orderGoodsList. Items from the two lists are different types and cannot be put in the
     * same list without conversion.
     */
    public List<SubmitOrderListBean.GoodsListBean> getFreightOrderGoodsList() {
        return freightOrderGoodsList;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * are seen through getFreightOrderGoodsList.
     */
    public void setFreightOrderGoodsList(List<SubmitOrderListBean.GoodsListBean> freightOrderGoodsList) {
        this.freightOrderGoodsList = freightOrderGoodsList;
    }
}
