/*
 * Wraps call-service backend endpoints used on the artisan side, one static method each. Most
 * methods put their arguments into a fresh HashMap under the server's field names. They then pass
 * the endpoint path, that map and the caller's ResponseCallback to a newly created RetryRequest's
 * send. Five methods pass an ArtisanLocationPo or a stage bean as the body itself instead of a
 * map. The class keeps no state between calls, and results or failures arrive only through the
 * callback, typed by its generic parameter; three methods also read the city code from the
 * AppSettingsCache singleton at the moment they run.
 */
package app.artisan.call;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.call.ArtisanLocationPo;
import com.soltatro.framework.network.bean.call.CallAcceptBean;
import com.soltatro.framework.network.bean.call.CallArtisanBillingRecordBean;
import com.soltatro.framework.network.bean.call.CallArtisanConstructionPlanBean;
import com.soltatro.framework.network.bean.call.CallAttentionMattersBean;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.soltatro.framework.network.bean.call.CallDetailsBean;
import com.soltatro.framework.network.bean.call.CallHomeLearnBean;
import com.soltatro.framework.network.bean.call.CallHowServiceProcessBean;
import com.soltatro.framework.network.bean.call.CallLearnDetailBean;
import com.soltatro.framework.network.bean.call.CallOperateBean;
import com.soltatro.framework.network.bean.call.CallOrderForArtisanBean;
import com.soltatro.framework.network.bean.call.CallServiceListBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingInventoryBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingStageBean;
import com.soltatro.framework.network.bean.call.CallStewardStageBean;
import com.soltatro.framework.network.bean.call.InfoMatterBean;
import com.soltatro.framework.network.bean.call.RecentlyCallNoticeBean;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.StudyVideoBean;
import com.soltatro.framework.network.bean.call.SubmitSpaceSubjectBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields and no instance members, so every call is independent and nothing here orders one
 * request before another.
 */
public class CallApi2 {
    /**
     * 使能接单
     */
    public static void enableReceiveOrder(ArtisanLocationPo po, ResponseCallback<Object> responseCallback) {
        // The location bean goes out unwrapped as the whole body, so its own fields decide what is
        // sent; po is not checked for null here.
        new RetryRequest().send("/v1/artisan/call/online/enableReceiveOrder", po, responseCallback);
    }

    /**
     * 查询呼叫服务列表
     */
    public static void queryCallList(ArtisanLocationPo po, ResponseCallback<ReturnList<CallOrderForArtisanBean>> responseCallback) {
        // Uses the same ArtisanLocationPo body as enableReceiveOrder, but the reply is parsed as a
        // list of CallOrderForArtisanBean, so the callback's generic type must match that shape.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/queryCallList", po, responseCallback);
    }

    /**
     * 定位更新接口
     */
    public static void updateLocation(ArtisanLocationPo po, ResponseCallback<Boolean> responseCallback) {
        // Same body type again, but the callback is typed Boolean, so the reply is read as a
        // single flag rather than an object or list.
        new RetryRequest().send("/v1/artisan/decorate/call/ftArtisanOnlineArtisan/updateLocation", po, responseCallback);
    }


    /**
     * 更新位置并使能
     * 定位更新接口
     */
    public static void updateLocationAndEnableReceiveOrder(ArtisanLocationPo po, ResponseCallback<Object> responseCallback) {
        // Takes the same ArtisanLocationPo as updateLocation and enableReceiveOrder and, like
        // enableReceiveOrder, leaves the reply untyped as Object.
        new RetryRequest().send("/v1/artisan/decorate/call/ftArtisanOnlineArtisan/updateLocationAndEnableReceiveOrder", po, responseCallback);
    }

    /**
     * 获取签到图片
     */
    public static void getCallSignInImage(ResponseCallback<FileBean> responseCallback) {
        // An empty map is passed instead of null, so send always gets a body object even though
        // this endpoint takes no arguments; every no-argument method below follows the same
        // pattern.
        Map<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getCallSignInImage", map, responseCallback);
    }

