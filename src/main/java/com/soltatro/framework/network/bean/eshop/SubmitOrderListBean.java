/*
 * Plain mutable data holder for an order submission. A top-level object carries an address, an
 * overall total, a discount object and two lists: per-order OrderListBean entries and
 * GoodsListBean entries. Each OrderListBean in turn nests GoodsListBean lists, worker entries, a
 * coupon and a store logo. Every accessor only reads or writes its own field, with no checks,
 * defaults or conversions, so values come back exactly as they were set. No call order is
 * required; unset reference fields stay null and unset primitive fields stay 0 or false.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.address.AddressBean;
import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

/**
 * 提交订单列表
 */
public class SubmitOrderListBean {

    /**
     * Kept by reference and null until setBaseAddressDto is called; AddressBean is imported from
     * the address bean package, not this one.
     */
    private AddressBean baseAddressDto;
    /**
     * Held as a String rather than a number, so any arithmetic needs parsing by the caller; a null
     * or non-numeric value passes through this bean untouched.
     */
    private String orderTotal;//订单价格
    /**
     * Separate from the prepareOrderNo field inside each OrderListBean; setting one never updates
     * the other, so code that needs them to match must copy the value itself.
     */
    private String prepareOrderNo;//准备订单编号
    /**
     * Each entry is the nested OrderListBean below, and each of those carries its own goods lists.
     */
    private List<OrderListBean> orderList;//订单列表
    private OrderDiscountBean discountObj;//订单优惠列表
    /**
     * Entries share the GoodsListBean type with each order's goods lists, so the invalidReason
     * field is present on every goods entry wherever it sits.
     */
    private List<GoodsListBean> invalidGoodsList;//无效商品列表
    private String id;
    /**
     * Primitive int with no range check, so any int is stored and an unset value reads as 0.
     */
    private int isFloating;
    /**
     * Boxed Long, unlike the String orderTotal, and null until set. Each OrderListBean also
     * carries its own floatingMoney, and nothing here sums those into this one.
     */
    private Long floatingMoney;

    public String getPrepareOrderNo() {
        return prepareOrderNo;
    }

    public void setPrepareOrderNo(String prepareOrderNo) {
        this.prepareOrderNo = prepareOrderNo;
    }

    public AddressBean getBaseAddressDto() {
        return baseAddressDto;
    }

