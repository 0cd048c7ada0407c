package com.soltatro.framework.network.bean.eshop;

import java.util.List;

/**
 * Describes one coupon as plain fields: several identifiers, the scope it applies to by category,
 * goods or store, money values, validity settings, and int status flags. Each accessor copies one
 * value in or out with no validation and no computed fields. The meanings given in the field
 * comments are therefore upheld only by the code that reads and writes the values.
 */
public class CouponBean {
    /**
     * 适用范围
     */
    private int affiliation;
    /**
     * 别名
     */
    private String anotherName;
    /**
     * 指定商品分类范围
     */
    private List<String> categoryIdList;
    /**
     * 领取时间
     */
    private String collectionTime;
    /**
     * 	让利金额
     */
    private String concessionMoney;


    /**
     * couponBatchCode and couponBatchId are separate strings, and no link is enforced between them
     * or to couponId and id.
     */
    private String couponBatchCode;
    private String couponBatchId;
    /**
     * 优惠券码
     */
    private String couponCode;
    /**
     * 	优惠券ID
     */
    private String couponId;
    /**
     * 折扣最高金额（有可能折扣没有封顶金额 则为空）
     */
    private Long discountMax;


    /**
     * 优惠券指定商品 范围
     */
    private List<String> goodsIdList;

    /**
     * 优惠券图片
     */
    private String icon;

    /**
     * A second identifier alongside couponId; both are plain strings, and nothing here keeps them
     * equal.
     */
    private String id;

    /**
     * 默认选中优惠券
     */
    private int isDefault;
    /**
     * A boolean, unlike the int flags around it. Its getter is named getIsStartCount rather than
     * using an is-prefix, and it defaults to false.
     */
    private boolean isStartCount;


    /**
     * 是否被禁用，0：否，1：是
     */
    private int isForbidden;

    /**
     * Another int flag whose values are not defined here. It is set independently of isForbidden
     * and used.
     */
    private int isNotCanSelect;
    /**
     * 是否展示 马上使用的按钮
     */
    private int isShowUseButton;
    /**
     * An int that reads 0 when never set; no other field is updated when it changes.
     */
    private int isUserReceive;


    /**
     * 优惠券种类
     */
    private int kind;
    /**
     * A plain int with no range check, so negative values pass through unchanged.
     */
    private int num;

    /**
     * 优惠券名称
     */
    private String name;
    /**
     * 	订单号
     */
    private String outOrderNo;
    /**
     * recommend, status and type are ints whose values are not defined in this class; each reads 0
     * when never set.
     */
    private int recommend;
    /**
     * 	发券金额
     */
    private Long sendMoney;
    private int status;
    /**
     * 适用门店 门店id,限制使用的门店
     */
    private String storeId;
    /**
     * 适用门店 门店名称,限制使用的门店
     */
    private String storeName;
    private int type;
    private String uid;
    /*
     * 使用规则
     */
    private int usageRule;
    /*
     * 使用规则的描述
     */
    private String usageRuleDesc;
    /**
     * 优惠券使用的时间
     */
    private String usageTime;

    /**
     * 是否不可使用  0是可以使用 1是不可以使用
     */
    private int used;

    /**
     * 优惠券已使用的钱数
     */
    private Long usedAmount;
    /*
     * 描述优惠券使用的方式
     */
    private String usedDesc;
    /**
     * A primitive double that defaults to 0.0, kept apart from usedAmount with no rule linking the
     * two.
     */
    private double usedDiscount;
    /**
     * A free-text reason that is set independently of used and isForbidden, so it can be non-null
     * while used reads 0.
     */
    private String userNotUsedReason;
    /**
     * 优惠券生成后有效期
     */
    private int validDays;
    /**
     * 优惠券有效结束时间
     */
    private String validEndTime;
    /**
     * 优惠券有效开始时间
     */
    private String validStartTime;
    /*
     * 有效日期类型
     */
    private int validType;
    /**
     * withAmount is boxed and null when unset, while withSpecial is an int that defaults to 0.
     */
    private Long withAmount;
    private int withSpecial;

    public int getAffiliation() {
        return this.affiliation;
    }

