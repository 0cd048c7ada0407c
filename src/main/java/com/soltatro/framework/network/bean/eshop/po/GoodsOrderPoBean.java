/*
 * Groups the fields of one goods order: an address id, two remark strings, a list of
 * SubmitGoodsSkuBean lines, a match id, an int source code and a source data id. Each field has a
 * plain getter and setter with no checks, so callers set the values and read them back unchanged.
 */
package com.soltatro.framework.network.bean.eshop.po;

import java.util.List;

public class GoodsOrderPoBean {
    private String addressId;

    private String goodsOrderRemarks;

    private List<SubmitGoodsSkuBean> goodsSkuList;

    private String manualOrderRemarks;

    /**
     * Boxed Long, so it stays null when never set, unlike orderSource, which reads as 0.
     */
    private Long matchId;

    private int orderSource;

    private String sourceDataId;

    public String getAddressId() {
        return addressId;
    }

    public String getGoodsOrderRemarks() {
        return goodsOrderRemarks;
    }

    public List<SubmitGoodsSkuBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public String getManualOrderRemarks() {
        return manualOrderRemarks;
    }

    public Long getMatchId() {
        return matchId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public String getSourceDataId() {
        return sourceDataId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodsOrderRemarks(String goodsOrderRemarks) {
        this.goodsOrderRemarks = goodsOrderRemarks;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getGoodsSkuList.
     */
    public void setGoodsSkuList(List<SubmitGoodsSkuBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setManualOrderRemarks(String manualOrderRemarks) {
        this.manualOrderRemarks = manualOrderRemarks;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setSourceDataId(String sourceDataId) {
        this.sourceDataId = sourceDataId;
    }
}
