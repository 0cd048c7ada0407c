/*
 * Static request helpers for the one-tap service-call ordering flow. Each method puts its
 * arguments into a fresh HashMap under the key names the server expects. It then passes the map,
 * an endpoint path and the caller's ResponseCallback to a new RetryRequest, so results arrive only
 * through that callback and no method returns data. The methods keep no state of their own; the
 * only shared input is the city code, read from the AppSettingsCache singleton at each call, so a
 * city change takes effect on the next request. Several methods treat -1, 0, empty strings or
 * empty lists as "not set" and leave that key out of the map rather than sending the sentinel.
 */
package app.call.api;

import android.text.TextUtils;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.address.AddressBean;
import com.soltatro.framework.network.bean.call.CallAppointmentDateBean;
import com.soltatro.framework.network.bean.call.CallArtisanHouseBean;
import com.soltatro.framework.network.bean.call.CallBaseBean;
import com.soltatro.framework.network.bean.call.CallCancelReasonAllBean;
import com.soltatro.framework.network.bean.call.CallConstructionPlanBean;
import com.soltatro.framework.network.bean.call.CallEntryBean;
import com.soltatro.framework.network.bean.call.CallInputImgBean;
import com.soltatro.framework.network.bean.call.CallNearHouseBean;
import com.soltatro.framework.network.bean.call.CallPageInfoBean;
import com.soltatro.framework.network.bean.call.CallPanelArtisanBean;
import com.soltatro.framework.network.bean.call.CallRecordBean;
import com.soltatro.framework.network.bean.call.CallRecordEvaluateBean;
import com.soltatro.framework.network.bean.call.CallRecordEvaluatePo;
import com.soltatro.framework.network.bean.call.CallServiceAllSkillBean;
import com.soltatro.framework.network.bean.call.CallServiceEvaluationBean;
import com.soltatro.framework.network.bean.call.CallServiceSceneModelItemBean;
import com.soltatro.framework.network.bean.call.CallTopConfigImgBean;
import com.soltatro.framework.network.bean.call.EvaluationQueryParamBean;
import com.soltatro.framework.network.bean.call.ImValueBean;
import com.soltatro.framework.network.bean.call.NearbyHouseBean;
import com.soltatro.framework.network.bean.call.SelectServiceBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.StartTimeBean;
import com.soltatro.framework.network.bean.call.StewardServiceListBean;
import com.soltatro.framework.network.bean.call.StewardServiceSceneInfoBean;
import com.soltatro.framework.network.bean.call.StewardServiceSceneInfoSptBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键下单（管家组装）接口
 */
public class CallApi {

    /**
     * 查询一键下单配置
     */
    public static void getCallButton(ResponseCallback<CallEntryBean> listener) {
        // Only the current city code is sent, so the returned entry configuration depends on the
        // city.
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/call/getCallButton", params, listener);
    }

    /**
     * 查询用户最近选择的服务场景
     */
    public static void getRecentlyCallRecord(String sptId,ResponseCallback<ReturnList<String>> listener) {
        Map<String, Object> params = new HashMap<>();
        // The service id is a String here, unlike most methods in this class, which take a Long,
        // and it is sent unchanged under sptId.
        params.put("sptId", sptId);
        new RetryRequest().send("/v1/app/call/getRecentlyCallRecord", params, listener);
    }

    //查评价信息
    public static void getCallRecordEvaluateByOrderId(Long id, ResponseCallback<CallRecordEvaluateBean> listener) {
        // The order id goes under the generic key id; getEvaluateInformationByOrderId does the
        // same against a different endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/decorate/call/ftCallEvaluateApp/getDecCallRecordEvaluateByOrderId", params, listener);
    }

    /**
     * Asks the ver2 endpoint for a single count, delivered as a ReturnLong, with the id string
     * sent under the key id.
     */
    public static void queryCallOrderNum(String id, ResponseCallback<ReturnLong> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/ver2/call/queryCallOrderNum", params, listener);
    }

    //查单
    public static void queryHasCallOrderList(String id, ResponseCallback<ReturnList<CallRecordBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryHasCallOrderList", params, listener);
    }

    //通过房子查施工计划
    public static void getHouseConstructionPlan(Long id, ResponseCallback<CallConstructionPlanBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under houseId, whereas confirmCall and getCallMapPage send a house
        // under addressId, so the two keys are not interchangeable.
        params.put("houseId", id);
        new RetryRequest().send("/v1/app/call/getHouseConstructionPlan", params, listener);
    }

