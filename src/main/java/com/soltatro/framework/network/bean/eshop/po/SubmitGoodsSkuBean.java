/*
 * Describes one SKU line of an order submission: the SKU id, an int quantity, cart, activity and
 * user group ids, and a list of paid service price ids. GoodsOrderPoBean holds a list of these,
 * and every field is read and written through plain accessors.
 */
package com.soltatro.framework.network.bean.eshop.po;

import java.util.List;

public class SubmitGoodsSkuBean {
    private String activityId;

    private String cartId;

    private List<String> goodsPaidServicePriceIds;

    private String goodsSkuId;

    /**
     * Primitive int, so a line whose count was never set reports 0.
     */
    private int shopCount;

    private String userGroupId;

    public String getActivityId() {
        return activityId;
    }

    public String getCartId() {
        return cartId;
    }

    public List<String> getGoodsPaidServicePriceId() {
        return goodsPaidServicePriceIds;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getShopCount() {
        return shopCount;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setGoodsPaidServicePriceId(List<String> goodsPaidServicePriceIds) {
        this.goodsPaidServicePriceIds = goodsPaidServicePriceIds;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
}
