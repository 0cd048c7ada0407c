/*
 * Wraps refund endpoints under /v1/artisan/refund. Each static method puts its arguments into a
 * new HashMap and passes the map, the path and the callback to a new RetryRequest's send. Nothing
 * is returned and no state is kept; results come only through the typed ResponseCallback.
 */
package app.refund;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.eshop.ConsultHistoryBean;
import com.soltatro.framework.network.bean.eshop.RefundDetailInfoBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundApi {

    /**
     * 拒绝退款
     */
    public static void workerRefuseRefund(String refundId, String handleResolution, List<FileBean> refuseCredentials, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("refundId", refundId);
        paramMap.put("handleResolution", handleResolution);
        // The credential list and resolution text go in as given, so a null list becomes a null
        // map value.
        paramMap.put("refuseCredentials", refuseCredentials);
        new RetryRequest().send("/v1/artisan/refund/workerRefuseRefund", paramMap, callback);
    }

    /**
     * 退单协商历史
     */
    public static void getRefundNegotiation(String orderRefundId, ResponseCallback<ConsultHistoryBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The id is keyed as orderRefundId here, while the other methods in this class use
        // refundId, so the two keys are not interchangeable.
        paramMap.put("orderRefundId", orderRefundId);
        new RetryRequest().send("/v1/artisan/refund/getRefundNegotiation", paramMap, callback);
    }

    /**
     * 获取退单页面信息
     */
    public static void getRefundPageInfo(String refundId, ResponseCallback<RefundDetailInfoBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("refundId", refundId);
        new RetryRequest().send("/v1/artisan/refund/getRefundPageInfo", paramMap, callback);
    }

    /**
     * 同意退款
     */
    public static void workerAgreeRefund(String refundId, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // Agreeing sends only the id, whereas refusing also sends a resolution text and credential
        // files.
        paramMap.put("refundId", refundId);
        new RetryRequest().send("/v1/artisan/refund/workerAgreeRefund", paramMap, callback);
    }

    /**
     * 检查退单撤销
     */
    public static void checkRefundUndo(String refundId, ResponseCallback<ReturnValueBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("refundId", refundId);
        // The result arrives as a ReturnValueBean rather than Object, so the callback receives a
        // typed result.
        new RetryRequest().send("/v1/artisan/refund/checkRefundUndo", paramMap, callback);
    }
}
