/*
 * Fetches configuration: the functions in use for the current city and the list of cities in use.
 * Each call builds a map, sends it with a new RetryRequest, and returns the reply to the callback.
 */
package com.soltatro.framework.network.api.config;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.config.UserFunctionBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class ConfigApi {

    /**
     * The city code is read from AppSettingsCache at call time.
     */
    public static void getUsedFunctionInfo(ResponseCallback<ReturnList<UserFunctionBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/base/config/getUsedFunctionInfo", params, callback);
    }

    /**
     * Sends an empty map, so this list does not depend on the stored city code.
     */
    public static void cityListUsing(ResponseCallback<ReturnList<CityBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/base/city/cityListUsing", params, callback);
    }

}
