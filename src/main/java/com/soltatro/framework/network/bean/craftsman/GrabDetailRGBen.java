/*
 * Holds remark, order number and release time strings, an int isBillingOrder flag and a list of
 * eshop OrderGoodsBean entries.
 */
package com.soltatro.framework.network.bean.craftsman;

import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;

import java.util.List;

import lombok.Data;

@Data
public class GrabDetailRGBen {
    private String remark;
    private String orderNumber;
    private int isBillingOrder;
    private String releaseTime;
    private List<OrderGoodsBean> orderDetailList;
}
