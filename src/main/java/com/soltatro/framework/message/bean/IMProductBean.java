/*
 * Carries the goods details shown in an IM product message; Lombok generates only getters and
 * setters, so instances are filled field by field.
 */
package com.soltatro.framework.message.bean;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class IMProductBean {
    private Long goodsId;
    private String imageUrl;
    /**
     * Prices are boxed Longs, so an unset price is null rather than zero.
     */
    private Long marketingPrice;
    private String goodsName;
    private int stockNum;
    private ImProductActivityBean goodsSkuActivity;
    private Long proposalPrice;
    private Long svipPrice;
    private String objectUrl;
    private List<GoodsInfoBean.GoodsSkuMmSpecsValListBean> goodsSkuMmSpecsValList;
}
