/*
 * Plain mutable holder for one goods SKU line tied to a house and a check entry, with names, image
 * data and two decimal quantities. The getters and setters only read and overwrite the fields, and
 * CheckGoodsItemUserBean carries a list of these.
 */
package com.soltatro.framework.network.bean.materials;

import java.math.BigDecimal;

public class InventoryMaterialsBean {

    private String artisanId;//审核的申请单新增库存 工匠编号
    private String checkGoodsId;// check_goods 编号
    private String goodsId;// goods 编号
    private String goodsSkuId;// goods_sku 编号
    private String goodsSkuName;//商品规格名称
    private String houseId;// 房子 编号
    /**
     * Stored next to imageUrl; the two setters fill them separately, so neither value is derived
     * from the other here.
     */
    private String imageKey;//商品规格图片key
    private String imageUrl;//商品规格图片
    /**
     * BigDecimal keeps fractional amounts exact; the field is null until set, so arithmetic on it
     * needs a null check first.
     */
    private BigDecimal mayCount;// 可领用 数量
    /**
     * Compare it with mayCount through compareTo rather than equals, since BigDecimal equals also
     * compares scale: 2.0 and 2.00 are not equal under equals, but compareTo returns 0 for them.
     */
    private BigDecimal number;// 新增数量
    private String specsValName;//商品规格值名称

    public String getArtisanId() {
        return artisanId;
    }

    public String getCheckGoodsId() {
        return checkGoodsId;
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

    public String getHouseId() {
        return houseId;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getMayCount() {
        return mayCount;
    }

    public BigDecimal getNumber() {
        return number;
    }

    public String getSpecsValName() {
        return specsValName;
    }

    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }

    public void setCheckGoodsId(String checkGoodsId) {
        this.checkGoodsId = checkGoodsId;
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

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMayCount(BigDecimal mayCount) {
        this.mayCount = mayCount;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public void setSpecsValName(String specsValName) {
        this.specsValName = specsValName;
    }
}