    public String getAnotherName() {
        return this.anotherName;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in the bean. It is null when
     * unset, and this class does not turn null into an empty list; getGoodsIdList behaves the same
     * way.
     */
    public List<String> getCategoryIdList() {
        return this.categoryIdList;
    }

    public String getCollectionTime() {
        return this.collectionTime;
    }

    /**
     * Kept as a String, unlike sendMoney, usedAmount and withAmount, which are Long. It has to be
     * parsed before any arithmetic, and this class does no parsing.
     */
    public String getConcessionMoney() {
        return this.concessionMoney;
    }

    public String getCouponBatchCode() {
        return this.couponBatchCode;
    }

    public String getCouponBatchId() {
        return this.couponBatchId;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getCouponId() {
        return this.couponId;
    }

    /**
     * Boxed so that null can stand for the no-cap case noted on the field. Unboxing the value to
     * long without a null check throws NullPointerException.
     */
    public Long getDiscountMax() {
        return this.discountMax;
    }

    public List<String> getGoodsIdList() {
        return this.goodsIdList;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    /**
     * Because ints default to 0, a coupon built without calling setIsForbidden reads as not
     * disabled.
     */
    public int getIsForbidden() {
        return this.isForbidden;
    }

    public int getIsNotCanSelect() {
        return this.isNotCanSelect;
    }

    public int getIsShowUseButton() {
        return this.isShowUseButton;
    }

    public boolean getIsStartCount() {
        return this.isStartCount;
    }

    public int getKind() {
        return this.kind;
    }

    public int getIsUserReceive() {
        return this.isUserReceive;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public String getOutOrderNo() {
        return this.outOrderNo;
    }

    public int getRecommend() {
        return this.recommend;
    }

    /**
     * Boxed Long and null when unset, so reading code must check for null before unboxing.
     */
    public Long getSendMoney() {
        return this.sendMoney;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public int getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * usageRule and usageRuleDesc are stored separately, and setting one does not update the
     * other, so the two can disagree.
     */
    public int getUsageRule() {
        return this.usageRule;
    }

    public String getUsageRuleDesc() {
        return this.usageRuleDesc;
    }

    /**
     * A String time that this class neither parses nor compares with validStartTime or
     * validEndTime.
     */
    public String getUsageTime() {
        return this.usageTime;
    }

    /**
     * Per the field comment, 0 means usable, and 0 is also the int default. A freshly created
     * coupon therefore reads as usable until setUsed(1) is called.
     */
    public int getUsed() {
        return this.used;
    }

    /**
     * Null until set, so any arithmetic that combines it with sendMoney must handle null for
     * either value.
     */
    public Long getUsedAmount() {
        return this.usedAmount;
    }

    public String getUsedDesc() {
        return this.usedDesc;
    }

    public double getUsedDiscount() {
        return this.usedDiscount;
    }

    public String getUserNotUsedReason() {
        return this.userNotUsedReason;
    }

    /**
     * validDays, validStartTime and validEndTime are stored independently; nothing here derives
     * the end time from the start time plus the days.
     */
    public int getValidDays() {
        return this.validDays;
    }

    public String getValidEndTime() {
        return this.validEndTime;
    }

    public String getValidStartTime() {
        return this.validStartTime;
    }

    public int getValidType() {
        return this.validType;
    }

    public Long getWithAmount() {
        return this.withAmount;
    }

    public int getWithSpecial() {
        return this.withSpecial;
    }

    public void setAffiliation(int affiliation) {
        this.affiliation = affiliation;
    }

    public void setAnotherName(String anotherName) {
        this.anotherName = anotherName;
    }

    public void setCategoryIdList(List<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public void setConcessionMoney(String concessionMoney) {
        this.concessionMoney = concessionMoney;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }

    public void setCouponBatchId(String couponBatchId) {
        this.couponBatchId = couponBatchId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountMax(Long discountMax) {
        this.discountMax = discountMax;
    }

    public void setGoodsIdList(List<String> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public void setIsNotCanSelect(int isNotCanSelect) {
        this.isNotCanSelect = isNotCanSelect;
    }

    public void setIsShowUseButton(int isShowUseButton) {
        this.isShowUseButton = isShowUseButton;
    }

    public void setIsStartCount(boolean isStartCount) {
        this.isStartCount = isStartCount;
    }

    public void setIsUserReceive(int isUserReceive) {
        this.isUserReceive = isUserReceive;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSendMoney(Long sendMoney) {
        this.sendMoney = sendMoney;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsageRule(int usageRule) {
        this.usageRule = usageRule;
    }

    public void setUsageRuleDesc(String usageRuleDesc) {
        this.usageRuleDesc = usageRuleDesc;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setUsedAmount(Long usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setUsedDesc(String usedDesc) {
        this.usedDesc = usedDesc;
    }

    public void setUsedDiscount(double usedDiscount) {
        this.usedDiscount = usedDiscount;
    }

    public void setUserNotUsedReason(String userNotUsedReason) {
        this.userNotUsedReason = userNotUsedReason;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public void setWithAmount(Long withAmount) {
        this.withAmount = withAmount;
    }

    public void setWithSpecial(int withSpecial) {
        this.withSpecial = withSpecial;
    }
}
