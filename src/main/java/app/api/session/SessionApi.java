/*
 * Three session calls, each on a different request class: createSession goes through FormRequest,
 * renewSession through JsonRequest, and handshakeClient through RawRequest, which sends the client
 * public key and returns an AesPasswordBean.
 */
package app.api.session;

import com.soltatro.framework.network.bean.common.AesPasswordBean;
import com.soltatro.framework.network.bean.common.SessionBean;

import app.network.callback.ResponseCallback;
import app.network.request.FormRequest;
import app.network.request.JsonRequest;
import app.network.request.RawRequest;

import java.util.HashMap;
import java.util.Map;

public class SessionApi {
    /**
     * 创建会话
     */
    public static void createSession(ResponseCallback<SessionBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        // The map is empty, so the request carries no fields of its own, and the callback receives
        // a SessionBean.
        new FormRequest().send("/v1/store/session/createSession", requestData, callback);
    }

    /**
     * 续签会话
     */
    public static void renewSession(ResponseCallback<SessionBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new JsonRequest().send("/v1/store/session/renewSession", requestData, callback);
    }

    /**
     * AES密匙交换
     */
    public static void handshakeClient(String clientPublicKey, ResponseCallback<AesPasswordBean> callback) {
        Map<String, Object> requestData = new HashMap<>();
        // The key string is put in the map as given, with no encoding here.
        requestData.put("clientPublicKey", clientPublicKey);
        new RawRequest().send("/v1/store/session/handshakeClientAndServer", requestData, callback);
    }
}
