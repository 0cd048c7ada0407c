/*
 * Pairs one goods record with its list of process entries, through plain getters and setters with
 * no logic.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class GoodDetailBean {

    private GoodsInfoBean goodsInfo;//商品信息
    private List<TechnologyInfo> technologyInfoList;//工艺信息

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public List<TechnologyInfo> getTechnologyInfoList() {
        return technologyInfoList;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Stores the caller's list itself, not a copy; the field stays null until this is called.
     */
    public void setTechnologyInfoList(List<TechnologyInfo> technologyInfoList) {
        this.technologyInfoList = technologyInfoList;
    }
}
