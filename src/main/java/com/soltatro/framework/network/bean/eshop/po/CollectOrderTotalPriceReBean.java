/*
 * Holds a SKU id with an int count as a mutable pair; until set, goodsSkuId is null and shopCount
 * is 0.
 */
package com.soltatro.framework.network.bean.eshop.po;

public class CollectOrderTotalPriceReBean {
    private String goodsSkuId;

    private int shopCount;

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }
}
