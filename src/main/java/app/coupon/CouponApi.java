/*
 * Wraps the coupon endpoints as static calls: each method copies its arguments into a new
 * parameter map under the keys the endpoint expects, creates a new RetryRequest and passes it the
 * endpoint path, the map and the caller's callback. The class keeps no state between calls, so the
 * methods can be called in any order. Results reach the caller only through the callback, typed by
 * the bean each method declares.
 */
package app.coupon;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.framework.network.bean.eshop.GoodsCouponBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

//优惠券接口
public class CouponApi {
    //按优惠券状态分页查询当前用户优惠券
    @SuppressWarnings("unused")
    public static void queryUserCouponPage(int whetherUsed, int page, ResponseCallback<PageResultBean<CouponBean>> response) {
        Map<String, Object> map = new HashMap<>();
        // The used-or-not flag is sent under the key status, not under a name that matches the
        // parameter.
        map.put("status", whetherUsed);
        map.put("pageNum", page);
        // Page size is fixed at 10 here; with page 3 the request carries pageNum 3 and pageSize
        // 10, so the caller only advances the page number.
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/queryCouponPageByUser", map, response);

    }
    // 查询商品优惠券批次信息列表
    public static void queryCouponBatchListByGoods(String goodsId, ResponseCallback<GoodsCouponBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/queryCouponBatchListByGoods", map, response);
    }
    /**
     * 领取优惠券
     */
    public static void receiveCoupon(String couponBatchId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponBatchId", couponBatchId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/receiveCoupon", map, response);
    }

    /**
     * 业主中心查询优惠券使用用户
     * @param parentOrderNo 父订单号
     * @param orderNo 子订单
     */
    public static void queryCouponAvailableUser(String parentOrderNo, String orderNo
            , ResponseCallback<GoodsCouponBean> response) {
        Map<String, Object> map = new HashMap<>();
        // Both the parent order number and the sub-order number go into the same request, and
        // neither is checked for null here.
        map.put("parentOrderNo", parentOrderNo);
        map.put("orderNo", orderNo);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/queryCouponAvailableUser", map, response);

    }
    /**
     * 获取大礼包优惠券列表
     * @param goodsSkuId  sku唯一标识
     */
    public static void queryMarketingCouponList(String goodsSkuId, String orderNo
            , String parentOrderNo, ResponseCallback<PageResultBean<CouponBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsSkuId", goodsSkuId);
        map.put("orderNo", orderNo);
        map.put("parentOrderNo", parentOrderNo);
        RetryRequest request = new RetryRequest();
        // The path names a marketing package list, and the result is parsed as a page of
        // CouponBean even though no page number or size is sent.
        request.execute("/v1/app/coupon/getMarPackageMmCouponList", map, response);

    }
    /**
     * 搜索优惠券可用商品
     */
    public static void searchCouponGoodsList(String couponId, int page, ResponseCallback<PageResultBean<GoodsBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("pageNum", page);
        // Uses the same fixed page size of 10 as the user coupon page, so both lists page in steps
        // of ten.
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/searchCouponMmGoodsList", map, response);
    }
    /**
     * 查询优惠券详情
     */
    public static void getCouponDetails(String couponId, ResponseCallback<CouponBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/coupon/getCouponDetails", map, response);

    }

}
