/*
 * One SKU as offered in a sales activity: ids tying it to the activity, the goods and the SKU, the
 * activity and marketing prices, stock, a per-person limit and timing. All of it sits in plain
 * fields behind hand-written getters and setters, with no logic. Nothing here checks one field
 * against another, so stockNum, singleNum and number are independent ints, and endDate and
 * residueDate are stored side by side with no link kept between them. Prices stay strings and are
 * never parsed in this class.
 */
package com.soltatro.framework.network.bean.eshop;

public class GoodsSkuActivityBean {
    private String activityGoodsId;//活动商品id
    private String activityId;//活动id
    private String activityPrice;//活动价
    /**
     * Three SKU id fields are kept apart here, activitySkuId, goodsSkuId and skuId; the class
     * never copies one into another, so each must be set on its own.
     */
    private String activitySkuId;//活动商品skuid
    private String endDate;//结束时间
    private String goodsId;//商品id
    private String goodsSkuId;//商品skuid
    private String goodsSkuName;//商品skuName
    private String id;
    private String imageKey;
    private String imageUrl;
    private String marketingPrice;

    private int number;

    /**
     * A long that reads 0 when unset; it is stored independently of the string endDate, and
     * nothing in this class updates it over time.
     */
    private long residueDate;//剩余抢购时间

    /**
     * Reads 0 when unset, and no check here keeps it at or below stockNum.
     */
    private int singleNum;//每人限购数量
    private String skuId;
    private int stockNum;//库存
    /**
     * Only the code 1 is described; any other int is stored unchanged.
     */
    private int typeCode;// 1商品活动表
    private String unitName;
    private String userGroupId;

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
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

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public int getNumber() {
        return number;
    }

    public long getResidueDate() {
        return residueDate;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActivitySkuId(String activitySkuId) {
        this.activitySkuId = activitySkuId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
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

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Stores the value exactly as given, with no unit conversion and no check for negative values.
     */
    public void setResidueDate(long residueDate) {
        this.residueDate = residueDate;
    }

    public void setSingleNum(int singleNum) {
        this.singleNum = singleNum;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Accepts any int; no check limits it to the described code.
     */
    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
}
