/*
 * Write-only pairing of a goods SKU id with a quantity.
 */
package com.soltatro.framework.network.bean.materials.po;

import java.math.BigDecimal;

public class CheckGoodsSkuBean {
    private String goodsSkuId;
    /**
     * BigDecimal holds fractional amounts exactly, which a double does not.
     */
    private BigDecimal num;

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
