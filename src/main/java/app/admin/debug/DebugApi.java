/*
 * Sends a single password to the admin debug endpoint through a new RetryRequest and reports the
 * ReturnString result to the callback.
 */
package app.admin.debug;

import com.soltatro.framework.network.bean.common.ReturnString;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug模块api
 */
public class DebugApi {

    /**
     * 验证密码是否正确
     */
    public static void verifyPassword(String password, ResponseCallback<ReturnString> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // A null password is stored as a null map value, and nothing here checks it.
        params.put("password", password);
        new RetryRequest().send("/v1/admin/debug/verifyPassword", params, responseCallback);
    }
}
