/*
 * Sends a password to the debug verification endpoint as the single map entry password, and
 * delivers the ReturnString result through the caller's callback by way of a new RetryRequest.
 */
package app.debug;

import com.soltatro.framework.network.bean.common.ReturnString;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class DebugApi {
    public static void verifyPassword(String password, ResponseCallback<ReturnString> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/debug/verifyPassword", map, response);
    }
}
