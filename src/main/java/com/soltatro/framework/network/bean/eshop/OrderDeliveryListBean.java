/*
 * Describes one delivery of an order: ids and names, store data, a send time, money totals, a sign
 * state and its goods.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class OrderDeliveryListBean {
    private String number;
    private String stateName;
    private String orderDeliveryId;
    private String storeType;
    private String sendTime;
    private String storeName;
    /**
     * The three money fields are nullable Long values, not primitives.
     */
    private Long totalMoney;
    private Long couponMoney;
    private Long totalPayPrice;
    private String orderStatusName;
    private int signState;
    private List<OrderGoodsBean> orderGoodsList;
}
