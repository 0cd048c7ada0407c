/*
 * Groups the insurance calls. None of them takes an argument besides the callback, so each sends
 * an empty HashMap and the request differs only by path. Four current calls share the
 * worker/insurance/order prefix. The two calls marked @Deprecated use the older insurance prefix
 * and their own result types.
 */
package com.soltatro.framework.network.api.insurance;

import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.insurance.CraftsmanInsuranceInfoBean;
import com.soltatro.framework.network.bean.insurance.InsuranceBean;
import com.soltatro.framework.network.bean.insurance.InsuranceResultBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class InsuranceApi {

    /**
     * 获取保险信息
     *
     * @param callBack
     */
    public static void getCertificateByToken(ResponseCallback<InsuranceBean> callBack) {
        // An empty map is passed instead of null, so send always receives a non-null params
        // argument.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/worker/insurance/order/getCertificateByToken", params, callBack);
    }

    /**
     * 获取保险状态
     *
     * @param callBack
     */
    public static void getCertificateStateByToken(ResponseCallback<ReturnInt> callBack) {
        // The state comes back wrapped in ReturnInt. This method does not interpret it.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/worker/insurance/order/getCertificateStateByToken", params, callBack);
    }

    /**
     * 创建保险订单
     *
     * @param callBack
     */
    public static void placeOrderInsurance(ResponseCallback<ReturnString> callBack) {
        // Placing the order yields a ReturnString result and sends no order details from the
        // client side.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/worker/insurance/order/placeOrderInsurance", params, callBack);
    }

    /**
     * 创建保险
     *
     * @param callBack
     */
    @Deprecated
    public static void addCraftsmanInsurance(ResponseCallback<InsuranceResultBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/insurance/addCraftsmanInsurance", params, callBack);
    }

    /**
     * Like addCraftsmanInsurance, this call is kept under the older insurance path and is marked
     * deprecated.
     */
    @Deprecated
    public static void getCraftsmanInsuranceInfo(ResponseCallback<CraftsmanInsuranceInfoBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/insurance/getCraftsmanInsuranceInfo", params, callBack);
    }

    /**
     * 获取保险支付配置
     *
     * @param callBack
     */
    public static void getInsurancePayConfig(ResponseCallback<InsuranceBean> callBack) {
        // It shares the InsuranceBean result type with getCertificateByToken, though the two calls
        // hit different paths.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/worker/insurance/order/getInsurancePayConfig", params, callBack);
    }
}
