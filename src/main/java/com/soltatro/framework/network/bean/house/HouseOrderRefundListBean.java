/*
 * Describes one refund entry: its state, date, a BigDecimal number, action buttons, the refund id
 * and the refunded goods items.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class HouseOrderRefundListBean {
    private String stateName;
    private String createDate;
    private BigDecimal number;
    private List<ButtonBean> buttonList;
    private String orderRefundId;
    /**
     * The refunded items reuse the eshop OrderGoodsBean type.
     */
    private List<OrderGoodsBean> orderRefundItemList;
}
