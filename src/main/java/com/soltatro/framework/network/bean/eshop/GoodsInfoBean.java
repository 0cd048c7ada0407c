/*
 * Holds one goods record as plain data: a top-level GoodsInfoBean with scalar fields, references
 * to beans from other packages, and nested static classes for attributes, detail images,
 * specifications, SKUs, gallery images and store info. Each method here only reads or replaces one
 * field, with no validation, conversion or defaulting beyond Java's own, so a getter returns
 * exactly what its setter last stored. Primitive fields read as 0 until set, while boxed and
 * reference fields read as null, so callers must check those before unboxing or iterating. Spec,
 * spec-value and SKU classes share id fields such as goodsSpecsId and specsValId, but nothing in
 * this class matches them; any joining is left to callers.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.config.BuyUserBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;

import java.util.List;

/**
 * Has no explicit constructor, so Java's default no-argument one builds an instance with every
 * field at its default value; all state arrives afterwards through the setters, in any order,
 * since no setter reads another field.
 */
public class GoodsInfoBean {
    private String goodsId;
    private String goodsName;
    private String valuationDesc;
    /**
     * List fields keep the exact reference passed to their setter, because the setters assign
     * without copying, so later changes a caller makes to that list also show through the getter,
     * and a null passed in is returned as null rather than as an empty list.
     */
    private List<BuyUserBean> activityBarrageList;
    private String goodsCode;
    private String categoryCode;
    private String categoryGoodsType;
    private String goodsStatusDesc;
    /**
     * goodsStatus and shelfStatus are plain ints with no named constants here, so an instance
     * whose status was never set reads 0 and cannot be told apart from one explicitly set to 0.
     */
    private int goodsStatus;
    private int shelfStatus;
    /**
     * Day counts such as warrantyDays, afterSalesDays and boughtWarrantyDays are primitive longs,
     * so an unset value reads 0L rather than null and callers cannot tell "zero days" from
     * "absent".
     */
    private long warrantyDays;
    /**
     * Typed as Object, so details can hold a value of any runtime type; callers must test its type
     * with instanceof before casting, since a cast to the wrong type throws ClassCastException.
     */
    private Object details;
    private List<GoodsSpecsListBean> goodsSpecsList;
    private List<GoodsSkuBean> goodsSkuList;
    /**
     * goodsSku is a single SKU held apart from goodsSkuList; neither setter touches the other
     * field, so nothing here guarantees that goodsSku is one of the list's elements or that the
     * two stay consistent.
     */
    private GoodsSkuBean goodsSku;
    private StoreInfoBean storeInfo;
    private List<CouponBean> couponBatchList;
    private String storeId;
    /**
     * The goods-level price is kept as text, while GoodsSkuBean holds buyPrice as a Long, so
     * comparing the two needs an explicit parse by the caller; no parsing or formatting happens in
     * this class.
     */
    private String goodsPrice;
    private List<GoodsImagesListBean> goodsImagesList;
    /**
     * technologyIdList is an Object despite its list-like name, so the getter gives no element
     * type and callers must check the runtime type before iterating or casting it.
     */
    private Object technologyIdList;
    private FreightInfoBean freightInfo;
    private GoodsEvaluateBean goodsEvaluate;
    private List<GoodVideoBean> videoAndImageList;
    private GoodsSafeguardMessageBean goodsSafeguardMessageDto;
    /**
     * This one field backs two accessor pairs, getGoodsDetailImagesList/setGoodsDetailImagesList
     * and getGoodsDetailListBeanList/setGoodsDetailListBeanList, so a write through either setter
     * is what both getters return.
     */
    private List<GoodsDetailListBean> goodsDetailImagesList;
    private PorterageDtoBean porterageInfo;
    private String imAccount;
    /**
     * Fields named with an "is" prefix are ints here, and isPriceContainPorterage is an Object,
     * rather than booleans; no code in this class states which values count as true, so callers
     * should not assume only 0 and 1 occur.
     */
    private int isInviteBill;
    private String unselectedAttrName;
    private List<GoodsAttrListBean> goodsAttrList;
    private Object goodsDesc;
    private GoodsTabBean goodsTabDto;
    private String afterSalesRemark;
    private long afterSalesDays;
    private long afterSalesPolicy;
    private long orderNumber;
    private String unitName;
    /**
     * As an Object, isPriceContainPorterage may hold a Boolean, a Number, a String or anything
     * else; any test on it must check the runtime type first.
     */
    private Object isPriceContainPorterage;
    private int productLabel;
    private String billSptId;
    private String billSptName;
    private int isNextDayArrive;
    private int callSptType;
    private String callSptId;
    private String callTitle;
    private String warrantyDesc;
    private long boughtWarrantyDays;
    private BannerBean bannerDto;
    private List<GoodsTabItemBean> goodsIconConfigList;
    private List<PaidServiceBan> paidServiceList;
    private int isTurnOn;
    private GoodsEvaluateArtificialBean goodsDeliverEvaluate;
    /**
     * activityTypeCode is a boxed Integer so it can be null, distinct from 0; assigning it to an
     * int unboxes it, and if it was never set that unboxing throws NullPointerException.
     */
    private Integer activityTypeCode;
    private ActivityGroupBean activityGroupDetails;
    private String activityGoodsId;
    /**
     * floatingGold is a boxed Long with the same null rule: long g = bean.getFloatingGold() throws
     * NullPointerException while the field is still null, whereas a primitive long field would
     * have read 0.
     */
    private Long floatingGold;

