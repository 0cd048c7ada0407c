/*
 * Describes one search hit: an image, a name, three nullable Long prices, a type code, a number
 * and a goods id.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class GoodsSearchBean {
    private String imageUrl;
    private String goodsName;
    private Long activityPrice;
    private Long svipPrice;
    private Long marketingPrice;
    private int typeCode;
    private String number;
    private Long goodsId;
}
