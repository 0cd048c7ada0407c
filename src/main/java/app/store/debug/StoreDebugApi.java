/*
 * Sends one password to the store debug endpoint through a new RetryRequest and passes the
 * ReturnString result to the callback; it differs from DebugApi only in the path.
 */
package app.store.debug;

import com.soltatro.framework.network.bean.common.ReturnString;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug模块api
 */
public class StoreDebugApi {

    /**
     * 验证密码是否正确
     */
    public static void verifyPassword(String password, ResponseCallback<ReturnString> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // A null password becomes a null map value, and nothing checks it here.
        params.put("password", password);
        new RetryRequest().send("/v1/store/debug/verifyPassword", params, responseCallback);
    }
}
