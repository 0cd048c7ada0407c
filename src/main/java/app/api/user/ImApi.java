/*
 * Requests the user's IM token by sending an empty map through a new RetryRequest, and the
 * callback receives an IMTokenBean.
 */
package app.api.user;

import com.soltatro.framework.network.bean.user.IMTokenBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;

public class ImApi {
    /**
     * 获取用户IM通讯凭证
     */
    public static void getImToken(ResponseCallback<IMTokenBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/im/getCccUserImToken", requestData, callback);
    }
}
