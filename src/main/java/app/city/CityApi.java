/*
 * Queries city data: whether the cached current city has the service open, plus a tree-shaped city
 * list and a list of cities in use. The two list calls send an empty map.
 */
package app.city;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class CityApi {
    /**
           * 请求地址:city/getCityState
           * 请求描述:根据城市编号查询城市是否开通业务
     *@pram
     *
     *cityCode
    **/
    public static void fetchCityState(final ResponseCallback<CityBean> responseCallback) {
        Map map = new HashMap();
        // The city code is read from AppSettingsCache at call time rather than passed in, although
        // the Javadoc lists it.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/base/city/getCityState", map, responseCallback);
    }

    public static void fetchTreeCityList(final ResponseCallback<ReturnList<CityBean>> responseCallback) {
        HashMap map = new HashMap();
        new RetryRequest().send("/v1/app/base/city/searchTreeCityList", map, responseCallback);
    }

    public static void fetchUsingCityList(final ResponseCallback<ReturnList<CityBean>> responseCallback) {
        HashMap map = new HashMap();
        new RetryRequest().send("/v1/app/base/city/cityListUsing", map, responseCallback);
    }
}
