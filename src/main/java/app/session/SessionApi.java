/*
 * Handles session creation, renewal and key exchange as static calls, each sending a new parameter
 * map to a fixed path. The three calls each use a different request class (FormRequest,
 * JsonRequest and RawRequest), so switching the class a method uses changes how that call is sent.
 */
package app.session;

import com.soltatro.framework.network.bean.common.AesPasswordBean;
import com.soltatro.framework.network.bean.common.SessionBean;

import app.network.request.FormRequest;
import app.network.request.JsonRequest;
import app.network.request.RawRequest;

import app.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

//会话
public class SessionApi {

    /**
     * 创建会话
     */
    public static void createSession(ResponseCallback<SessionBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new FormRequest().send("/v1/app/session/createSession", params, callback);
    }

    /**
     * 续期会话
     */
    public static void renewSession(ResponseCallback<SessionBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        new JsonRequest().send("/v1/app/session/renewSession", params, callback);
    }

    /**
     * 通过密钥交换获得加密通信的AES密钥
     */
    public static void handshakeClientAndServer(String clientPublicKey, ResponseCallback<AesPasswordBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The client's public key is the only parameter, and the callback receives an
        // AesPasswordBean.
        params.put("clientPublicKey", clientPublicKey);
        new RawRequest().send("/v1/app/session/handshakeClientAndServer", params, callback);
    }
}
