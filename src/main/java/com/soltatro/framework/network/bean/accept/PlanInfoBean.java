/*
 * Mirrors DesignInfoBean's fields, except that it carries one DesignInfoBean.ImagesBean instead of
 * a list.
 */
package com.soltatro.framework.network.bean.accept;

import lombok.Data;

@Data
public class PlanInfoBean {
    private int state;
    private String address;
    private String square;
    private DesignInfoBean.ImagesBean image;
    private String remark;
    private String buyAgainGoodsId;
    private String addressId;
}