    //查询订单的邀约详情
    public static void queryCallArtisanList(Long id, ResponseCallback<CallArtisanHouseBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/app/call/queryCallArtisanList", params, listener);
    }

    //查询服务技能
    public static void queryCallServiceSceneList(Long skillId, ResponseCallback<ReturnList<SelectServiceBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // The skillId argument is sent under sptId, the key every method here uses for a skill;
        // the city code narrows the scene list.
        params.put("sptId", skillId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallServiceSceneApp/queryCallServiceSceneList", params, listener);
    }

    //查询顶部视频和封面
    public static void queryCallVideoAndImages(Long skillId, ResponseCallback<CallTopConfigImgBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the neighbouring fee and scene queries, no city code is sent, so the video and
        // cover are looked up by skill alone.
        params.put("sptId", skillId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallSptConfigApp/queryCallVideoAndImages", params, listener);
    }

    //查询收费图片
    public static void queryListFeesImages(Long skillId, ResponseCallback<CallInputImgBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("sptId", skillId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallSptConfigApp/queryListFeesImages", params, listener);
    }

    //查询精华方案
    public static void querySingSptServiceScenes(Long skillId, ResponseCallback<ReturnList<CallServiceSceneModelItemBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("sptId", skillId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallServiceSceneApp/querySingSptServiceScenes", params, listener);
    }

    //按配置id查询管家服务场景
    public static void queryStewardServiceScenes(Long callConfigId, ResponseCallback<ReturnList<StewardServiceSceneInfoBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("callConfigId", callConfigId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallServiceSceneApp/queryStewardServiceScenes", params, listener);
    }

    //按配置id查询管家服务场景及技能
    public static void queryStewardServiceScenesSpt(Long callConfigId, ResponseCallback<ReturnList<StewardServiceSceneInfoSptBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // Same arguments as queryStewardServiceScenes but against the ver2 path, which returns
        // scenes together with their skills as StewardServiceSceneInfoSptBean items.
        params.put("callConfigId", callConfigId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/ver2/call/queryStewardServiceScenesSpt", params, listener);
    }

    //发布单子
    public static void confirmCall(Long houseId, String date, Long id, Long configId, String startType, SelectServiceBean serviceScene, List<Long> priorityArtisanUids, List<CallServiceSceneModelItemBean> sceneList, List<String> choiceSceneId, ResponseCallback<ReturnLong> listener) {
        // Address, visit date, skill id and chosen scene ids are put unconditionally, even when
        // null; the remaining fields are added only when they carry a value.
        Map<String, Object> params = new HashMap<>();
        // houseId is sent under the key addressId.
        params.put("addressId", houseId);
        params.put("appointmentVisitDate", date);
        params.put("sptId", id);
        // choiceSceneId goes in as given, without the emptiness check applied to sceneList and
        // priorityArtisanUids below.
        params.put("decorateSceneIds", choiceSceneId);
        // TextUtils.isEmpty is true for both null and "", so either leaves startType out of the
        // request.
        if (!TextUtils.isEmpty(startType))
            params.put("startType", startType);
        // -1L marks "no config", and configId must be non-null because equals is called on it;
        // configId 5 adds callConfigId 5, while configId -1 adds nothing.
        if (!configId.equals(-1L))
            params.put("callConfigId", configId);
        // The whole SelectServiceBean object is put in the map as the serviceScene value.
        if (serviceScene != null)
            params.put("serviceScene", serviceScene);
        // Lists reported empty by CollectionUtils.isEmpty are left out rather than sent as empty
        // values.
        if (!CollectionUtils.isEmpty(sceneList))
            params.put("sceneList", sceneList);
        if (!CollectionUtils.isEmpty(priorityArtisanUids))
            params.put("priorityArtisanUids", priorityArtisanUids);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/confirmCall", params, listener);
    }


    //获取取消原因列表
    public static void getCallCancelReasonList(ResponseCallback<CallCancelReasonAllBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // The endpoint takes no arguments, so an empty map is sent.
        new RetryRequest().send("/v1/app/decorate/call/ftCallCancelReasonApp/getCallCancelReasonList", params, listener);
    }

    //按技能查询管家服务场景，技能id为0时不传
    public static void queryStewardServiceScenesBySpt(String decorateSceneId, Long sptId, ResponseCallback<ReturnList<StewardServiceListBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // sptId is unboxed for this comparison, so it must be non-null; passing 0 omits the key,
        // leaving only decorateSceneId and cityCode in the map.
        if (sptId != 0)
            params.put("sptId", sptId);
        params.put("decorateSceneId", decorateSceneId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallServiceSceneApp/queryStewardServiceScenesBySpt", params, listener);
    }

    //获取需求场景
    public static void getDemandCollection(Long grabOrderId, ResponseCallback<ReturnList<SpaceSubjectBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // The grabOrderId argument is sent under grabOrderItemId.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("grabOrderItemId", grabOrderId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallSpaceSubjectApp/getDemandCollection", params, listener);
    }

    //获取单子的评价信息
    public static void getEvaluateInformationByOrderId(Long callOrderId, ResponseCallback<CallRecordEvaluateBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", callOrderId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallEvaluateApp/getEvaluateInformationByOrderId", params, listener);
    }

    //缓存选中的房子
    public static void setCallSelectedCacheMsg(String addressId, ResponseCallback<Object> listener) {
        Map<String, Object> params = new HashMap<>();
        // The callback is typed as plain Object, so no structured result is expected from this
        // call.
        params.put("addressId", addressId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/setCallSelectedCacheMsg", params, listener);
    }

    //获取施工计划
    public static void getConstructionPlan(Long orderId, ResponseCallback<CallConstructionPlanBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // getHouseConstructionPlan looks a plan up by house; this method looks it up by call
        // order, under callOrderId.
        params.put("callOrderId", orderId);
        new RetryRequest().send("/v1/app/call/getConstructionPlan", params, listener);
    }

    //获取系统配置可开邀约的开始时间
    public static void getStartDate(ResponseCallback<StartTimeBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // No arguments are needed; the start time comes from server-side configuration.
        new RetryRequest().send("/v1/app/decorate/call/ftCallAppointmentApp/getStartDate", params, listener);
    }

    //获取默认房子
    public static void getDefaultCallAddress(String addressId, Long sptId, ResponseCallback<AddressBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // Both keys are put unconditionally, so a null sptId or addressId still appears in the map
        // as a null value.
        params.put("sptId", sptId);
        params.put("addressId", addressId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/getDefaultCallAddress", params, listener);
    }

    //查询空间下的技能
    public static void queryStewardHasDataSptList(String decorateSceneId, ResponseCallback<ReturnList<CallServiceAllSkillBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("decorateSceneId", decorateSceneId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallServiceSceneApp/queryStewardHasDataSptList", params, listener);
    }

    /**
     * 查询客服账号
     */
    public static void getCustomerServiceImAccount(ResponseCallback<ImValueBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // The customer-service account returned depends on the current city.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/getCustomerServiceImAccount", params, listener);
    }

    /**
     * 获取用户可选的开工时间列表
     */
    public static void getAppointmentDate(Long callOrderId, ResponseCallback<ReturnList<CallAppointmentDateBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // The call order id goes under id here but under callOrderId in editAppointmentVisitDate
        // below.
        params.put("id", callOrderId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallAppointmentApp/getAppointmentDate", params, listener);
    }

    //修改开工时间
    public static void editAppointmentVisitDate(String appointmentDate, Long callOrderId, ResponseCallback<Object> listener) {
        Map<String, Object> params = new HashMap<>();
        // The date string is passed through as given, with no parsing or validation on the client.
        params.put("appointmentVisitDate", appointmentDate);
        params.put("callOrderId", callOrderId);
        new RetryRequest().send("/v1/app/decorate/call/ftCallAppointmentApp/editAppointmentVisitDate", params, listener);
    }

    /**
     * 详情地图下单
     */
    public static void getCallMapPage(Long houseId, Long callConfigId, Long sptId, ResponseCallback<CallPanelArtisanBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // -1L means "no house" and "no config", and both arguments must be non-null for equals;
        // houseId -1 with callConfigId 7 sends callConfigId, sptId and cityCode but no addressId.
        if (!houseId.equals(-1L)) {
            params.put("addressId", houseId);
        }
        if (!callConfigId.equals(-1L)) {
            params.put("callConfigId", callConfigId);
        }
        params.put("sptId", sptId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/ver2/call/getCallMapPage", params, listener);
    }

    //聚合接口
    public static void queryCallPageInfo(Long sptId, Long callConfigId, int decorateTypeId, String lat, String lng, ResponseCallback<CallPageInfoBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // decorateTypeId is a primitive int, so -1 is its only "unset" value; every other argument
        // is put unconditionally, including possible nulls for lat and lng.
        if (decorateTypeId != -1)
            params.put("decorateTypeId", decorateTypeId);
        params.put("callConfigId", callConfigId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("sptId", sptId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryCallPageInfo", params, listener);
    }

    //查询附近房子的费用列表
    public static void queryNearbyHouseCostList(String addressId, String sptId, String lat, String lng, ResponseCallback<ReturnList<NearbyHouseBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // sptId is a String here, and addressId is always sent.
        params.put("addressId", addressId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("sptId", sptId);
        // Coordinates are optional here, unlike in queryCallPageInfo, which always puts them; null
        // or "" drops each key independently, so lat can be sent without lng.
        if (!TextUtils.isEmpty(lat))
            params.put("lat", lat);
        if (!TextUtils.isEmpty(lng))
            params.put("lng", lng);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryNearbyHouseCostList", params, listener);
    }

    //我的单子
    public static void queryCallOrderList(int page, ResponseCallback<PageResultBean<CallRecordBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // Page size is fixed at 10, so pageNum 3 asks for the third block of ten orders as the
        // server numbers pages.
        params.put("pageNum", page);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryCallOrderList", params, listener);
    }

    //根据技能id查询我的单子
    public static void queryCallOrderListBySpt(String sptId, int pageNum, ResponseCallback<PageResultBean<CallRecordBean>> listener) {
        // Same endpoint as queryCallOrderList; the only difference is the extra sptId filter.
        Map<String, Object> params = new HashMap<>();
        params.put("sptId", sptId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryCallOrderList", params, listener);
    }

    //取消单个订单
    public static void cancelSingleArtisan(Long orderId, Long reason, ResponseCallback<ReturnLong> listener) {
        Map<String, Object> params = new HashMap<>();
        // One order id is sent under callOrderId, and reasonConfigItemId identifies the chosen
        // cancel reason.
        params.put("callOrderId", orderId);
        params.put("reasonConfigItemId", reason);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/cancelSingleArtisan", params, listener);
    }

    //取消多个订单
    public static void cancelAllArtisan(List<Long> idList, Long reason, ResponseCallback<ReturnLong> listener) {
        Map<String, Object> params = new HashMap<>();
        // The whole id list is sent under callOrderIds with one shared reason, so every listed
        // order is cancelled for the same reason in a single request.
        params.put("callOrderIds", idList);
        params.put("reasonConfigItemId", reason);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/cancelAllArtisan", params, listener);
    }

    //创建评价
    public static void insertCallRecordEvaluate(CallRecordEvaluatePo po, ResponseCallback<Object> listener) {
        // The evaluation bean itself is passed to send in place of a map, so its fields, not map
        // keys, form the request.
        new RetryRequest().send("/v1/app/decorate/call/ftCallEvaluateApp/insertDecCallRecordEvaluate", po, listener);
    }

    //抢单详情展示
    public static void getCallDetail(String id, ResponseCallback<CallPanelArtisanBean> listener) {
        Map<String, Object> params = new HashMap<>();
        // The id is a String here and is sent under callOrderId.
        params.put("callOrderId", id);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/getCallDetail", params, listener);
    }

    //查询评价列表接口
    public static void queryCallEvaluateList(int page, EvaluationQueryParamBean param, ResponseCallback<PageResultBean<CallServiceEvaluationBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        // Paged like the order lists with a fixed size of 10; the filter bean is nested whole
        // under queryParam.
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("queryParam", param);
        new RetryRequest().send("/v1/app/decorate/call/ftCallEvaluateApp/queryCallEvaluateList", params, listener);
    }

    /**
     * Fetches the basic call-page data for a skill; decorateTypeId -1 and configId -1 each mean
     * "not set" and drop their key.
     */
    public static void queryCallBasicInfo(Long sptId, int decorateTypeId, Long configId, ResponseCallback<CallBaseBean> listener) {
        Map<String, Object> params = new HashMap<>();
        if (decorateTypeId != -1)
            params.put("decorateTypeId", decorateTypeId);
        // configId is unboxed for this comparison, so a null configId throws NullPointerException
        // rather than being skipped.
        if (configId != -1)
            params.put("callConfigId", configId);
        params.put("sptId", sptId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryCallBasicInfo", params, listener);
    }

    /**
     * Searches for houses near the given coordinates for one decoration type; every argument,
     * including decorateTypeId, is sent unconditionally.
     */
    public static void searchNearHouseList(int decorateTypeId, String lat, String lng, ResponseCallback<ReturnList<CallNearHouseBean>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("decorateTypeId", decorateTypeId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/searchNearHouseList", params, listener);
    }
}
