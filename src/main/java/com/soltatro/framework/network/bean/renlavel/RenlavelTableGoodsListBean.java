/*
 * Carries one goods line of a renlavel result table. It has private fields, each with a plain
 * getter and setter, and no validation or derived values, so the table shows exactly what the
 * caller set.
 */
package com.soltatro.framework.network.bean.renlavel;

/**
 * Goods row in the renlavel result table, tied to a calculation result and an acceptance form.
 * Every ID here is a Long and may be null.
 */
public class RenlavelTableGoodsListBean {
    private Long renlavelResultId;//	计算结果结果ID
    private Long acceptFormId;//	验收单ID
    private Long goodsId;//	商品ID
    private String goodsName;//	商品名称
    private String unitName;//	商品售卖单位名称
    private String specsVal;//	规格
    /**
     * The image is a plain URL string here, not a FileBean as in the matching-goods row, so moving
     * an image between the two beans needs a conversion.
     */
    private String goodsImage;//	图片URL
    /**
     * Nullable like the IDs. No total is computed from price and shopCount, so a caller multiplies
     * them itself: price 1200 with shopCount 3 gives 3600.
     */
    private Long price;//	售卖单价
    /**
     * A primitive int, so an unset count reads 0 rather than null.
     */
    private int shopCount;//	购买数量

    public Long getAcceptFormId() {
        return acceptFormId;
    }

    public Long getRenlavelResultId() {
        return renlavelResultId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getPrice() {
        return price;
    }

    public int getShopCount() {
        return shopCount;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAcceptFormId(Long acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    public void setRenlavelResultId(Long renlavelResultId) {
        this.renlavelResultId = renlavelResultId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
