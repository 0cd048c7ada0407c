/*
 * Holds a stage list, an order id, a handled flag and a goods list, all readable through getters
 * only.
 */
package com.soltatro.framework.network.bean.housestage;

import com.soltatro.framework.network.bean.config.GoodsBean;

import java.util.List;

/**
 * StageBean is not imported, so it resolves from this housestage package.
 */
public class AllotBuyGoodsBean {
    private List<StageBean> stageList;
    private String orderId;
    private int isHandle;
    private List<GoodsBean> goodsList;

    public List<StageBean> getStageList() {
        return stageList;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getIsHandle() {
        return isHandle;
    }

    /**
     * Returns the stored goods list reference itself, not a copy.
     */
    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }
}
