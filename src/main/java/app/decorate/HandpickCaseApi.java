/*
 * Wraps the featured-case and move-in-case endpoints, along with village suggestion and
 * hot-village lookups. Most of these requests are scoped to a city: they read the city code from
 * the AppSettingsCache singleton at call time, so a changed city setting applies to the next
 * request without any reset here. Each method builds a new map and RetryRequest and returns its
 * results only through the callback.
 */
package app.decorate;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.AppDecHandpickCaseBean;
import com.soltatro.framework.network.bean.decorate.AppDecHandpickCaseInfoBean;
import com.soltatro.framework.network.bean.decorate.AppLiveInCasePageBean;
import com.soltatro.framework.network.bean.decorate.FilterSubmitBean;
import com.soltatro.framework.network.bean.decorate.SearchVillageBean;
import com.soltatro.framework.network.bean.house.FilterBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandpickCaseApi {
    /**
     * 分页查询精选案例
     */
    public static void queryHandpickCasePage(int page, ResponseCallback<PageResultBean<AppDecHandpickCaseBean>> response) {
        Map<String, Object> map = new HashMap<>();
        // The city code is fetched when the call is made rather than stored in this class, so
        // pages requested before and after a city change can carry different cityCode values.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("pageNum", page);
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/handpick/queryAppDecHandpickCasePage", map, response);

    }

    /**
     * Uses the house search path, while searchHandpickSuggestWordList sends the same word and city
     * code to the handpick path instead.
     */
    public static void searchSuggestWordList(String word, ResponseCallback<ReturnList<SearchVillageBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/house/search/searchSuggestWordList", map, response);

    }

    /**
     * 查询入住案例筛选项
     */
    public static void queryCheckInCaseFilterList(ResponseCallback<ReturnList<FilterBean>> response) {
        // No city code or other parameter is sent, and the filter options come back as a plain
        // list.
        HashMap<String, Object> map = new HashMap<>();
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/house/screen/queryCheckInCaseFilterList", map, response);
    }

    public static void queryLiveInCasePage(List<FilterSubmitBean> screenAttrDataList, String keyWord, int page
            , ResponseCallback<PageResultBean<AppLiveInCasePageBean>> response) {
        Map<String, Object> map = new HashMap<>();
        // filterList is put only when CollectionUtils.isNotEmpty accepts the list, so with no
        // filters the key is absent rather than holding an empty list.
        if(CollectionUtils.isNotEmpty(screenAttrDataList)){
            map.put("filterList", screenAttrDataList);
        }
        // The keyword is put even when it is null or empty, unlike the filter list.
        map.put("keyWord", keyWord);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("pageNum", page);
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/handpick/queryAppLiveInCasePage", map, response);
    }

    public static void getHandpickCaseInfo(Long id, ResponseCallback<AppDecHandpickCaseInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        // Looks a case up by its Long id alone, with no city code.
        map.put("id", id);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/handpick/getAppDecHandpickCaseInfoById", map, response);

    }

    /**
     * 联想搜索村小区
     */
    public static void searchHandpickSuggestWordList(String word, ResponseCallback<ReturnList<SearchVillageBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/handpick/searchSuggestWordList", map, response);
    }

    public static void searchHotVillage(ResponseCallback<ReturnList<SearchVillageBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/house/search/searchHotVillage", map, response);
    }


}
