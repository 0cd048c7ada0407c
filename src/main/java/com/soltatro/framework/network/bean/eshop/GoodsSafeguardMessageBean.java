/*
 * Titled group of icon-tab items; Lombok @Data generates the accessors, and an unset category type
 * reads 0, self-operated.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class GoodsSafeguardMessageBean {
    private int                     categoryGoodsType;//商品类目类型(0=自营, 1=非自营)
    private List<GoodsTabItemBean> goodsIconConfigList;//具体商品信息
    private String                  title;//标题
}
