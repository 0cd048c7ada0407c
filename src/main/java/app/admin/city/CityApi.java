/*
 * Fetches the city list through a new RetryRequest and hands the ReturnList of CityBean to the
 * callback.
 */
package app.admin.city;

import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 城市列表api
 */
public class CityApi {

    /**
     * Takes no filter: the map stays empty, and the endpoint path is the only input.
     */
    public static void getCityList(ResponseCallback<ReturnList<CityBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/base/city/cityListUsing", params, responseCallback);
    }
}
