/*
 * Pairs a goods name with its list of AcceptListBean entries.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class ResultAcceptanceListBean {
    private List<AcceptListBean> acceptList;
    private String goodsName;
}
