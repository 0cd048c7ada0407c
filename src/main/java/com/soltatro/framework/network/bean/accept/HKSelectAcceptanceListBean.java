/*
 * Holds an int type and a list of goods groups; each nested group pairs a goods name and an
 * iconClick flag with AcceptListBean entries.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class HKSelectAcceptanceListBean {
    private int type;
    private List<GoodsListBean> goodsList;

    @Data
    public static class GoodsListBean {
        private List<AcceptListBean> acceptList;
        private boolean iconClick;
        private String goodsName;
    }
}
