/*
 * Fetches push tags for the current city through a new RetryRequest.
 */
package app.api.push2;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.push.PushTagBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class PushApi {
    /**
     * 获取推送标签
     */
    public static void getPushTags(ResponseCallback<PushTagBean> callback) {
        Map<String, Object> requestData = new HashMap<>();
        // The city code is read from the settings cache at call time, so the tags follow the city
        // stored when the call is made.
        requestData.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/store/push/getTag", requestData, callback);
    }
}
