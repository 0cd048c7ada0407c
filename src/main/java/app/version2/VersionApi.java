/*
 * Asks the server for update information with no parameters: an empty map is sent, and the reply
 * is expected as an UpdateVersionBean.
 */
package app.version2;

import com.soltatro.framework.network.bean.version.UpdateVersionBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class VersionApi {
    public static void checkUpdateVersion(ResponseCallback<UpdateVersionBean> callback) {
        Map<String, Object> map = new HashMap<>();
        new RetryRequest().send(
                "/v1/artisan/version/checkUpdateVersion", map, callback);
    }
}
