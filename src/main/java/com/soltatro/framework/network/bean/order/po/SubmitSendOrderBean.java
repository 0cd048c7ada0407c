/*
 * Outer request level: a house id over SendOrderBean entries, each of which holds
 * SendOrderItemBean items.
 */
package com.soltatro.framework.network.bean.order.po;

import java.util.List;

import lombok.Data;

@Data
public class SubmitSendOrderBean {
    private String houseId;
    private List<SendOrderBean> orderList;
}