    /**
     * 获取呼叫服务通知消息
     */
    public static void getRecentlyCallNotice(ResponseCallback<ReturnList<RecentlyCallNoticeBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Reply is typed as a list of RecentlyCallNoticeBean; nothing is filtered or cached here,
        // so each call fetches afresh.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getRecentlyCallNotice", map, responseCallback);
    }

    //查询空间列表
    public static void querySpaceList(Long grabOrderItemId, ResponseCallback<ReturnList<SpaceSimpleBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // grabOrderItemId is a boxed Long, so a null is stored as a null map value, since HashMap
        // allows null values, rather than being rejected here; the same holds for every Long id in
        // this class.
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallSpaceSubjectArtisan/querySpaceList", map, responseCallback);
    }

    //查询空间题目
    public static void querySpaceSubjectList(Long grabOrderItemId, ResponseCallback<ReturnList<SpaceSubjectBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The city code is read when the method runs, so a city change in AppSettingsCache affects
        // the next request and not ones already sent; querySpaceList, which reads a list for the
        // same grabOrderItemId, adds no city code.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallSpaceSubjectArtisan/querySpaceSubjectList", map, responseCallback);
    }

    /**
     * 删除阶段
     */
    public static void removeStage(Long id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Only the stage's own id is sent, with no grabOrderItemId, so the caller must already
        // hold the stage id, for example one returned by saveStage.
        map.put("id", id);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/removeStage", map, responseCallback);
    }

    /**
     * 获取现场审核事项列表
     */
    public static void searchCallInformMatterList(Long grabOrderItemId, ResponseCallback<ReturnList<InfoMatterBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Fetches the list of matters that finishMatterInform later completes for the same
        // grabOrderItemId; the two are linked only by that shared id.
        new RetryRequest().send("/v1/artisan/decorate/call/ftInformMatterArtisan/searchCallInformMatterList", map, responseCallback);
    }

    /**
     * 管家确认报价
     *
     * @param grabOrderItemId 呼叫服务id
     */
    public static void stewardConfirmBill(Long grabOrderItemId, ResponseCallback<ReturnLong> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Reply is a ReturnLong, which wraps a single long value from the server.
        new RetryRequest().send("/v1/artisan/call/stewardConfirmBill", map, responseCallback);
    }

    /**
     * 看过视频
     *
     * @param id 试卷id
     */
    public static void lookVideo(Long id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Here id is the exam paper's id, as the parameter doc says, and the path sits under the
        // exam section rather than the call section.
        new RetryRequest().send("/v1/artisan/exam/paper/lookVideo", map, responseCallback);
    }

    /**
     * 不使能接单
     */
    public static void disableReceiveOrder(ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Unlike enableReceiveOrder, no location is sent, so switching off order receiving needs
        // only the empty body.
        new RetryRequest().send("/v1/artisan/call/online/disableReceiveOrder", map, responseCallback);
    }

    //获取注意事项
    public static void getCallAttentionMatters(ResponseCallback<CallAttentionMattersBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Takes no id, so the attention matters returned are not tied to a particular call
        // service.
        new RetryRequest().send("/v1/artisan/call/getCallAttentionMatters", map, responseCallback);
    }

    /**
     * 获取机构项目提报页面信息
     *
     * @param grabOrderItemId 呼叫服务ID
     */
    public static void getCallBillingPage(Long grabOrderItemId, ResponseCallback<CallOperateBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // grabOrderItemId is the only key; the whole billing page arrives as one CallOperateBean.
        new RetryRequest().send("/v1/artisan/call/getCallBillingPage", map, responseCallback);
    }

    /**
     * 获取课程列表
     */
    public static void searchFrontCallStudyList(ResponseCallback<ReturnList<CallHomeLearnBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // No paging or filter arguments are sent, so the whole course list comes back in a single
        // ReturnList.
        new RetryRequest().send("/v1/artisan/call/study/searchFrontCallStudyList", map, responseCallback);
    }

    /**
     * 获取机构阶段列表
     *
     * @param grabOrderItemId 呼叫服务Id
     */
    public static void getStageList(Long grabOrderItemId, ResponseCallback<CallStewardStageBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Returns one CallStewardStageBean rather than a list, even though it lists stages.
        new RetryRequest().send("/v1/artisan/call/getStageList", map, responseCallback);
    }

