package com.soltatro.framework.network.bean.billing;

import lombok.Data;

/**
 * 查看领料单详情需要的数据
 */
@Data
public class LookBillingDetailsBean {
    /**
     * 需求量
     */
    private Integer needQuantity;
    /**
     * 入库套餐 (单位包装数量)
     */
    private String packQuantityStr;
    /**
     * 售卖单位
     */
    private String saleUnit;
    /**
     * 规格
     */
    private String specsStr;
    /**
     * 货品ID
     */
    private Long virtualGoodsId;
}
