/*
 * Holds one order id and house id together with its SendOrderItemBean items.
 */
package com.soltatro.framework.network.bean.order.po;

import java.util.List;

import lombok.Data;

@Data
public class SendOrderBean {
    private String houseId;
    private List<SendOrderItemBean> orderItemList;
    private String orderId;
}
