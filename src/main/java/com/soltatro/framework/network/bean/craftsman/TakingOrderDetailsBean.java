/*
 * Carries an order's identifiers, an address, three money amounts and its goods lines.
 */
package com.soltatro.framework.network.bean.craftsman;

import java.util.List;

import lombok.Data;

@Data
public class TakingOrderDetailsBean {
    /**
     * The amounts are boxed Long and can be null; unboxing a null one throws NullPointerException.
     */
    private Long totalPrice;
    private Long refundMoney;
    private Long warrantyMoney;
    private String orderNumber;
    private String orderId;
    private String houseId;
    private String consigneeAddress;
    private List<TakingOrderGoodsInfoBean> goodsList;
}
