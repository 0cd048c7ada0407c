/*
 * Fetches push tags for the city code stored in AppSettingsCache and sends it through a new
 * RetryRequest.
 */
package app.admin.push;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.push.PushTagBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送模块api
 */
public class PushApi {


    /**
     * 获取推送标签
     */
    public static void getPushTag(ResponseCallback<PushTagBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The city code is read each time this runs, so a change in the cache affects the next
        // call but not one already sent.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/admin/push/getTag", params, responseCallback);
    }
}
