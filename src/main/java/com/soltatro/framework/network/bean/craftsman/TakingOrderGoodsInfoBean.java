/*
 * Describes one goods line of an order: product display data, several counts, a unit price and
 * action buttons.
 */
package com.soltatro.framework.network.bean.craftsman;

import com.soltatro.framework.network.bean.common.ButtonBean;

import java.util.List;

import lombok.Data;

@Data
public class TakingOrderGoodsInfoBean {
    private String goodsImage;
    private String goodsName;
    private String specsVal;
    private int receiveCount;
    private String unitName;
    private int returnCount;
    /**
     * price is a nullable Long, unlike the int counts, which read 0 when unset.
     */
    private Long price;
    private int shopCount;
    private List<ButtonBean> buttonList;
    private String orderItemId;
}
