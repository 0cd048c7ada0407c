/*
 * Wraps three session calls, each using a different request type: createSession sends a
 * FormRequest, renewSession a JsonRequest and handshakeClientAndServer a RawRequest, whereas every
 * other API class here uses RetryRequest. createSession and renewSession send empty maps; the
 * handshake sends only the client public key and receives an AesPasswordBean.
 */
package app.admin.session;

import com.soltatro.framework.network.bean.common.AesPasswordBean;
import com.soltatro.framework.network.bean.common.SessionBean;

import app.network.callback.ResponseCallback;
import app.network.request.FormRequest;
import app.network.request.JsonRequest;
import app.network.request.RawRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Session模块api
 */
public class SessionApi {

    /**
     * 创建Session
     */
    public static void createSession(ResponseCallback<SessionBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Empty map; the SessionBean comes back through the callback.
        new FormRequest().send("/v1/admin/session/createSession", params, responseCallback);
    }

    /**
     * 续约Session
     */
    public static void renewSession(ResponseCallback<SessionBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new JsonRequest().send("/v1/admin/session/renewSession", params, responseCallback);
    }

    /**
     * 用户端和服务端握手
     */
    public static void handshakeClientAndServer(String clientPublicKey, ResponseCallback<AesPasswordBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The key string is sent unchanged, and nothing here checks its format.
        params.put("clientPublicKey", clientPublicKey);
        new RawRequest().send("/v1/admin/session/handshakeClientAndServer", params, responseCallback);
    }
}
