/*
 * Wraps house-related server endpoints as static methods, each of which builds a new HashMap of
 * request fields, creates a new RetryRequest and passes the endpoint path, the map and the
 * caller's typed ResponseCallback to send. No state is kept between calls and no call order is
 * required, so any method can be used on its own. The only outside value read is the city code
 * from the AppSettingsCache singleton, which filterHouseList and queryFilterList add themselves.
 * Paged methods take only a page number and set a fixed page size, either 10 or 20.
 */
package app.house.api;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.house.DesignDrawingBean;
import com.soltatro.framework.network.bean.house.FilterBean;
import com.soltatro.framework.network.bean.house.HouseHomeBean;
import com.soltatro.framework.network.bean.house.HouseHomePageBean;
import com.soltatro.framework.network.bean.house.HouseListBean;
import com.soltatro.framework.network.bean.house.HouseResultDeliveryListBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.framework.network.bean.house.OwnerEvaluateBean;
import com.soltatro.framework.network.bean.house.PlatformAcceptanceCriteriaBean;
import com.soltatro.framework.network.bean.house.ProcessAcceptanceDetailsBean;
import com.soltatro.framework.network.bean.house.StageAcceptBean;
import com.soltatro.framework.network.bean.house.StageNodeBean;
import com.soltatro.framework.network.bean.house.VillageInfoBean;
import com.soltatro.framework.network.bean.house.po.FilterPoBean;
import com.soltatro.framework.network.bean.house.po.UidBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseApi {

    /**
     * Sends the caller's filter conditions and keyword together with a page number, so one call
     * carries both the structured filters and the free-text search for a single page.
     */
    public static void filterHouseList(List<FilterPoBean> filterList, String keyword, int pageNum,
                                       ResponseCallback<PageResultBean<HouseListBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("filterList", filterList);
        callMap.put("keyword", keyword);
        callMap.put("pageNum", pageNum);
        // The page size is fixed here, so callers choose only which page to fetch; a caller that
        // needs larger pages cannot set one through this method.
        callMap.put("pageSize", 10);
        // The city code is read from the settings cache at the moment of the call, not passed in,
        // so the results follow whatever city the app has set when the request is built.
        callMap.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/search/queryHouseListByFilterCondition", callMap, callback);
    }

    /**
     * Expects the same HouseHomePageBean result type as getHouseHomePage, but uses its own path
     * and sends only the id.
     */
    public static void getPrivacyState(Long id, ResponseCallback<HouseHomePageBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/getHousePrivacyState", callMap, callback);
    }

    /**
     * The callback is typed Object, so callers get no typed result data from this update.
     */
    public static void updateAuthorization(Long id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomePageIsAuthorization", callMap, callback);
    }

    /**
     * Unlike the id-only toggles, this one is keyed by a String houseId and carries the new value
     * in isShowBuild, so the caller decides the resulting state.
     */
    public static void updateDrawShowBuild(String houseId, int isShowBuild, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        callMap.put("isShowBuild", isShowBuild);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseDecDrawIsShowBuild", callMap, callback);
    }

    /**
     * Sends only the id with no new value, the same shape as updateShowHouse and
     * updateShowRenlavel.
     */
    public static void updateShowBuild(Long id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomePageIsShowBuild", callMap, callback);
    }

    public static void updateShowHouse(Long id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomePageIsShowHouse", callMap, callback);
    }

    /**
     * Uses the decorate stage-acceptance path with a String id, unlike the Long ids used by the
     * home-page toggles.
     */
    public static void getAcceptanceDetail(String id, ResponseCallback<ProcessAcceptanceDetailsBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/decorate/stage/acceptance/getStageNodeAcceptanceDetail", callMap, callback);
    }

    /**
     * The result arrives wrapped in ReturnList rather than PageResultBean, and no paging fields
     * are sent.
     */
    public static void queryAcceptanceStandard(String id, ResponseCallback<ReturnList<PlatformAcceptanceCriteriaBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/houseHomePage/queryAcceptanceStandard", callMap, callback);
    }

    public static void queryDesignDrawInfo(String id, ResponseCallback<DesignDrawingBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/houseHomePage/queryDesignDrawInfo", callMap, callback);
    }

    public static void queryHouseInfo(String id, ResponseCallback<HouseHomeBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/houseHomePage/queryHouseInfo", callMap, callback);
    }

    public static void queryHouseResultDelivery(String id, ResponseCallback<HouseResultDeliveryListBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/queryHouseResultDelivery", callMap, callback);
    }

    /**
     * Keyed by houseId, while queryStageNodeItemList below is keyed by id; both use the same
     * stage-acceptance path prefix.
     */
    public static void queryStageNodeCount(String houseId, ResponseCallback<ReturnList<StageAcceptBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/decorate/stage/acceptance/queryStageNodeCountByHouseId", callMap, callback);
    }

    public static void queryStageNodeItemList(String id, ResponseCallback<ReturnList<StageNodeBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/decorate/stage/acceptance/queryStageNodeItemList", callMap, callback);
    }

    /**
     * Sends one FileBean under the images key with a Long houseId; updateHomeBackImages has the
     * same shape and differs only in its path.
     */
    public static void updateHomeImages(Long houseId, FileBean images, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        callMap.put("images", images);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomeImages", callMap, callback);
    }

    /**
     * Takes the city code from the caller instead of reading the settings cache, so a caller can
     * ask about a city other than the current one; no paging fields are sent.
     */
    public static void queryAllVillages(String cityCode,ResponseCallback<VillageInfoBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("cityCode", cityCode);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/village/searchAllVillageNoPagingList", callMap, callback);
    }

    /**
     * getMemo and queryMemoRemindSize both expect a MemoBean, but this one sends id while the
     * other sends houseId.
     */
    public static void getMemo(String id, ResponseCallback<MemoBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/getMemo", callMap, callback);
    }

    public static void queryMemoRemindSize(String houseId, ResponseCallback<MemoBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/queryMemoRemindSize", callMap, callback);
    }

    /**
     * Posts to the IsShowActuary toggle path with only the id, as the comment on updateShowBuild
     * describes.
     */
    public static void updateShowRenlavel(Long id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomePageIsShowActuary", callMap, callback);
    }

    /**
     * Uses a page size of 20, twice the 10 used by the house list and memo queries.
     */
    public static void queryHouseEvaluate(String id, int pageNum,
                                          ResponseCallback<PageResultBean<OwnerEvaluateBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 20);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/houseHomePage/queryHouseEvaluate", callMap, callback);
    }

    /**
     * Sends only the cached city code, so the filter options returned depend on the city set when
     * the call is made.
     */
    public static void queryFilterList(ResponseCallback<PageResultBean<FilterBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/screen/queryFilterListNew", callMap, callback);
    }

    /**
     * Memo reminders are paged separately from plain memos (queryMemoPage), with the same fixed
     * page size of 10.
     */
    public static void queryMemoRemindPage(String houseId, int pageNum,
                                           ResponseCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/queryMemoRemindPage", callMap, callback);
    }

    /**
     * Expects a PageResultBean but sends no pageNum or pageSize, so the caller cannot choose a
     * page.
     */
    public static void getMailList(String houseId, ResponseCallback<PageResultBean<MailListBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/user/getMailList", callMap, callback);
    }

    public static void getHouseHomePage(Long id, ResponseCallback<HouseHomePageBean> callback){
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/getHouseHomePage", callMap, callback);
    }

    public static void deleteMemo(String id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/deleteMemo", callMap, callback);
    }

    /**
     * Coordinates are passed as Strings and put into the map unchanged; sort, squareType and type
     * are sent as plain ints with no checking here.
     */
    public static void queryHouseList(int sort, int squareType, int type, String lng, String lat,
                                      int pageNum, ResponseCallback<PageResultBean<HouseListBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("sort", sort);
        callMap.put("squareType", squareType);
        callMap.put("type", type);
        callMap.put("lng", lng);
        callMap.put("lat", lat);
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/queryHouseList", callMap, callback);
    }

    /**
     * Same shape as updateHomeImages: one FileBean under images, keyed by a Long houseId, with
     * only the path differing.
     */
    public static void updateHomeBackImages(Long houseId, FileBean images, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        callMap.put("images", images);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/updateHouseHomeBackImages", callMap, callback);
    }

    public static void queryMemoPage(String houseId, int pageNum,
                                     ResponseCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/queryMemoPage", callMap, callback);
    }

    /**
     * Sends only houseId and has no memo id, so it is not tied to any single memo.
     */
    public static void clearMemoRemind(String houseId, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/clearMemoRemind", callMap, callback);
    }

    /**
     * All six fields are put into the map even when null, because HashMap accepts null values;
     * reminderTime goes as a String and the two lists go as list objects.
     */
    public static void addMemo(String content, String houseId, List<FileBean> imageList, int memoType,
                               String reminderTime, List<UidBean> remindUserList,
                               ResponseCallback<Object> callback) {

        Map<String, Object> callMap = new HashMap<>();
        callMap.put("content", content);
        callMap.put("houseId", houseId);
        callMap.put("imageList", imageList);
        callMap.put("memoType", memoType);
        callMap.put("reminderTime", reminderTime);
        callMap.put("remindUserList", remindUserList);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/memo/addMemo", callMap, callback);
    }

    /**
     * A Long id with a fixed page size of 20, the same size used by queryHouseEvaluate.
     */
    public static void getNewsHouseImageList(Long id, int pageNum,
                                             ResponseCallback<PageResultBean<FileBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 20);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/house/user/getNewsHouseImageList", callMap, callback);
    }
}
