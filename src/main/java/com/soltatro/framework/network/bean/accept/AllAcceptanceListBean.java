/*
 * Groups SingleAcceptanceListBean entries under a goods name with a boolean iconClick flag.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class AllAcceptanceListBean {
    private List<SingleAcceptanceListBean> acceptFormList;
    private String goodsName;
    private boolean iconClick;
}
