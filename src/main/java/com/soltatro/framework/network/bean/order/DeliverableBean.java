/*
 * One order item with counts, price, goods display fields and a list of SendGoodsStateBean states;
 * Lombok @Data generates its accessors.
 */
package com.soltatro.framework.network.bean.order;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class DeliverableBean {
    private int isSendOrder;
    private boolean select;
    /**
     * selectCount, surplusCount and showCount are BigDecimal, so fractional counts stay exact,
     * while price is a Long object that can be null.
     */
    private BigDecimal selectCount;
    private Long price;
    private String orderItemId;
    private BigDecimal surplusCount;
    private String goodsImage;
    private String goodsName;
    private BigDecimal showCount;
    private String unitName;
    private String specsVal;
    private String orderRemark;
    private int isAllSubmitForm;
    private String goodsId;
    private List<SendGoodsStateBean> detailStateList;
    private String refundId;
    private String rectifyId;
}
