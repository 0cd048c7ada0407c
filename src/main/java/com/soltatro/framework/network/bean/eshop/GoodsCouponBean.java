/*
 * Holds three coupon lists: collected, unclaimed and a general list.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class GoodsCouponBean {
    private List<CouponBean> collectedList;
    private List<CouponBean> unclaimedList;
    private List<CouponBean> list;
}
