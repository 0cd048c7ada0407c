package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceSceneGoodsBean implements Serializable {
    /**
     * goodsId 商品id
     * goodsName 商品名称
     * imageUrl 商品图标
     * marketingPrice 积分价格
     * priceType 积分商品类型	1=限时积分价格 2=日常积分价格
     * activityPrice 限时积分价格
     * unitName 商品单位
     */
    private long activityPrice;
    private String goodsId;
    private String goodsName;
    private String imageUrl;
    private long marketingPrice;
    /**
     * Per the comment above, 1 means the limited-time price in activityPrice applies and 2 means
     * the daily price.
     */
    private long priceType;
    private long svipPrice;
    private String unitName;

}