    public void setBaseAddressDto(AddressBean baseAddressDto) {
        this.baseAddressDto = baseAddressDto;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    /**
     * Returns the stored list itself, not a copy; null means setOrderList was never called or was
     * given null.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getOrderList.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public OrderDiscountBean getDiscountObj() {
        return discountObj;
    }

    public void setDiscountObj(OrderDiscountBean discountObj) {
        this.discountObj = discountObj;
    }

    /**
     * Same reference semantics as getOrderList: the returned list is this bean's own list, and it
     * may be null.
     */
    public List<GoodsListBean> getInvalidGoodsList() {
        return invalidGoodsList;
    }

    public void setInvalidGoodsList(List<GoodsListBean> invalidGoodsList) {
        this.invalidGoodsList = invalidGoodsList;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 when never set, because the field is a primitive with no initializer.
     */
    public int getIsFloating() {
        return isFloating;
    }

    public void setIsFloating(int isFloating) {
        this.isFloating = isFloating;
    }

    /**
     * May return null, so unboxing it into a long, as in long m = getFloatingMoney(), throws
     * NullPointerException unless checked first.
     */
    public Long getFloatingMoney() {
        return floatingMoney;
    }

    public void setFloatingMoney(Long floatingMoney) {
        this.floatingMoney = floatingMoney;
    }
    /**
     * One entry of orderList, describing a single order in the submission: store details, money
     * amounts, coupon fields, appointment data and three lists. As a static nested class it holds
     * no reference to an enclosing SubmitOrderListBean and can be built on its own.
     */
    public static class OrderListBean {

        private String houseId;
        /**
         * Boxed Integer, so an absent code stays null instead of 0; comparing it with == against
         * an int literal unboxes it and throws on null.
         */
        private Integer activityTypeCode;
        private String activityId;
        private String activitySkuId;
        private String categoryId;
        private String couponBatchCode;
        private String couponCode;
        /**
         * A String, while couponSize is an int and minBuyMoney a Long. Money fields in this class
         * mix String and Long, so each must be converted according to its own type before any
         * arithmetic.
         */
        private String couponMoney;
        private int couponSize;
        /**
         * Primitive long here, but GoodsListBean declares its own estimatedDuration as a String,
         * so values moving between the two levels need converting.
         */
        private long estimatedDuration;
        private String floatingCode;
        private String floatingRule;
        /**
         * consumerRebateMoney, gatherFreightMoney and minBuyMoney are boxed Long and may be null,
         * while freightMoney and porterageMoney further down are Strings.
         */
        private Long consumerRebateMoney;
        private Long gatherFreightMoney;
        private int categoryGoodsType;
        /**
         * An int rather than a boolean, so any int value can be stored; an unset field reads as 0.
         */
        private int isCoupon;
        private Long minBuyMoney;
        /**
         * Separate from prepareOrderNo below; this class keeps no link between the two order
         * numbers.
         */
        private String orderNo;
        /**
         * orderType and priceType are plain ints with no constants or checks here, so whatever
         * value is set is returned unchanged.
         */
        private int orderType;
        private int priceType;
        private String storeId;
        private String porterageMoney;
        private String userGroupId;
        private String cityCode;
        private String freightMoney;
        private String remark;
        /**
         * giveOnceFee and fullMoneyGiveOnce are Strings that nothing in this class derives from
         * the other money fields.
         */
        private String giveOnceFee;
        private String fullMoneyGiveOnce;
        private String workerId;
        private String storeMobile;
        private String storeName;
        private String storeType;
        private String skillPackageId;
        /**
         * A Long, like the top-level floatingMoney, but a distinct field; the matching field in
         * GoodsListBean is a String.
         */
        private Long floatingMoney;
        private String prepareOrderNo;
        /**
         * freightGoodsList and orderGoodsList hold GoodsListBean entries, and houseWorksUser holds
         * HouseWorkerUserBean entries. That type is not imported, so it comes from this same
         * package.
         */
        private List<GoodsListBean> freightGoodsList;
        private List<HouseWorkerUserBean> houseWorksUser;
        private List<GoodsListBean> orderGoodsList;
        /**
         * CommonImageBean is imported from the config bean package; null until setStoreLogo is
         * called.
         */
        private CommonImageBean storeLogo;
        /**
         * A boolean, while appointmentStatus and isAppointment below are ints; none of the three
         * is derived from another, so setting one leaves the others unchanged.
         */
        private boolean alreadyAppoint;
        /**
         * 0:以填写有效时间,
         * 1:未填写(需要先选择时间,再提交订单)
         */
        private int appointmentStatus;
        /**
         * appointmentStartTime and appointmentEndTime are plain Strings; no format or ordering
         * between them is enforced here.
         */
        private String appointmentStartTime;
        private String appointmentEndTime;
        /**
         * An int flag with no check; it reads as 0 when never set.
         */
        private int isAppointment;
        /**
         * 优惠券
         */
        private CouponBean coupon;
        /**
         * assignWorkerUid and workerId are separate String fields; this class never copies one
         * into the other.
         */
        private String assignWorkerUid;
        /**
         * totalPayPrice and totalPrice are stored side by side. Nothing here computes either from
         * the goods lists or from couponMoney, so both hold only what was set.
         */
        private String totalPayPrice;//支付总额
        private String totalPrice;//订单总额
        private String freightRuleInfo;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivitySkuId() {
            return activitySkuId;
        }

        public void setActivitySkuId(String activitySkuId) {
            this.activitySkuId = activitySkuId;
        }

        /**
         * May return null because the field is boxed; check before unboxing.
         */
        public Integer getActivityTypeCode() {
            return activityTypeCode;
        }

        public void setActivityTypeCode(Integer activityTypeCode) {
            this.activityTypeCode = activityTypeCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCouponBatchCode() {
            return couponBatchCode;
        }

        public void setCouponBatchCode(String couponBatchCode) {
            this.couponBatchCode = couponBatchCode;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getCouponSize() {
            return couponSize;
        }

        public void setCouponSize(int couponSize) {
            this.couponSize = couponSize;
        }

        public long getEstimatedDuration() {
            return estimatedDuration;
        }

        public void setEstimatedDuration(long estimatedDuration) {
            this.estimatedDuration = estimatedDuration;
        }

        public String getFloatingCode() {
            return floatingCode;
        }

        public void setFloatingCode(String floatingCode) {
            this.floatingCode = floatingCode;
        }

        public String getFloatingRule() {
            return floatingRule;
        }

        public void setFloatingRule(String floatingRule) {
            this.floatingRule = floatingRule;
        }

        public int getCategoryGoodsType() {
            return categoryGoodsType;
        }

        public void setCategoryGoodsType(int categoryGoodsType) {
            this.categoryGoodsType = categoryGoodsType;
        }

        public int getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        /**
         * May return null; for example, comparing getMinBuyMoney() > 0 unboxes it and throws if
         * the field was never set.
         */
        public Long getMinBuyMoney() {
            return minBuyMoney;
        }

        public void setMinBuyMoney(Long minBuyMoney) {
            this.minBuyMoney = minBuyMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreMobile() {
            return storeMobile;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        /**
         * Returns the stored list reference, not a copy, so edits to the result change this
         * order's freight goods.
         */
        public List<GoodsListBean> getFreightGoodsList() {
            return freightGoodsList;
        }

        public void setFreightGoodsList(List<GoodsListBean> freightGoodsList) {
            this.freightGoodsList = freightGoodsList;
        }

        public List<HouseWorkerUserBean> getHouseWorksUser() {
            return houseWorksUser;
        }

        /**
         * Stores the given list by reference; a null argument leaves the field null.
         */
        public void setHouseWorksUser(List<HouseWorkerUserBean> houseWorksUser) {
            this.houseWorksUser = houseWorksUser;
        }

        public List<GoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public void setOrderGoodsList(List<GoodsListBean> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }

        public String getPrepareOrderNo() {
            return prepareOrderNo;
        }

        public void setPrepareOrderNo(String prepareOrderNo) {
            this.prepareOrderNo = prepareOrderNo;
        }

        public Long getFloatingMoney() {
            return floatingMoney;
        }

        public void setFloatingMoney(Long floatingMoney) {
            this.floatingMoney = floatingMoney;
        }

        public String getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(String freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            this.userGroupId = userGroupId;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getPorterageMoney() {
            return porterageMoney;
        }

        public void setPorterageMoney(String porterageMoney) {
            this.porterageMoney = porterageMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSkillPackageId() {
            return skillPackageId;
        }

        public void setSkillPackageId(String skillPackageId) {
            this.skillPackageId = skillPackageId;
        }

        public CommonImageBean getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(CommonImageBean storeLogo) {
            this.storeLogo = storeLogo;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean; it returns false when never
         * set.
         */
        public boolean isAlreadyAppoint() {
            return alreadyAppoint;
        }

        public void setAlreadyAppoint(boolean alreadyAppoint) {
            this.alreadyAppoint = alreadyAppoint;
        }

        /**
         * Returns 0 when never set. By the field's own comment, 0 means a time is already filled
         * in, so an unset value looks the same as that state.
         */
        public int getAppointmentStatus() {
            return appointmentStatus;
        }

        public void setAppointmentStatus(int appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        /**
         * Returns null until setCoupon is called. CouponBean is not imported, so it comes from
         * this package.
         */
        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public String getAssignWorkerUid() {
            return assignWorkerUid;
        }

        public void setAssignWorkerUid(String assignWorkerUid) {
            this.assignWorkerUid = assignWorkerUid;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(String totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getFreightRuleInfo() {
            return freightRuleInfo;
        }

        public void setFreightRuleInfo(String freightRuleInfo) {
            this.freightRuleInfo = freightRuleInfo;
        }

        /**
         * Boxed Long that may be null, unlike the String freightMoney returned by getFreightMoney.
         */
        public Long getGatherFreightMoney() {
            return gatherFreightMoney;
        }

        public void setGatherFreightMoney(Long gatherFreightMoney) {
            this.gatherFreightMoney = gatherFreightMoney;
        }

        public Long getConsumerRebateMoney() {
            return consumerRebateMoney;
        }

        public void setConsumerRebateMoney(Long consumerRebateMoney) {
            this.consumerRebateMoney = consumerRebateMoney;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * Returns the stored String unchanged; no parsing or validation happens here.
         */
        public String getFullMoneyGiveOnce() {
            return fullMoneyGiveOnce;
        }

        public void setFullMoneyGiveOnce(String fullMoneyGiveOnce) {
            this.fullMoneyGiveOnce = fullMoneyGiveOnce;
        }

        public String getGiveOnceFee() {
            return giveOnceFee;
        }

        public void setGiveOnceFee(String giveOnceFee) {
            this.giveOnceFee = giveOnceFee;
        }

    }

    /**
     * One goods line, used for three lists: the top-level invalidGoodsList and each order's
     * freightGoodsList and orderGoodsList. Like OrderListBean, it is a static nested class made
     * only of fields and accessors.
     */
    public static class GoodsListBean {

        /**
         * buyPrice, warrantyCouponMoney, warrantyPrice and rebatePrice are boxed Long, while
         * price, marketingPrice, activityPrice, totalMoney and svipPrice are Strings; converting
         * between them is left to callers.
         */
        private Long buyPrice;
        private String activityId;
        /**
         * Boxed Integer, matching OrderListBean.activityTypeCode, so it may be null.
         */
        private Integer activityTypeCode;
        private String activitySkuId;
        private String activityPrice;
        private String goodsId;
        private String categoryId;

        private String cartId;
        private String goodsSkuId;
        /**
         * A String here, whereas OrderListBean.estimatedDuration is a long. For example, moving
         * "90" up to the order needs Long.parseLong, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String estimatedDuration;
        private String floatingCode;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        private String unitId;
        private String unitName;
        private String invalidReason;//提交订单失败原因
        /**
         * isShowGoodsRebateLabel and isWarrantyCoupon are int flags with no checks; both read as 0
         * when unset.
         */
        private int isShowGoodsRebateLabel;
        private int isWarrantyCoupon;
        private String marketingPrice;
        /**
         * PorterageDtoBean is not imported, so it comes from this package; porterageMoney,
         * entryFee and everyFloorFee beside it are Strings.
         */
        private PorterageDtoBean porterageDto;
        private String porterageMoney;
        private String entryFee;
        private String everyFloorFee;
        private String freightMoney;
        private String price;
        /**
         * Separate from priceTypeLabel below; the two ints are set independently and neither is
         * derived from the other.
         */
        private int priceType;
        /**
         * Primitive int, so an unset count reads as 0.
         */
        private int shopCount;
        private String specsVal;
        private String totalMoney;
        /**
         * Primitive long, so an unset value reads as 0, the same as a stock of zero.
         */
        private long stockNum;//商品库存
        private Long warrantyCouponMoney;
        private Long warrantyPrice;
        /**
         * Boxed Integer, unlike shopCount, so it may be null.
         */
        private Integer singleNum;
        private String couponMoney;
        private int categoryGoodsType;
        private String cityCode;
        private Long rebatePrice;
        /**
         * A String here, but a Long in both OrderListBean and SubmitOrderListBean; for example,
         * "12" must be parsed before it can be stored as 12L at those levels.
         */
        private String floatingMoney;
        private String orderNo;
        private String storeId;
        private String userGroupId;
        /**
         * Reads as 0 when never set, which is the administered-price value in the comment.
         */
        private int priceTypeLabel;//商品价格类型（长期促销-1与行政价-0）
        /**
         * Set separately from goodsPaidServicePriceList below; nothing here keeps these ids in
         * step with that list's entries.
         */
        private List<String> goodsPaidServicePriceIds;//商品增项Id
        /**
         * Not computed from price, warrantyPrice or the paid service list; the getter returns only
         * what was set.
         */
        private String actualTotalMoney;//商品实际总价(加保价和增项相加的总价格)
        private String svipPrice;//超级会员价
        /**
         * An int flag with no check; it reads as 0 when never set.
         */
        private int isPriceContainPorterage;//是一口价含腳運費模板
        /**
         * A list of the same CouponBean type that OrderListBean holds as a single coupon.
         */
        private List<CouponBean> marPackageMmCouponDtoList;//优惠券信息
        private List<PaidSpecsValBean> goodsPaidServicePriceList;//商品增项

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        /**
         * Returns the stored list reference, not a copy; it may be null.
         */
        public List<PaidSpecsValBean> getGoodsPaidServicePriceList() {
            return goodsPaidServicePriceList;
        }

        public void setGoodsPaidServicePriceList(List<PaidSpecsValBean> goodsPaidServicePriceList) {
            this.goodsPaidServicePriceList = goodsPaidServicePriceList;
        }

        public List<CouponBean> getMarPackageMmCouponDtoList() {
            return marPackageMmCouponDtoList;
        }

        public void setMarPackageMmCouponDtoList(List<CouponBean> marPackageMmCouponDtoList) {
            this.marPackageMmCouponDtoList = marPackageMmCouponDtoList;
        }

        public String getActualTotalMoney() {
            return actualTotalMoney;
        }

        public void setActualTotalMoney(String actualTotalMoney) {
            this.actualTotalMoney = actualTotalMoney;
        }

        /**
         * Returns the id list itself, so adding to it changes this bean.
         */
        public List<String> getGoodsPaidServicePriceIds() {
            return goodsPaidServicePriceIds;
        }

        public void setGoodsPaidServicePriceIds(List<String> goodsPaidServicePriceIds) {
            this.goodsPaidServicePriceIds = goodsPaidServicePriceIds;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Returns a String, so callers comparing it with the order's Long floatingMoney must parse
         * it first.
         */
        public String getFloatingMoney() {
            return floatingMoney;
        }

        public void setFloatingMoney(String floatingMoney) {
            this.floatingMoney = floatingMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            this.userGroupId = userGroupId;
        }

        public String getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(String freightMoney) {
            this.freightMoney = freightMoney;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * May return null because the field is a boxed Long.
         */
        public Long getRebatePrice() {
            return rebatePrice;
        }

        public void setRebatePrice(Long rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public Long getWarrantyCouponMoney() {
            return warrantyCouponMoney;
        }

        public void setWarrantyCouponMoney(Long warrantyCouponMoney) {
            this.warrantyCouponMoney = warrantyCouponMoney;
        }

        public Long getWarrantyPrice() {
            return warrantyPrice;
        }

        public void setWarrantyPrice(Long warrantyPrice) {
            this.warrantyPrice = warrantyPrice;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        /**
         * May return null; unboxing it into an int throws if it was never set.
         */
        public Integer getSingleNum() {
            return singleNum;
        }

        public void setSingleNum(Integer singleNum) {
            this.singleNum = singleNum;
        }

        public Long getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(Long buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public Integer getActivityTypeCode() {
            return activityTypeCode;
        }

        public void setActivityTypeCode(Integer activityTypeCode) {
            this.activityTypeCode = activityTypeCode;
        }

        public String getActivitySkuId() {
            return activitySkuId;
        }

        public void setActivitySkuId(String activitySkuId) {
            this.activitySkuId = activitySkuId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public String getEstimatedDuration() {
            return estimatedDuration;
        }

        public void setEstimatedDuration(String estimatedDuration) {
            this.estimatedDuration = estimatedDuration;
        }

        public String getFloatingCode() {
            return floatingCode;
        }

        public void setFloatingCode(String floatingCode) {
            this.floatingCode = floatingCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public int getIsShowGoodsRebateLabel() {
            return isShowGoodsRebateLabel;
        }

        public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
            this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
        }

        public int getIsWarrantyCoupon() {
            return isWarrantyCoupon;
        }

        public void setIsWarrantyCoupon(int isWarrantyCoupon) {
            this.isWarrantyCoupon = isWarrantyCoupon;
        }

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public void setMarketingPrice(String marketingPrice) {
            this.marketingPrice = marketingPrice;
        }

        public PorterageDtoBean getPorterageDto() {
            return porterageDto;
        }

        public void setPorterageDto(PorterageDtoBean porterageDto) {
            this.porterageDto = porterageDto;
        }

        public String getPorterageMoney() {
            return porterageMoney;
        }

        public void setPorterageMoney(String porterageMoney) {
            this.porterageMoney = porterageMoney;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public String getSpecsVal() {
            return specsVal;
        }

        public void setSpecsVal(String specsVal) {
            this.specsVal = specsVal;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getCategoryGoodsType() {
            return categoryGoodsType;
        }

        public void setCategoryGoodsType(int categoryGoodsType) {
            this.categoryGoodsType = categoryGoodsType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * Returns 0 both for an unset field and for a set value of zero.
         */
        public long getStockNum() {
            return stockNum;
        }

        public void setStockNum(long stockNum) {
            this.stockNum = stockNum;
        }

        public String getEntryFee() {
            return entryFee;
        }

        public void setEntryFee(String entryFee) {
            this.entryFee = entryFee;
        }

        public String getEveryFloorFee() {
            return everyFloorFee;
        }

        public void setEveryFloorFee(String everyFloorFee) {
            this.everyFloorFee = everyFloorFee;
        }

        public int getIsPriceContainPorterage() {
            return isPriceContainPorterage;
        }

        public void setIsPriceContainPorterage(int isPriceContainPorterage) {
            this.isPriceContainPorterage = isPriceContainPorterage;
        }

        /**
         * Returns the raw int; any value other than the two in the field's comment is still
         * returned as is.
         */
        public int getPriceTypeLabel() {
            return priceTypeLabel;
        }

        public void setPriceTypeLabel(int priceTypeLabel) {
            this.priceTypeLabel = priceTypeLabel;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the stored String unchanged and may be null.
         */
        public String getSvipPrice() {
            return svipPrice;
        }

        public void setSvipPrice(String svipPrice) {
            this.svipPrice = svipPrice;
        }
    }
}
