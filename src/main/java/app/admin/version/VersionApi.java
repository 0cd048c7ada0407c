/*
 * Asks the admin version endpoint whether an update exists, sending an empty map through a new
 * RetryRequest and handing the UpdateVersionBean to the callback.
 */
package app.admin.version;

import com.soltatro.framework.network.bean.version.UpdateVersionBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新API接口类
 */
public class VersionApi {

    /**
     * 检查apk更新
     */
    public static void checkUpdateVersion(ResponseCallback<UpdateVersionBean> responseCallback) {
        // No local version value is added to the map.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/version/checkUpdateVersion", params, responseCallback);
    }
}
