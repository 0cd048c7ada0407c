/*
 * Pairs an order item id with a BigDecimal send count.
 */
package com.soltatro.framework.network.bean.order.po;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class SendOrderItemBean {
    private String orderItemId;
    private BigDecimal sendCount;
}