    public List<BuyUserBean>  getActivityBarrageList() {
        return activityBarrageList;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public ActivityGroupBean getActivityGroupDetails() {
        return activityGroupDetails;
    }

    /**
     * Returns the boxed value as stored, possibly null; comparing it with == against another
     * Integer compares references, so equals or an explicit intValue() after a null check gives a
     * value comparison.
     */
    public Integer getActivityTypeCode() {
        return activityTypeCode;
    }

    public long getAfterSalesDays() {
        return afterSalesDays;
    }

    public long getAfterSalesPolicy() {
        return afterSalesPolicy;
    }

    public String getAfterSalesRemark() {
        return afterSalesRemark;
    }

    public BannerBean getBannerDto() {
        return bannerDto;
    }

    public String getBillSptId() {
        return billSptId;
    }

    public String getBillSptName() {
        return billSptName;
    }

    public long getBoughtWarrantyDays() {
        return boughtWarrantyDays;
    }

    public String getCallSptId() {
        return callSptId;
    }

    public int getCallSptType() {
        return callSptType;
    }

    public String getCallTitle() {
        return callTitle;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public List<CouponBean> getCouponBatchList() {
        return couponBatchList;
    }

    /**
     * Returns the raw Object reference; any conversion to a concrete type is the caller's job.
     */
    public Object getDetails() {
        return details;
    }

    /**
     * Returns null when floatingGold was never set, so callers that need a number should check for
     * null before arithmetic or unboxing.
     */
    public Long getFloatingGold() {
        return floatingGold;
    }

    public FreightInfoBean getFreightInfo() {
        return freightInfo;
    }

    public List<GoodsAttrListBean>  getGoodsAttrList() {
        return goodsAttrList;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public GoodsEvaluateArtificialBean getGoodsDeliverEvaluate() {
        return goodsDeliverEvaluate;
    }

    public Object getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Returns the same list reference as getGoodsDetailListBeanList, because both read
     * goodsDetailImagesList.
     */
    public List<GoodsDetailListBean>  getGoodsDetailImagesList() {
        return goodsDetailImagesList;
    }

    /**
     * Second getter name for goodsDetailImagesList: after setGoodsDetailImagesList(a), this
     * returns a, and after setGoodsDetailListBeanList(b) both getters return b.
     */
    public List<GoodsDetailListBean>  getGoodsDetailListBeanList() {
        return goodsDetailImagesList;
    }

    public GoodsEvaluateBean getGoodsEvaluate() {
        return goodsEvaluate;
    }

    public List<GoodsTabItemBean> getGoodsIconConfigList() {
        return goodsIconConfigList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<GoodsImagesListBean> getGoodsImagesList() {
        return goodsImagesList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public GoodsSafeguardMessageBean getGoodsSafeguardMessageDto() {
        return goodsSafeguardMessageDto;
    }

    /**
     * Returns the standalone SKU, which may be null even when getGoodsSkuList returns a non-empty
     * list, since the two fields are set independently.
     */
    public GoodsSkuBean getGoodsSku() {
        return goodsSku;
    }

    public List<GoodsSkuBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public List<GoodsSpecsListBean>  getGoodsSpecsList() {
        return goodsSpecsList;
    }

    /**
     * Returns the raw status int; 0 is also the value of a status that was never set.
     */
    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsStatusDesc() {
        return goodsStatusDesc;
    }

    public GoodsTabBean getGoodsTabDto() {
        return goodsTabDto;
    }

    public String getImAccount() {
        return imAccount;
    }

    public int getIsInviteBill() {
        return isInviteBill;
    }

    public int getIsNextDayArrive() {
        return isNextDayArrive;
    }

    /**
     * Returns the Object as stored; no boolean conversion is done here.
     */
    public Object getIsPriceContainPorterage() {
        return isPriceContainPorterage;
    }

    public int getIsTurnOn() {
        return isTurnOn;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public List<PaidServiceBan> getPaidServiceList() {
        return paidServiceList;
    }

    public PorterageDtoBean getPorterageInfo() {
        return porterageInfo;
    }

    public int getProductLabel() {
        return productLabel;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public Object getTechnologyIdList() {
        return technologyIdList;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnselectedAttrName() {
        return unselectedAttrName;
    }

    public String getValuationDesc() {
        return valuationDesc;
    }

    public List<GoodVideoBean>  getVideoAndImageList() {
        return videoAndImageList;
    }

    public long getWarrantyDays() {
        return warrantyDays;
    }

    public String getWarrantyDesc() {
        return warrantyDesc;
    }

    public void setActivityBarrageList(List<BuyUserBean>  activityBarrageList) {
        this.activityBarrageList = activityBarrageList;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public void setActivityGroupDetails(ActivityGroupBean activityGroupDetails) {
        this.activityGroupDetails = activityGroupDetails;
    }

    public void setActivityTypeCode(Integer activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public void setAfterSalesDays(long afterSalesDays) {
        this.afterSalesDays = afterSalesDays;
    }

    public void setAfterSalesPolicy(long afterSalesPolicy) {
        this.afterSalesPolicy = afterSalesPolicy;
    }

    public void setAfterSalesRemark(String afterSalesRemark) {
        this.afterSalesRemark = afterSalesRemark;
    }

    public void setBannerDto(BannerBean bannerDto) {
        this.bannerDto = bannerDto;
    }

    public void setBillSptId(String billSptId) {
        this.billSptId = billSptId;
    }

    public void setBillSptName(String billSptName) {
        this.billSptName = billSptName;
    }

    public void setBoughtWarrantyDays(long boughtWarrantyDays) {
        this.boughtWarrantyDays = boughtWarrantyDays;
    }

    public void setCallSptId(String callSptId) {
        this.callSptId = callSptId;
    }

    public void setCallSptType(int callSptType) {
        this.callSptType = callSptType;
    }

    public void setCallTitle(String callTitle) {
        this.callTitle = callTitle;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryGoodsType(String categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    /**
     * Reads cityCode, which is declared further down the class; Java lets a method body refer to a
     * field declared later, so placement does not affect this accessor.
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * Stores cityCode as given; like every other setter here it accepts null and does not trim or
     * check the value.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Declared after its accessors rather than with the other fields; a field's position in the
     * class body does not change how its getter and setter behave.
     */
    private String cityCode;

    public void setCouponBatchList(List<CouponBean> couponBatchList) {
        this.couponBatchList = couponBatchList;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public void setFloatingGold(Long floatingGold) {
        this.floatingGold = floatingGold;
    }

    public void setFreightInfo(FreightInfoBean freightInfo) {
        this.freightInfo = freightInfo;
    }

    public void setGoodsAttrList(List<GoodsAttrListBean> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDeliverEvaluate(GoodsEvaluateArtificialBean goodsDeliverEvaluate) {
        this.goodsDeliverEvaluate = goodsDeliverEvaluate;
    }

    public void setGoodsDesc(Object goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Replaces the list that both detail-image getters return; whichever of this and
     * setGoodsDetailListBeanList runs last decides the value.
     */
    public void setGoodsDetailImagesList(List<GoodsDetailListBean>  goodsDetailImagesList) {
        this.goodsDetailImagesList = goodsDetailImagesList;
    }

    /**
     * Writes goodsDetailImagesList, the same field as setGoodsDetailImagesList, so calling both
     * leaves only the later list in place.
     */
    public void setGoodsDetailListBeanList(List<GoodsDetailListBean>  goodsDetailImagesList) {
        this.goodsDetailImagesList = goodsDetailImagesList;
    }

    public void setGoodsEvaluate(GoodsEvaluateBean goodsEvaluate) {
        this.goodsEvaluate = goodsEvaluate;
    }

    public void setGoodsIconConfigList(List<GoodsTabItemBean> goodsIconConfigList) {
        this.goodsIconConfigList = goodsIconConfigList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImagesList(List<GoodsImagesListBean>  goodsImagesList) {
        this.goodsImagesList = goodsImagesList;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSafeguardMessageDto(GoodsSafeguardMessageBean goodsSafeguardMessageDto) {
        this.goodsSafeguardMessageDto = goodsSafeguardMessageDto;
    }

    /**
     * Replaces only the standalone SKU; goodsSkuList is left untouched.
     */
    public void setGoodsSku(GoodsSkuBean goodsSku) {
        this.goodsSku = goodsSku;
    }

    public void setGoodsSkuList(List<GoodsSkuBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setGoodsSpecsList(List<GoodsSpecsListBean>  goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsStatusDesc(String goodsStatusDesc) {
        this.goodsStatusDesc = goodsStatusDesc;
    }

    public void setGoodsTabDto(GoodsTabBean goodsTabDto) {
        this.goodsTabDto = goodsTabDto;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setIsInviteBill(int isInviteBill) {
        this.isInviteBill = isInviteBill;
    }

    public void setIsNextDayArrive(int isNextDayArrive) {
        this.isNextDayArrive = isNextDayArrive;
    }

    public void setIsPriceContainPorterage(Object isPriceContainPorterage) {
        this.isPriceContainPorterage = isPriceContainPorterage;
    }

    public void setIsTurnOn(int isTurnOn) {
        this.isTurnOn = isTurnOn;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaidServiceList(List<PaidServiceBan> paidServiceList) {
        this.paidServiceList = paidServiceList;
    }

    public void setPorterageInfo(PorterageDtoBean porterageInfo) {
        this.porterageInfo = porterageInfo;
    }

    public void setProductLabel(int productLabel) {
        this.productLabel = productLabel;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTechnologyIdList(Object technologyIdList) {
        this.technologyIdList = technologyIdList;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnselectedAttrName(String unselectedAttrName) {
        this.unselectedAttrName = unselectedAttrName;
    }

    public void setValuationDesc(String valuationDesc) {
        this.valuationDesc = valuationDesc;
    }

    public void setVideoAndImageList(List<GoodVideoBean>  videoAndImageList) {
        this.videoAndImageList = videoAndImageList;
    }

    public void setWarrantyDays(long warrantyDays) {
        this.warrantyDays = warrantyDays;
    }

    public void setWarrantyDesc(String warrantyDesc) {
        this.warrantyDesc = warrantyDesc;
    }

    /**
     * One attribute of a goods record, as a name/value pair with an owning goodsId and a sort key;
     * sort is only stored, and no code here orders a list by it, so a caller wanting sorted output
     * must sort itself.
     */
    public static class GoodsAttrListBean {
        /**
         * attrId is an Object, so its runtime type is whatever was set, and callers must check it
         * before casting.
         */
        private Object attrId;
        private String attrName;
        private String attrVal;
        private String goodsId;
        /**
         * sort is a primitive int, so an attribute without an explicit sort value reads 0 and ties
         * with any attribute whose sort really is 0.
         */
        private int sort;

        public Object getAttrId() {
            return attrId;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getAttrVal() {
            return attrVal;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getSort() {
            return sort;
        }

        public void setAttrId(Object attrId) {
            this.attrId = attrId;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrVal(String attrVal) {
            this.attrVal = attrVal;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One detail image entry, pairing an image key with its URL; unlike the other nested classes,
     * goodsId and goodsType here are ints, not String or Object.
     */
    public static class GoodsDetailListBean {
        /**
         * goodsId is an int here but a String in GoodsInfoBean and the other nested classes, so
         * matching them needs a conversion, e.g. String.valueOf(12) gives "12" to compare with a
         * String id.
         */
        private int goodsId;
        private int goodsType;
        /**
         * imageKey and imageUrl are separate fields that are set independently; nothing here
         * derives one from the other or checks that they agree.
         */
        private String imageKey;
        private String imageUrl;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setImageKey(String imageKey) {
            this.imageKey = imageKey;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One specification dimension of a goods record, holding its name, ids, a sort key and its own
     * list of allowed values in specsValList.
     */
    public static class GoodsSpecsListBean {

        private String goodsId;
        private String goodsSpecsId;
        /**
         * sort is stored only; nothing here reorders specsValList or any list of
         * GoodsSpecsListBean by it.
         */
        private int sort;
        private String specsId;
        private String specsName;
        /**
         * The values of this spec dimension; the list reference is kept as given and is null until
         * set.
         */
        private List<SpecsValListBean> specsValList;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSpecsId() {
            return goodsSpecsId;
        }

        public int getSort() {
            return sort;
        }

        public String getSpecsId() {
            return specsId;
        }

        public String getSpecsName() {
            return specsName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are visible to every holder of this bean.
         */
        public List<SpecsValListBean> getSpecsValList() {
            return specsValList;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSpecsId(String goodsSpecsId) {
            this.goodsSpecsId = goodsSpecsId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public void setSpecsValList(List<SpecsValListBean> specsValList) {
            this.specsValList = specsValList;
        }

        /**
         * One allowed value of a spec dimension; it carries its own goodsSpecsId field, set
         * independently of the enclosing GoodsSpecsListBean's field of the same name, so the two
         * are not kept equal by this code.
         */
        public static class SpecsValListBean {
            private String goodsSpecsId;
            /**
             * sort defaults to 0 like the other primitive sort fields and is only stored, never
             * applied.
             */
            private int sort;
            private String specsValId;
            private String specsValName;

            public String getGoodsSpecsId() {
                return goodsSpecsId;
            }

            public int getSort() {
                return sort;
            }

            public String getSpecsValId() {
                return specsValId;
            }

            public String getSpecsValName() {
                return specsValName;
            }

            public void setGoodsSpecsId(String goodsSpecsId) {
                this.goodsSpecsId = goodsSpecsId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSpecsValId(String specsValId) {
                this.specsValId = specsValId;
            }

            public void setSpecsValName(String specsValName) {
                this.specsValName = specsValName;
            }
        }
    }

    /**
     * One spec value as it applies to a particular SKU, holding the SKU's id and name together
     * with the spec's id, the spec name and the chosen value's id and name, so a caller can show a
     * SKU's choices without a lookup in goodsSpecsList.
     */
    public static class GoodsSkuMmSpecsValListBean {
        private String goodsSkuId;
        private String goodsSkuName;
        /**
         * goodsSpecsId and specsValId carry the same field names as in GoodsSpecsListBean and
         * SpecsValListBean, which is what lets a caller match a SKU's choices against the spec
         * lists; no matching code lives here.
         */
        private String goodsSpecsId;
        private String specsName;
        private String specsValId;
        private String specsValName;

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public String getGoodsSpecsId() {
            return goodsSpecsId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public String getSpecsValId() {
            return specsValId;
        }

        public String getSpecsValName() {
            return specsValName;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public void setGoodsSpecsId(String goodsSpecsId) {
            this.goodsSpecsId = goodsSpecsId;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public void setSpecsValId(String specsValId) {
            this.specsValId = specsValId;
        }

        public void setSpecsValName(String specsValName) {
            this.specsValName = specsValName;
        }
    }

    /**
     * One sellable variant of a goods record, with its prices, images, stock and the spec values
     * it combines in goodsSkuMmSpecsValList.
     */
    public static class GoodsSkuBean {
        private String goodsId;
        private String goodsName;
        private String goodsSkuCode;
        private String goodsSkuId;
        private String goodsSkuName;
        /**
         * marketingPrice, proposalPrice and svipPrice are Strings, while buyPrice, rebatePrice and
         * billRebateMoney are boxed Longs, so price handling differs by field: the String ones
         * need parsing, the Long ones need a null check before unboxing.
         */
        private String marketingPrice;
        private String proposalPrice;
        /**
         * buyPrice is nullable; long p = sku.getBuyPrice() throws NullPointerException when it was
         * never set, while sku.getBuyPrice() != null guards that case.
         */
        private Long buyPrice;
        private String svipPrice;
        /**
         * priceType and priceTypeLabel are primitive ints with no constants here, so an unset
         * value reads 0.
         */
        private int priceType;
        private int priceTypeLabel;
        private Long rebatePrice;
        private String imageKey;
        private String imageUrl;
        /**
         * objectKey and objectUrl sit alongside imageKey and imageUrl as a second key/URL pair;
         * each pair is set independently and nothing here links them.
         */
        private String objectKey;
        private String objectUrl;
        /**
         * singleNum is a boxed Integer, so null is possible, unlike stockNum which is a primitive
         * long that reads 0 when absent.
         */
        private Integer singleNum;
        /**
         * stockNum is a primitive long, so an unset SKU reads 0L and looks the same as one with
         * zero stock.
         */
        private long stockNum;
        /**
         * isShowGoodsRebateLabel is an int flag with no constants defined here, so callers decide
         * which values mean the label is shown.
         */
        private int isShowGoodsRebateLabel;
        private Long billRebateMoney;
        /**
         * Per-SKU activity data held as its own bean; it is null until set and no method here
         * reads into it.
         */
        private GoodsSkuActivityBean goodsSkuActivity;
        /**
         * Spec values this SKU combines; the list is stored by reference and may be null or empty.
         */
        private List<GoodsSkuMmSpecsValListBean> goodsSkuMmSpecsValList;

        public Long getBillRebateMoney() {
            return billRebateMoney;
        }

        public Long getBuyPrice() {
            return buyPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public GoodsSkuActivityBean getGoodsSkuActivity() {
            return goodsSkuActivity;
        }

        public String getGoodsSkuCode() {
            return goodsSkuCode;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        /**
         * Returns the stored list itself, so edits through the returned reference change this
         * SKU's data for every holder.
         */
        public List<GoodsSkuMmSpecsValListBean> getGoodsSkuMmSpecsValList() {
            return goodsSkuMmSpecsValList;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsShowGoodsRebateLabel() {
            return isShowGoodsRebateLabel;
        }

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public String getObjectUrl() {
            return objectUrl;
        }

        public int getPriceType() {
            return priceType;
        }

        public int getPriceTypeLabel() {
            return priceTypeLabel;
        }

        public String getProposalPrice() {
            return proposalPrice;
        }

        public Long getRebatePrice() {
            return rebatePrice;
        }

        /**
         * Returns the boxed singleNum; callers should null-check it before arithmetic.
         */
        public Integer getSingleNum() {
            return singleNum;
        }

        public long getStockNum() {
            return stockNum;
        }

        public String getSvipPrice() {
            return svipPrice;
        }

        public void setBillRebateMoney(Long billRebateMoney) {
            this.billRebateMoney = billRebateMoney;
        }

        public void setBuyPrice(Long buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSkuActivity(GoodsSkuActivityBean goodsSkuActivity) {
            this.goodsSkuActivity = goodsSkuActivity;
        }

        public void setGoodsSkuCode(String goodsSkuCode) {
            this.goodsSkuCode = goodsSkuCode;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setGoodsSkuMmSpecsValList(List<GoodsSkuMmSpecsValListBean> goodsSkuMmSpecsValList) {
            this.goodsSkuMmSpecsValList = goodsSkuMmSpecsValList;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public void setImageKey(String imageKey) {
            this.imageKey = imageKey;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
            this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
        }

        public void setMarketingPrice(String marketingPrice) {
            this.marketingPrice = marketingPrice;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public void setObjectUrl(String objectUrl) {
            this.objectUrl = objectUrl;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setPriceTypeLabel(int priceTypeLabel) {
            this.priceTypeLabel = priceTypeLabel;
        }

        public void setProposalPrice(String proposalPrice) {
            this.proposalPrice = proposalPrice;
        }

        public void setRebatePrice(Long rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public void setSingleNum(Integer singleNum) {
            this.singleNum = singleNum;
        }

        public void setStockNum(long stockNum) {
            this.stockNum = stockNum;
        }

        public void setSvipPrice(String svipPrice) {
            this.svipPrice = svipPrice;
        }

    }

    /**
     * One gallery image entry; goodsId is a String here, and goodsType is an Object rather than
     * the int used in GoodsDetailListBean.
     */
    public static class GoodsImagesListBean {
        private String goodsId;
        /**
         * Because goodsType is an Object, comparing it with GoodsDetailListBean's int goodsType
         * needs a type check and conversion by the caller.
         */
        private Object goodsType;
        private String imageKey;
        private String imageUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public Object getGoodsType() {
            return goodsType;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(Object goodsType) {
            this.goodsType = goodsType;
        }

        public void setImageKey(String imageKey) {
            this.imageKey = imageKey;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }


    /**
     * Store details attached to a goods record; scores, coordinates and opening hours are all held
     * as Strings, so any numeric or time handling happens in the caller.
     */
    public static class StoreInfoBean {
        private String address;
        /**
         * buyerServiceScore, goodsDescScore and logisticsServiceScore are text, so no range is
         * enforced here and parsing them may fail for non-numeric content.
         */
        private String buyerServiceScore;
        private String cityCode;
        private String cityName;
        private String goodsDescScore;
        /**
         * The store id lives in a field named id, but its accessors are getStoreId and setStoreId,
         * so code that looks for the value by the field name sees id while code that goes through
         * accessors sees storeId.
         */
        private String id;
        private String logisticsServiceScore;
        /**
         * Opening hours are two independent Strings; nothing here checks their format or that the
         * start comes before the end.
         */
        private String openingHoursEnd;
        private String openingHoursStart;
        private String salesDesc;
        private String shortName;
        /**
         * Latitude and longitude are Strings set independently, so a store can have one without
         * the other; callers must parse and check both before using them as coordinates.
         */
        private String storeLat;
        private String storeLon;
        private String storeName;
        /**
         * storeLogo uses the shared FileBean type from the common package rather than a key/URL
         * pair like the image beans in this class.
         */
        private FileBean storeLogo;
        /**
         * Per-category score list for the store; the reference is kept as given and is null until
         * set.
         */
        private List<StoreScoreBean> storeCategoryAvgList;

        public String getAddress() {
            return address;
        }

        public String getBuyerServiceScore() {
            return buyerServiceScore;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getGoodsDescScore() {
            return goodsDescScore;
        }

        public String getLogisticsServiceScore() {
            return logisticsServiceScore;
        }

        public String getOpeningHoursEnd() {
            return openingHoursEnd;
        }

        public String getOpeningHoursStart() {
            return openingHoursStart;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public String getShortName() {
            return shortName;
        }

        public List<StoreScoreBean> getStoreCategoryAvgList() {
            return storeCategoryAvgList;
        }

        /**
         * Returns the id field; there is no separate storeId field in this class.
         */
        public String getStoreId() {
            return id;
        }

        public String getStoreLat() {
            return storeLat;
        }

        public FileBean getStoreLogo() {
            return storeLogo;
        }

        public String getStoreLon() {
            return storeLon;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBuyerServiceScore(String buyerServiceScore) {
            this.buyerServiceScore = buyerServiceScore;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setGoodsDescScore(String goodsDescScore) {
            this.goodsDescScore = goodsDescScore;
        }

        public void setLogisticsServiceScore(String logisticsServiceScore) {
            this.logisticsServiceScore = logisticsServiceScore;
        }

        public void setOpeningHoursEnd(String openingHoursEnd) {
            this.openingHoursEnd = openingHoursEnd;
        }

        public void setOpeningHoursStart(String openingHoursStart) {
            this.openingHoursStart = openingHoursStart;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setStoreCategoryAvgList(List<StoreScoreBean> storeCategoryAvgList) {
            this.storeCategoryAvgList = storeCategoryAvgList;
        }

        /**
         * Writes the id field, so this setter and getStoreId are the only accessors of that field.
         */
        public void setStoreId(String id) {
            this.id = id;
        }

        public void setStoreLat(String storeLat) {
            this.storeLat = storeLat;
        }

        public void setStoreLogo(FileBean storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreLon(String storeLon) {
            this.storeLon = storeLon;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
