/*
 * Sends one password, placed in a map under the key password, to the verify endpoint under the
 * debug path, and types the reply as ReturnString.
 */
package app.security;

import com.soltatro.framework.network.bean.common.ReturnString;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class PasswordApi {
    public static void verifyPassword(String password, ResponseCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        new RetryRequest().send("/v1/artisan/debug/verifyPassword", map, callback);
    }
}
