/*
 * Brand entry with Lombok getters and setters; the selection flag starts false and is read by
 * isSelect().
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GoodsBrandListBean {

    /*品牌编码*/
    private String brandCode;

    /*品牌Id*/
    private Long brandId;

    /*品牌名称*/
    private String brandName;

    /*是否选中*/
    private boolean isSelect;
}
