/*
 * Write-only request filled by setters: the ints forceChange, storeChangeMode and isMulti, a match
 * result id, and a list of ConfirmChangeOnePo pairs, each tying a virtual goods id to a goods SKU
 * id. There are no getters, so nothing in the class reads these values back.
 */
package com.soltatro.framework.network.bean.renlavel.po;

import java.util.List;

public class RenlavelConfirmChangePo {
    /**
     * The int fields read 0 until they are set.
     */
    private int forceChange;
    private int storeChangeMode;
    private int isMulti;
    /**
     * A primitive long, so it is 0 when unset; RenlavelMatchingBean exposes the same value as a
     * nullable Long.
     */
    private long renlavelMatchResultId;
    private List<ConfirmChangeOnePo> changeGoods;

    /**
     * Static nested, so pairs are built without an outer instance; both of its ids are primitive
     * longs that default to 0.
     */
    public static class ConfirmChangeOnePo {
        private long virtualGoodsId;
        private long goodsSkuId;

        public void setVirtualGoodsId(long virtualGoodsId) {
            this.virtualGoodsId = virtualGoodsId;
        }

        public void setGoodsSkuId(long goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }
    }

    public void setForceChange(int forceChange) {
        this.forceChange = forceChange;
    }

    public void setStoreChangeMode(int storeChangeMode) {
        this.storeChangeMode = storeChangeMode;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public void setRenlavelMatchResultId(long renlavelMatchResultId) {
        this.renlavelMatchResultId = renlavelMatchResultId;
    }

    public void setChangeGoods(List<ConfirmChangeOnePo> changeGoods) {
        this.changeGoods = changeGoods;
    }
}
