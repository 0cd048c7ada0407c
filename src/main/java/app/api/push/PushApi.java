/*
 * Fetches push tags for the current city from the server, reading the city code from the app
 * settings cache.
 */
package app.api.push;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.push.PushTagBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送相关API
 */
public class PushApi {

    /**
     * 获取推送标签列表
     *
     * @param callback
     */
    public static void getPushTag(ResponseCallback<PushTagBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The city code is read when getPushTag is called, so the request carries whatever the
        // cache holds at that moment.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/push/getTag", params, callback);
    }

}
