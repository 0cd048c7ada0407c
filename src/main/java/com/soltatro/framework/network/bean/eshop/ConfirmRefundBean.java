/*
 * Holds the data for confirming a refund: the refund amount with lower and upper edit bounds,
 * separate freight, porterage and floating amounts, the refunded goods as one item or as a list,
 * the reason choices, and two display texts. Every accessor stores and returns values unchanged.
 * Nothing here checks that refundMoney lies between minEditMoney and maxEditMoney, or that the
 * separate amounts add up to it.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class ConfirmRefundBean {

    private Long floatingMoney;
    private Long freightMoney;
    /**
     * A single refunded item kept next to goodsList. The two are set independently, and this class
     * does not keep them consistent.
     */
    private RefundGoodsBean goods;
    private List<RefundGoodsBean> goodsList;

    /**
     * 是否可编辑退款金额（0-不可编辑，1-可编辑）
     */
    private int isEditMoney;
    //是否展示退款商品
    private int isShowRefundList;
    /**
     * Boxed, so null when unset. Unboxing a null bound throws NullPointerException, which matters
     * whenever an entered amount is compared against minEditMoney or maxEditMoney.
     */
    private Long maxEditMoney;
    private Long minEditMoney;
    /**
     * An int whose values are not defined in this class; it reads 0 when never set.
     */
    private int orderType;
    private Long porterageMoney;
    //文案
    private String prolongTip;
    /**
     * Null until set, so unlike the int flags, an absent amount can be told apart from an amount
     * of zero.
     */
    private Long refundMoney;
    //退款原因列表
    private List<RefundReasonBean> refundReasonList;
    //文案
    private String volatilityTip;

    public Long getFloatingMoney() {
        return floatingMoney;
    }

    public Long getFreightMoney() {
        return freightMoney;
    }

    public RefundGoodsBean getGoods() {
        return goods;
    }

    public List<RefundGoodsBean> getGoodsList() {
        return goodsList;
    }

    public int getIsEditMoney() {
        return isEditMoney;
    }

    public int getIsShowRefundList() {
        return isShowRefundList;
    }

    public Long getMaxEditMoney() {
        return maxEditMoney;
    }

    public Long getMinEditMoney() {
        return minEditMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public Long getPorterageMoney() {
        return porterageMoney;
    }

    public String getProlongTip() {
        return prolongTip;
    }

    public Long getRefundMoney() {
        return refundMoney;
    }

    public List<RefundReasonBean> getRefundReasonList() {
        return refundReasonList;
    }

    public String getVolatilityTip() {
        return volatilityTip;
    }

    public void setFloatingMoney(Long floatingMoney) {
        this.floatingMoney = floatingMoney;
    }

    public void setFreightMoney(Long freightMoney) {
        this.freightMoney = freightMoney;
    }

    public void setGoods(RefundGoodsBean goods) {
        this.goods = goods;
    }

    public void setGoodsList(List<RefundGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIsEditMoney(int isEditMoney) {
        this.isEditMoney = isEditMoney;
    }

    public void setIsShowRefundList(int isShowRefundList) {
        this.isShowRefundList = isShowRefundList;
    }

    public void setMaxEditMoney(Long maxEditMoney) {
        this.maxEditMoney = maxEditMoney;
    }

    public void setMinEditMoney(Long minEditMoney) {
        this.minEditMoney = minEditMoney;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPorterageMoney(Long porterageMoney) {
        this.porterageMoney = porterageMoney;
    }

    public void setProlongTip(String prolongTip) {
        this.prolongTip = prolongTip;
    }

    public void setRefundMoney(Long refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundReasonList(List<RefundReasonBean> refundReasonList) {
        this.refundReasonList = refundReasonList;
    }

    public void setVolatilityTip(String volatilityTip) {
        this.volatilityTip = volatilityTip;
    }
}
