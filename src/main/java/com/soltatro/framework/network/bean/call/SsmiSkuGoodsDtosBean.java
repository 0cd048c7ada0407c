/*
 * Lombok-generated accessors carry one goods item of a SKU: ids, name, unit and marketing price.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

@Data
public class SsmiSkuGoodsDtosBean implements Serializable {

    private String goodsName;
    private Long marketingPrice;
    private String ssmiId;
    private String unitName;
    private String goodsId;
}
