/*
 * Fetches an IM token by sending an empty parameter map to one endpoint through a new
 * RetryRequest, and hands the IMTokenBean result to the caller's callback.
 */
package artisan.api;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import com.soltatro.framework.network.bean.user.IMTokenBean;

import java.util.HashMap;
import java.util.Map;

/**
 * IM相关接口
 */
public class ImApi {

    /**
     * 获取ccc用户im token:<p></p>
     * 接口描述：获取ccc用户im token:<br/>
     * 接口地址：/v1/artisan/im/getCccUserImToken
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getCccUserImToken(ResponseCallback<IMTokenBean> callback) {
        // The map stays empty because this endpoint takes no arguments, as with the other
        // no-argument calls in these API classes.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/im/getCccUserImToken", params, callback);
    }
}
