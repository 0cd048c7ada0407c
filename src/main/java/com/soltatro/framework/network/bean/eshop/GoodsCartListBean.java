/*
 * One shopping-cart line: the goods and SKU it points to, the quantity, several price fields,
 * chosen paid services and display flags. Everything sits in plain fields behind hand-written
 * getters and setters, with no checks and no logic. Prices are kept as strings and are never
 * parsed or compared here, so any arithmetic on them happens in callers. The selection flag is
 * read through isSelect() and written through setSelect(boolean), the same pair of names the
 * Lombok beans in this package expose for their boolean selection fields.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

/**
 * 购物车信息
 */

public class GoodsCartListBean {

    private String activityId;//活动id
    private String activityPrice;//活动价
    /**
     * Boxed, so it is null until set; unboxing a null value into a long throws
     * NullPointerException, so callers must check it first.
     */
    private Long billRebateMoney;       //可返利金额,为账单预返
    private String endPrice;//结算价
    private String failureCause;//失效原因
    private String flashSaleEndDate;//秒杀结束时间
    private String goodsCode;//商品编码
    private String goodsId;//商品id
    private String goodsName;//商品名称
    /**
     * Only ids are held here, while paidServicePriceList holds the service row objects; nothing in
     * this class keeps the two lists in step, so each must be set on its own.
     */
    private List<String> goodsPaidServicePriceIds; //已选的付费服务项ID
    private String goodsSkuId;//货品id
    private String id;//购物车id
    private String imageKey;//图片Key
    private String imageUrl;//图片路径
    /**
     * Left unset it reads 0, which by the listed codes means not next-day delivery.
     */
    private int isNextDayArrive;//是否次日达 0=否 1=是
    /**
     * Starts false; it changes only through setSelect(boolean).
     */
    private boolean isSelect;
    private int isShowGoodsRebateLabel;//是否显示返利标签
    private String marketingPrice;//基础价
    private List<PaidSpecsValBean> paidServicePriceList;//付费服务项目行数据
    /**
     * An unset value reads 0, the base price code, so a line whose type was never set still reads
     * as base priced.
     */
    private int priceType;//价格类型(0=基础价, 1=秒杀价)
    /**
     * Kept apart from priceType: this picks one of four display labels, while priceType only tells
     * base price from flash-sale price; an unset value reads 0, no label.
     */
    private int priceTypeLabel;//价格类型标签（ 0=无, 1=秒杀, 2=会员价,3=拼团）
    private String proposalPrice;//标准价
    /**
     * The setter accepts any int, and no bound against stockNum or zero is kept here.
     */
    private int shopCount;//购买数量
    private String specsVal;//商品规格名称
    /**
     * An unset value also reads 0, which the field comment treats as out of stock, so it must be
     * set before any stock check.
     */
    private int stockNum;//商品库存数量(0=无库存)
    private String svipPrice;
    private String userGroupId;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public Long getBillRebateMoney() {
        return billRebateMoney;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getFlashSaleEndDate() {
        return flashSaleEndDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getGoodsPaidServicePriceIds() {
        return goodsPaidServicePriceIds;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsNextDayArrive() {
        return isNextDayArrive;
    }

    public int getIsShowGoodsRebateLabel() {
        return isShowGoodsRebateLabel;
    }

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public List<PaidSpecsValBean> getPaidServicePriceList() {
        return paidServicePriceList;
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

    public int getShopCount() {
        return shopCount;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setBillRebateMoney(Long billRebateMoney) {
        this.billRebateMoney = billRebateMoney;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setFlashSaleEndDate(String flashSaleEndDate) {
        this.flashSaleEndDate = flashSaleEndDate;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPaidServicePriceIds(List<String> goodsPaidServicePriceIds) {
        this.goodsPaidServicePriceIds = goodsPaidServicePriceIds;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNextDayArrive(int isNextDayArrive) {
        this.isNextDayArrive = isNextDayArrive;
    }

    public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
        this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
    }

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    /**
     * Stores the given list by reference, so later changes to that list show through the getter;
     * null is accepted.
     */
    public void setPaidServicePriceList(List<PaidSpecsValBean> paidServicePriceList) {
        this.paidServicePriceList = paidServicePriceList;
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

    /**
     * Writes the isSelect field; the parameter is named select, so no this qualifier is needed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
}
