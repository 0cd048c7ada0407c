/*
 * Fetches the current user's IM token by posting an empty, non-null map to one fixed path; the
 * IMTokenBean arrives only through the callback.
 */
package app.api.account;

import com.soltatro.framework.network.bean.user.IMTokenBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;

public class ImApi {
    /**
     * 获取Im用户Token
     */
    public static void getCccUserImToken(ResponseCallback<IMTokenBean> responseCallback) {
        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/im/getCccUserImToken", map, responseCallback);
    }
}
