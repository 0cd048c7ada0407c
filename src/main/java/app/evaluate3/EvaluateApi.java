/*
 * Calls the evaluate-support endpoint for one evaluation id and expects a ReturnValueBean back.
 */
package app.evaluate3;

import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class EvaluateApi {
    public static void supportEvaluate(String evaluateId, ResponseCallback<ReturnValueBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluateId", evaluateId);
        // The map holds only evaluateId, and a new RetryRequest is created for this call.
        new RetryRequest().send("/v1/artisan/user/uploadcase/evaluateSupport", map, callback);
    }
}
