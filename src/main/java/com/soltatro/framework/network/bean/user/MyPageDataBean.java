/*
 * Collects one page summary: eleven int counters and statuses, a nullable Long balance and a list
 * of MyOrderBean orders. Accessors copy values in and out without computing totals, so no count
 * here is derived from the orders list.
 */
package com.soltatro.framework.network.bean.user;

import java.util.List;

public class MyPageDataBean {
    private int awaitEvaluateCount;// 待评论
    /**
     * balance is a Long, so it is null until set; the int counters beside it start at 0 instead,
     * which means a missing count and a real zero look the same.
     */
    private Long balance;
    private int bankCardCount;
    private int couponCount;
    private int favoritesCount;
    private int followCount;
    private int goodWaitReceivingCount;
    private int goodsCartCount;
    private int goodsReplyCount;
    /**
     * The order list is held by reference; getOrders returns that same list or null, and its size
     * need not match any counter here.
     */
    private List<MyOrderBean> orders;
    private int prepaymentCount;
    private int priorityRecommendCount;
    private int vipStatus;

    public int getAwaitEvaluateCount() {
        return this.awaitEvaluateCount;
    }

    /**
     * Unboxing the result into a long throws NullPointerException when no balance was set.
     */
    public Long getBalance() {
        return this.balance;
    }

    public int getBankCardCount() {
        return this.bankCardCount;
    }

    public int getCouponCount() {
        return this.couponCount;
    }

    public int getFavoritesCount() {
        return this.favoritesCount;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public int getGoodWaitReceivingCount() {
        return this.goodWaitReceivingCount;
    }

    public int getGoodsCartCount() {
        return this.goodsCartCount;
    }

    public int getGoodsReplyCount() {
        return this.goodsReplyCount;
    }

    public List<MyOrderBean> getOrders() {
        return this.orders;
    }

    public int getPrepaymentCount() {
        return this.prepaymentCount;
    }

    public int getPriorityRecommendCount() {
        return this.priorityRecommendCount;
    }

    public int getVipStatus() {
        return this.vipStatus;
    }

    public void setAwaitEvaluateCount(int awaitEvaluateCount) {
        this.awaitEvaluateCount = awaitEvaluateCount;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBankCardCount(int bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setGoodWaitReceivingCount(int goodWaitReceivingCount) {
        this.goodWaitReceivingCount = goodWaitReceivingCount;
    }

    public void setGoodsCartCount(int goodsCartCount) {
        this.goodsCartCount = goodsCartCount;
    }

    public void setGoodsReplyCount(int goodsReplyCount) {
        this.goodsReplyCount = goodsReplyCount;
    }

    public void setOrders(List<MyOrderBean> orders) {
        this.orders = orders;
    }

    public void setPrepaymentCount(int prepaymentCount) {
        this.prepaymentCount = prepaymentCount;
    }

    public void setPriorityRecommendCount(int priorityRecommendCount) {
        this.priorityRecommendCount = priorityRecommendCount;
    }

    /**
     * vipStatus is an int code whose values the class does not interpret; any int is stored as
     * given.
     */
    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