    /**
     * 获取管家施工策划
     *
     * @param grabOrderItemId 呼叫服务Id
     */
    public static void getStewardConstructionPlan(Long grabOrderItemId, ResponseCallback<CallArtisanConstructionPlanBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Same single-key body as getStageList, sent to a path under the billing-stage section.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getStewardConstructionPlan", map, responseCallback);
    }

    /**
     * 查询呼叫师傅架构列表-带分页
     */

    public static void queryCallServiceList(String keyWord, int pageNum, int pageSize, ResponseCallback<PageResultBean<CallServiceListBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Example: queryCallServiceList("tile", 1, 20, cb) sends cityCode from the cache, pageNum
        // 1, pageSize 20 and keyWord "tile"; the two ints are boxed to Integer, and none of the
        // values is range-checked or trimmed.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());//城市code
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // keyWord is put even when null, so the key is always present in the map.
        map.put("keyWord", keyWord);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/queryCallServiceList", map, responseCallback);
    }

    /**
     * 获取单个阶段信息
     */
    public static void getSingleStage(Long stageId, int isConfigured, ResponseCallback<CallStewardBillingStageBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("stageId", stageId);
        // isConfigured is sent as the raw int the caller gives; no allowed values are enforced
        // here.
        map.put("isConfigured", isConfigured);
        new RetryRequest().send("/v1/artisan/call/getSingleStage", map, responseCallback);
    }

    /**
     * 查询课程详情
     *
     * @param skillPackageTypeId 学习包id
     */
    public static void getCallStudyDetail(Long skillPackageTypeId, ResponseCallback<CallLearnDetailBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // skillPackageTypeId is the learning-package id the parameter doc names; it is sent alone,
        // with no city code.
        map.put("skillPackageTypeId", skillPackageTypeId);
        new RetryRequest().send("/v1/artisan/call/study/getCallStudyDetail", map, responseCallback);
    }

    //获取取消原因列表
    public static void getCallCancelReasonList(ResponseCallback<ReturnList<CallCancelReasonBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // No arguments; the reason ids in the returned list are what giveUpCall takes as
        // reasonConfigItemId.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getCallCancelReasonList", map, responseCallback);
    }

    /**
     * 生成清单
     */
    public static void generateInventory(Long grabOrderItemId, ResponseCallback<CallStewardBillingInventoryBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Single-key body; the generated inventory comes back as a
        // CallStewardBillingInventoryBean.
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/generateInventory", map, responseCallback);
    }

    /**
     * 接受呼叫服务
     */
    public static void acceptCall(Long dispatchOrderId, LocationBean receivingLocation, String receivingAddress, ResponseCallback<CallAcceptBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dispatchOrderId", dispatchOrderId);
        // The LocationBean goes in as a nested object next to the plain address string; neither is
        // checked, so a null for either is stored as a null value.
        map.put("receivingLocation", receivingLocation);
        map.put("receivingAddress", receivingAddress);
        // The reply is typed CallAcceptBean, so the callback receives whatever that bean maps from
        // the response.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/acceptCallReturnImMsg", map, responseCallback);
    }

    /**
     * 服务流程
     */
    public static void queryCallServiceProcessList(String id, ResponseCallback<ReturnList<CallHowServiceProcessBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other ids in this class, this id is a String, so it is sent as text.
        map.put("id", id);
        new RetryRequest().send("/v1/artisan/call/serviceProcess/queryCallServiceProcessList", map, responseCallback);
    }

    /**
     * 获取呼叫服务详情
     *
     * @param grabOrderItemId 呼叫服务ID
     */
    public static void getCallDetails(Long grabOrderItemId, double lng, double lat, ResponseCallback<CallDetailsBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // lng and lat are primitive doubles boxed to Double; there is no range or missing-fix
        // check, so 0.0 is put like any other coordinate.
        map.put("lng", lng);
        map.put("lat", lat);
        new RetryRequest().send("/v1/artisan/call/getCallDetails", map, responseCallback);
    }

