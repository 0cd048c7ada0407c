/*
 * Checks for an app update by sending an empty map through a new RetryRequest, and the result
 * reaches the callback as an UpdateVersionBean.
 */
package app.api.version;

import com.soltatro.framework.network.bean.version.UpdateVersionBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;

public class VersionApi {
    /**
     * 检查更新
     */
    public static void checkUpdateVersion(ResponseCallback<UpdateVersionBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/version/checkUpdateVersion", requestData, callback);
    }
}
