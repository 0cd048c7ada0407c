/*
 * Static wrappers for the home screen's server calls. Each method fills a fresh HashMap with
 * request parameters and passes it to a new RetryRequest, together with a relative endpoint path
 * and the caller's callback. The typed result reaches the caller only through that callback, since
 * every method returns void and the class keeps no state between calls. Most methods add the
 * current city code, read from the AppSettingsCache singleton at call time, so a city change takes
 * effect on the next call. Paged queries fix the page size at 10 and take only the page number
 * from the caller.
 */
package app.home.api;

import android.text.TextUtils;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import com.soltatro.framework.network.bean.config.CallConfigBean;
import com.soltatro.framework.network.bean.config.DictBean;
import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.config.GroupGoodsMoreBean;
import com.soltatro.framework.network.bean.config.HomeConfigBean;
import com.soltatro.framework.network.bean.config.HomePageDataBean;
import com.soltatro.framework.network.bean.config.HomePageRecommendListBean;
import com.soltatro.framework.network.bean.config.HomePageSecondDataBean;
import com.soltatro.framework.network.bean.config.HomePageThirdDataBean;
import com.soltatro.framework.network.bean.config.MyCurrentHouseBean;
import com.soltatro.framework.network.bean.config.SecondCategoryBean;
import com.soltatro.framework.network.bean.config.SinglePageBean;
import com.soltatro.framework.network.bean.config.SuperMoreBean;
import com.soltatro.framework.network.bean.config.ThirdConfigBean;
import com.soltatro.framework.network.bean.house.FilterBean;
import com.soltatro.framework.network.bean.house.HouseListBean;
import com.soltatro.framework.network.bean.house.po.FilterPoBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 首页服务接口<br>
 */
public class HomeApi {

    /**
     * The whole codeList goes in as one list-valued parameter, not as separate entries. The city
     * code is read fresh on each call rather than held by this class.
     */
    public static void fetchHomeChannels(List<String> codeList, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("codeList", codeList);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getAppHomeChannelList", params, callback);
    }

    /**
     * appType is fixed as the string "3", so it is sent as text rather than as a number. Callers
     * choose only the placement code, and the city comes from settings.
     */
    public static void fetchAdvertPlace(String placeCode, ResponseCallback<AdvertPlaceBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("appType","3");
        params.put("placeCode", placeCode);
        new RetryRequest().send("/v1/app/marketing/adverts/getAdvertsPlace", params, callback);
    }


    /**
     * Same channelCode plus cityCode shape as the other channel queries, but the result is parsed
     * as a ReturnList rather than a PageResultBean.
     */
    public static void fetchChannelActivities(String channelCode, ResponseCallback<ReturnList<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelActivityList", params, callback);
    }

    public static void fetchChannelMaterials(String channelCode, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelMaterialList", params, callback);
    }

    /**
     * Identical parameters to the material and works queries; only the endpoint differs. The
     * result is parsed as HomeConfigBean pages.
     */
    public static void fetchChannelPreferred(String channelCode, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelPreferredList", params, callback);
    }

    public static void fetchChannelWorks(String channelCode, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelWorksList", params, callback);
    }

    /**
     * Same channelCode and cityCode parameters as fetchChannelWorks, but the callback is typed for
     * SkillPackageBean pages instead of HomeConfigBean.
     */
    public static void fetchChannelSkillPackages(String channelCode, ResponseCallback<PageResultBean<SkillPackageBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelWorksSkillPackageList", params, callback);
    }

    public static void fetchServiceConfigItems(String code, ResponseCallback<HomePageSecondDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("code", code);
        new RetryRequest().send("/v1/app/config/queryApcServiceConfigItemList", params, callback);
    }

    /**
     * configId is sent as a String exactly as given, alongside the current city code.
     */
    public static void fetchServiceConfig(String configId, ResponseCallback<HomePageThirdDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("configId", configId);
        new RetryRequest().send("/v1/app/config/getAppServiceConfig", params, callback);
    }

    /**
     * Sends only dictKey, with no city code, so the request is the same whatever city is selected.
     */
    public static void fetchDictImage(String dictKey, ResponseCallback<FileBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("dictKey", dictKey);
        new RetryRequest().send("/v1/app/dict/getImage", params, callback);
    }

    /**
     * Like fetchDictImage, this request carries no city code; the page is looked up by code alone.
     */
    public static void fetchSinglePageAbstract(String code, ResponseCallback<SinglePageBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        new RetryRequest().send("/v1/app/operation/singlePageInfo/getSinglePageAbstract", params, callback);
    }