    /**
     * 放弃接单
     *
     * @param grabOrderItemId 呼叫id
     * @param reasonConfigItemId 原因id
     */
    public static void giveUpCall(Long grabOrderItemId, Long reasonConfigItemId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // reasonConfigItemId is meant to be one of the ids from getCallCancelReasonList; this
        // method does not check that it is.
        map.put("reasonConfigItemId", reasonConfigItemId);
        new RetryRequest().send("/v1/artisan/call/giveUpCall", map, responseCallback);
    }

    /**
     * 呼叫服务签到
     *
     * @param grabOrderItemId 呼叫服务id
     * @param lng             经度
     * @param lat             纬度
     * @param signInImages    签到图片
     */
    public static void callSignIn(Long grabOrderItemId, double lng, double lat, FileBean signInImages, ResponseCallback<ReturnLong> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("lng", lng);
        map.put("lat", lat);
        // The FileBean is stored as one nested value under signInImages, even though the key name
        // is plural; getCallSignInImage returns the same FileBean type.
        map.put("signInImages", signInImages);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/callSignIn", map, responseCallback);
    }

    /**
     * 保存阶段 (新增)
     */
    public static void saveStage(CallStewardBillingStageBean stageInstance, ResponseCallback<ReturnLong> responseCallback) {
        // The stage bean is the body itself, with no extra keys, and the ReturnLong reply wraps a
        // single long value from the server.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/saveStage", stageInstance, responseCallback);
    }

    /**
     * 排序
     */
    public static void sortStage(List<Long> stageIds, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The list is sent in the order given and as given: it is not copied, sorted, deduplicated
        // or checked for being empty.
        map.put("stageIds", stageIds);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/sortStage", map, responseCallback);
    }

    /**
     * 获取工匠提报记录
     */
    public static void getArtisanBillingRecord(int billType, Long grabOrderItemId, ResponseCallback<CallArtisanBillingRecordBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // billType is a plain int sent unchanged next to the call id; no allowed values are
        // checked here.
        map.put("billType", billType);
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getArtisanBillingRecord", map, responseCallback);
    }

    /**
     * 通过编号获取文章内容
     *
     * @param number 文章编号
     */
    public static void getCallStudyContentByNumber(String number, ResponseCallback<StudyVideoBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Lookup is by the article number string alone, not by a numeric id, and the reply is a
        // StudyVideoBean.
        map.put("number", number);
        new RetryRequest().send("/v1/artisan/call/study/getCallStudyContentByNumber", map, responseCallback);
    }

    //根据调研空间的空间id获取对应的题目
    public static void getSpaceSubject(Long grabOrderItemId, String spaceId, ResponseCallback<SpaceSubjectBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // spaceId is a String here, while grabOrderItemId stays a Long, so the two id kinds are
        // sent as different JSON types if send serializes to JSON.
        map.put("spaceId", spaceId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallSpaceSubjectArtisan/getSpaceSubject", map, responseCallback);
    }

    //获取需求和里程碑
    public static void getDemandCollection(Long grabOrderItemId, int isForUpdate, ResponseCallback<ReturnList<SpaceSubjectBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // City code is read from the cache at call time, as in querySpaceSubjectList.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());//城市code
        map.put("grabOrderItemId", grabOrderItemId);
        // isForUpdate is an int passed through unchanged; this method gives it no meaning of its
        // own.
        map.put("isForUpdate", isForUpdate);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallSpaceSubjectArtisan/getDemandCollection", map, responseCallback);
    }

    //完成需求和里程碑收集后提交
    public static void finishDemandCollection(Long grabOrderItemId, List<SubmitSpaceSubjectBean> submitSpaceSubjectList, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // The submitted list goes under the key spaceCollectInstances, not a key named after the
        // parameter, so renaming the parameter leaves the request unchanged.
        map.put("spaceCollectInstances", submitSpaceSubjectList);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishDemandCollection", map, responseCallback);
    }

    /**
     * 现场审核提交数据以及完成该项
     */
    public static void finishMatterInform(Long grabOrderItemId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // Only the call id is sent; this request carries no matter data, only the grabOrderItemId.
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishMatterInform", map, responseCallback);
    }
}
