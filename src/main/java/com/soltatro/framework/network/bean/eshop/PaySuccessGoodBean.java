/*
 * Bundles an order id with an activity-group object, a coupon list and an int flag as a mutable
 * record of plain getters and setters.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class PaySuccessGoodBean {

   private AppActivityGroupBean appActivityGroup;//活动
   /**
    * The setter stores the list reference and the getter returns it as is, so callers share one
    * list; it is null until set.
    */
   private List<CouponBean>  couponPay;//优惠券
   /**
    * An int rather than a boolean, so it starts at zero and holds any value given, unchecked.
    */
   private int hasCheckHouseOrder;
   private String orderId;

    public AppActivityGroupBean getAppActivityGroup() {
        return appActivityGroup;
    }

    public List<CouponBean> getCouponPay() {
        return couponPay;
    }

    public int getHasCheckHouseOrder() {
        return hasCheckHouseOrder;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAppActivityGroup(AppActivityGroupBean appActivityGroup) {
        this.appActivityGroup = appActivityGroup;
    }

    public void setCouponPay(List<CouponBean> couponPay) {
        this.couponPay = couponPay;
    }

    public void setHasCheckHouseOrder(int hasCheckHouseOrder) {
        this.hasCheckHouseOrder = hasCheckHouseOrder;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