    /**
     * Sends only the id, with no channel, city or paging. fetchChannelPreferredGoods uses a
     * different endpoint and adds channelCode, pageNum and pageSize.
     */
    public static void fetchPreferredGoodsById(String id, ResponseCallback<HomeConfigBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelPreferredGoodsPageById", params, callback);
    }

    public static void fetchChannelRecommendCategories(String channelCode, ResponseCallback<PageResultBean<SecondCategoryBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/queryChannelRecommendCategory", params, callback);
    }

    public static void fetchChannelBrands(String channelCode, String channelWorksId, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // TextUtils.isEmpty is true for both null and "", so in either case the key is left out of
        // the map entirely. For example, passing "" sends only channelCode and cityCode.
        if (!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelBrandList", params, callback);
    }

    public static void fetchChannelServices(String channelCode, String channelWorksId, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // Same rule as fetchChannelBrands: a null or empty channelWorksId is omitted rather than
        // sent as an empty value.
        if (!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelServiceList", params, callback);
    }

    /**
     * The map stays empty, so this request carries no parameters at all, not even the city code.
     */
    public static void fetchDictList(ResponseCallback<ReturnList<DictBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/dict/queryDictListByApp", params, callback);
    }

    public static void fetchSpecialAreaActivities(ResponseCallback<SuperMoreBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode",AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/marketing/specialarea/ftSpecialAreaActivityApp/queryAppHomeSpecialAreaActivity", params, callback);
    }

    /**
     * No parameters and no city code: the filter list request is the same for every caller.
     */
    public static void fetchHouseFilters(ResponseCallback<FilterBean> callback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/house/frontPage/queryFilterList", params, callback);
    }

    /**
     * Only the city code is sent; the callback is typed for a page of CallConfigBean.
     */
    public static void fetchHomePageCallConfig(ResponseCallback<PageResultBean<CallConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode",AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/getHomePageCallConfig", params, callback);
    }

    public static void fetchChannelHotItems(String channelCode, String channelWorksId, ResponseCallback<PageResultBean<HomeConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // Third method with the optional channelWorksId. It is added only when non-empty, while
        // channelCode and cityCode are always put.
        if (!TextUtils.isEmpty(channelWorksId)){
            params.put("channelWorksId", channelWorksId);
        }
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/getApcChannelHotList", params, callback);
    }

    /**
     * The callback is typed as Object, so the caller gets no structured result type, only the
     * completion reported through the callback. No city code is sent.
     */
    public static void recordAdvertClick(String id, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/marketing/adverts/clickFlow", params, callback);
    }

