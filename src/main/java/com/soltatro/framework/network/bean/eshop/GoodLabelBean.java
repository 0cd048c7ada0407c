/*
 * Goods label data; Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class GoodLabelBean {

    private String  labelId;//商品标签Id
    private String  labelName;//商品标签名称
    private int     labelNum;//商品标签数量标识
    private boolean isSelect;
}
