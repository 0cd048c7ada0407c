/*
 * Requests an IM token with an empty parameter map through a new RetryRequest, handing the
 * IMTokenBean to the caller's callback and keeping no state.
 */
package app.admin.account;

import com.soltatro.framework.network.bean.user.IMTokenBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * im相关的API
 */
public class ImApi {

    /**
     * 获取CCC用户IM的Token
     */
    public static void getCccUserImToken(ResponseCallback<IMTokenBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/im/getCccUserImToken", params, responseCallback);
    }
}
