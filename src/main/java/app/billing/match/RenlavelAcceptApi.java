package app.billing.match;

import com.soltatro.framework.network.bean.eshop.VerifyRenlavelBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrappers for acceptance actions on an renlavel result. All three send the same three ids to
 * different eshop renlavel endpoints.
 */
public class RenlavelAcceptApi {

    /**
     * @param houseId      业务单ID
     * @param orderId      订单号
     * @param acceptFormId 验收单号
     */
    public static void renlavelAchievementAccept(String acceptFormId, String houseId, String orderId, ResponseCallback<VerifyRenlavelBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("houseId", houseId);
        paramMap.put("orderId", orderId);
        new RetryRequest().send("/v1/app/eshop/actuary/actuaryAchievementAccept", paramMap, callback);
    }

    /**
     * @param houseId      业务单ID
     * @param orderId      订单号
     * @param acceptFormId 验收单号
     */
    public static void ownerAcceptRectify(String acceptFormId, String houseId, String orderId, ResponseCallback<Object> callback) {
        // Same ids as renlavelAchievementAccept but the reply is untyped, so callers can only check
        // for success.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("houseId", houseId);
        paramMap.put("orderId", orderId);
        new RetryRequest().send("/v1/app/eshop/actuary/ownerAcceptRectify", paramMap, callback);
    }

    /**
     * @param houseId      业务单ID
     * @param orderId      订单号
     * @param acceptFormId 验收单号
     */
    public static void ownerAcceptPass(String acceptFormId, String houseId, String orderId, ResponseCallback<Object> callback) {
        // Differs from ownerAcceptRectify only in the endpoint.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("houseId", houseId);
        paramMap.put("orderId", orderId);
        new RetryRequest().send("/v1/app/eshop/actuary/ownerAcceptPass", paramMap, callback);
    }

}
