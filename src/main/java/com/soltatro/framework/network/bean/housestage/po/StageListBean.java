/*
 * Write-only pairing of one stage id with a list of goods ids.
 */
package com.soltatro.framework.network.bean.housestage.po;

import java.util.List;

public class StageListBean {
    private String stageId;
    private List<String> goodsIds;

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    /**
     * Stores the caller's list reference as given, without copying it.
     */
    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
