/*
 * Fetches push tags for the city code held in the app settings cache, reading it from that
 * singleton on each call, so the request reflects the cache's state at that moment.
 */
package app.push;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.push.PushTagBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class PushApi {
    /**
     * 获取推送标签
     *
     * @param callback 标签列表
     */
    public static void getPushTags(ResponseCallback<PushTagBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/push/getTag", params, callback);
    }
}