    /**
     * Sends the activity id list whole with the city code. fetchHomeActivityPage takes the same
     * ids plus paging and calls a different endpoint.
     */
    public static void fetchHomeActivityMore(List<Long> channelActivityIds, ResponseCallback<GroupGoodsMoreBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelActivityIds", channelActivityIds);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/config/getAppHomeActivityMore", params, callback);
    }

    /**
     * No parameters are put, so the request carries only what RetryRequest itself adds, if
     * anything.
     */
    public static void fetchCurrentHouseInfo(ResponseCallback<MyCurrentHouseBean> callback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/app/billing/match/getCurrentHouseInfo", params, callback);
    }

    /**
     * Only pageNum comes from the caller. pageSize is fixed at 10 and isShow at the integer 1, so
     * callers cannot change either.
     */
    public static void fetchHomeActivityPage(List<Long> channelActivityIds, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelActivityIds", channelActivityIds);
        params.put("pageNum", pageNum);
        params.put("isShow", 1);
        params.put("pageSize", 10);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/config/queryAppHomeActivityPage", params, callback);
    }

    /**
     * isShow is fixed at the integer 1 here as well; callers supply nothing but the callback.
     */
    public static void fetchServiceConfigGoods(ResponseCallback<HomePageDataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("isShow", 1);
        new RetryRequest().send("/v1/app/config/getAppServiceConfigGoods", params, callback);
    }

    /**
     * Pages through recommended goods for the current city, ten per request, with the page number
     * chosen by the caller.
     */
    public static void fetchRecommendGoods(int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/config/queryAppRecommendGoodsList", params, callback);
    }

    /**
     * The filterList objects go into the map as a single list value. How they are encoded on the
     * wire is left to RetryRequest.
     */
    public static void searchHousesByFilter(List<FilterPoBean> filterList, int pageNum, ResponseCallback<PageResultBean<HouseListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("filterList", filterList);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cityCode",AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/house/search/homePage/queryHouseListByFilterCondition", params, callback);
    }

    /**
     * Parameters match fetchHomeActivityPage key for key, including the fixed isShow and pageSize;
     * only the endpoint differs.
     */
    public static void fetchFlashSaleGoods(List<Long> channelActivityIds, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelActivityIds", channelActivityIds);
        params.put("pageNum", pageNum);
        params.put("isShow", 1);
        params.put("pageSize", 10);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/config/queryAppHomeActivityFlashSalePage", params, callback);
    }

    /**
     * Mirrors fetchHomeActivityMore for flash sales: the same ids and city code are sent to a
     * separate endpoint.
     */
    public static void fetchFlashSaleActivityMore(List<Long> channelActivityIds, ResponseCallback<GroupGoodsMoreBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelActivityIds", channelActivityIds);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/config/getAppHomeFlashSaleActivityMore", params, callback);
    }

    /**
     * All four values are put unconditionally. HashMap accepts null values, so a null argument
     * still produces a key with a null value.
     */
    public static void fetchChannelWorkCategories(String channelServiceId, String skillPackageTypeId, String channelCode, ResponseCallback<PageResultBean<ThirdConfigBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelServiceId", channelServiceId);
        params.put("skillPackageTypeId", skillPackageTypeId);
        params.put("channelCode", channelCode);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelWorkCategory", params, callback);
    }

    /**
     * Identifies the reminder by three ids with no city code. removeActivityRemind sends the same
     * three keys to the delete endpoint.
     */
    public static void addActivityRemind(String activityGoodsId, String activityId, String goodsId, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityGoodsId", activityGoodsId);
        params.put("activityId", activityId);
        params.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/activity/insertEspActivityRemind", params, callback);
    }

    /**
     * tagIds goes in as one list beside configId, with a fixed page size of 10 and the current
     * city.
     */
    public static void matchGoodsByVirtualIds(String configId, List<String> tagIds, int pageNum, ResponseCallback<HomePageRecommendListBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("configId", configId);
        params.put("tagIds", tagIds);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/config/matchGoodsByVirtualGoodsIds", params, callback);
    }

    public static void fetchChannelServiceGoods(String channelServiceId, String channelCode, List<String> categoryIdList, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelServiceId", channelServiceId);
        params.put("channelCode", channelCode);
        // categoryIdList is added only when CollectionUtils reports it non-empty. Every other key
        // in this method is put regardless of its value.
        if (!CollectionUtils.isEmpty(categoryIdList)) {
            params.put("categoryIdList", categoryIdList);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelServiceGoodsPage", params, callback);
    }

    /**
     * Same three keys as addActivityRemind, so a reminder added with a given triple is removed by
     * passing the same triple here.
     */
    public static void removeActivityRemind(String activityGoodsId, String activityId, String goodsId, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityGoodsId", activityGoodsId);
        params.put("activityId", activityId);
        params.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/activity/deleteEspActivityRemind", params, callback);
    }

    public static void fetchChannelRecommendGoods(String channelCode, String channelWorksId, List<String> categoryIdList, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        // Unlike fetchChannelBrands, fetchChannelServices and fetchChannelHotItems, channelWorksId
        // is put without an emptiness check, so null or "" is still placed in the map.
        params.put("channelWorksId", channelWorksId);
        if (!CollectionUtils.isEmpty(categoryIdList)) {
            // Same optional handling as in fetchChannelServiceGoods: an empty category list leaves
            // the key out.
            params.put("categoryIdList", categoryIdList);
        }
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelRecommendGoodsList", params, callback);
    }

    /**
     * The only paged channel query here that sends no city code; it pages by channelCode and id.
     */
    public static void fetchChannelPreferredGoods(String channelCode, String id, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCode);
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelPreferredGoodsPage", params, callback);
    }

    /**
     * Takes a single categoryId rather than a list, and puts it along with every other argument
     * unconditionally, with pageSize fixed at 10.
     */
    public static void fetchChannelWorkGoods(String channelServiceId, String channelCode, String categoryId, String skillPackageTypeId, int pageNum, ResponseCallback<PageResultBean<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelServiceId", channelServiceId);
        params.put("channelCode", channelCode);
        params.put("categoryId", categoryId);
        params.put("skillPackageTypeId", skillPackageTypeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/home/channel/queryAppChannelWorkGoodsPage", params, callback);
    }
}
