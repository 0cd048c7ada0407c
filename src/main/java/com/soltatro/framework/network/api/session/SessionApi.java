/*
 * Holds the session calls: creating a session, renewing it, and a handshake that sends a client
 * public key and receives an AesPasswordBean. Unlike the other API classes, these methods use
 * FormRequest, JsonRequest and RawRequest, one per method, rather than RetryRequest.
 */
package com.soltatro.framework.network.api.session;

import com.soltatro.framework.network.bean.common.AesPasswordBean;
import com.soltatro.framework.network.bean.common.SessionBean;

import app.network.callback.ResponseCallback;
import app.network.request.FormRequest;
import app.network.request.JsonRequest;
import app.network.request.RawRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话接口API
 */
public class SessionApi {

    /**
     * 创建会话
     */
    public static void createSession(ResponseCallback<SessionBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Create and renew both send empty maps and expect the same SessionBean reply type, but go
        // through different request classes.
        new FormRequest().send("/v1/artisan/session/createSession", params, responseCallback);
    }

    /**
     * 续会话
     */
    public static void renewSession(ResponseCallback<SessionBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new JsonRequest().send("/v1/artisan/session/renewSession", params, responseCallback);
    }

    /**
     * 客户端与服务器握手
     */
    public static void handshakeClientAndServer(String clientPublicKey, ResponseCallback<AesPasswordBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The key string is put as given; no encoding or checking is done here.
        params.put("clientPublicKey", clientPublicKey);
        new RawRequest().send("/v1/artisan/session/handshakeClientAndServer", params, responseCallback);
    }

}
