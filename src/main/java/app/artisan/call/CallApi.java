/*
 * Builds request parameter maps for the call-order workflow and sends them to server paths: grab
 * checks, appointments, service steps, billing stages, goods matching and brand preferences. Every
 * method is static and returns nothing. Each one puts its arguments into a fresh HashMap under
 * fixed key names and passes the map, a path and the caller's callback to a new RetryRequest. A
 * result reaches the caller only through that callback, whose type parameter names the bean the
 * response is read as. No fields are shared between calls; the only outside state read is the
 * cached city code in queryCallList.
 */
package app.artisan.call;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.network.bean.renlavel.CategoryBrandBean;
import com.soltatro.framework.network.bean.renlavel.SaveBrandBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingInventoryBean;
import com.soltatro.framework.network.bean.call2.CallAuxiliaryListBean;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.call2.CallHouseTypeBean;
import com.soltatro.framework.network.bean.call2.CallMaterialBean;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;
import com.soltatro.framework.network.bean.call2.CallPreDetailBean;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialBean;
import com.soltatro.framework.network.bean.call2.CallServiceBean;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.call2.CallStage2Bean;
import com.soltatro.framework.network.bean.call2.GrabNoticeBean;
import com.soltatro.framework.network.bean.call2.po.CallViewFeeBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.eshop.GroupGoodsBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static request methods, with no fields. Paths fall into families
 * (ftCallOrderArtisan, ftCallBillingStageArtisan, ftCallHouseDecTypeArtisan,
 * ftCallAppointmentArtisan, call/bill, bill/view), and methods in one family share key names such
 * as grabOrderItemId or matchGoodsGroupId.
 */
public class CallApi {
    /**
     * 修改住宅类型信息
     *
     * @param grabOrderItemId 抢单id
     * @param houseDecorateTypeId 房屋装修类型id
     * @param room 室
     * @param hall 厅
     */
    public static void changeHouseDecorateType(Long grabOrderItemId, String houseDecorateTypeId, int room, int hall, ResponseCallback<Object> callback) {
        // room and hall are primitive ints, autoboxed when put, so they are never null. The boxed
        // grabOrderItemId may be null, and HashMap keeps a null value under its key. Example: room
        // 3, hall 2 yields entries room=3 and hall=2.
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("houseDecorateTypeId", houseDecorateTypeId);
        map.put("room", room);
        map.put("hall", hall);
        // Shares the ftCallHouseDecTypeArtisan family with getHouseDecorateTypeList. The callback
        // is typed Object, so the caller gets no typed response body.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallHouseDecTypeArtisan/changeHouseDecorateType", map, callback);
    }
    /**
     * 校验抢单资格
     *
     * @param dispatchOrderId 派单id
     */
    public static void checkCallGrabQualification(Long dispatchOrderId, ResponseCallback<GrabNoticeBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The only method keyed by dispatchOrderId instead of grabOrderItemId, so the id passed
        // here belongs to the dispatch, not to a grab item.
        map.put("dispatchOrderId", dispatchOrderId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/checkCallGrabQualification", map, callback);
    }
    /**
     * 匠人联系业主
     *
     * @param grabOrderItemId 抢单id
     */
    public static void contactOwner(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/contactOwner", map, callback);
    }
    /**
     * 结束服务
     *
     * @param grabOrderItemId 抢单id
     */
    public static void finishCallService(Long grabOrderItemId, ResponseCallback<IMTaskBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Unlike the other finish methods, whose callbacks are typed Object, this one reads the
        // response as an IMTaskBean.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishCallService", map, callback);
    }
    /**
     * 确认主材列表
     *
     * @param grabOrderItemId 抢单id
     */
    public static void finishMainMaterial(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishMainMaterial", map, callback);
    }
    /**
     * 确认管家账单（手工）
     *
     * @param grabOrderItemId 抢单id
     */
    public static void finishStewardBillArtificial(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Sends only the grab item id, while finishArtisanBillArtificial also sends totals and a
        // goods list for its confirmation.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishStewardBillArtificial", map, callback);
    }

    /**
     * 生成清单
     *
     * @param grabOrderItemId 抢单id
     */
    public static void generateInventory(Long grabOrderItemId, ResponseCallback<CallStewardBillingInventoryBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Part of the ftCallBillingStageArtisan family, alongside getStageList, getStageItem,
        // sortStage, getSingleStage and saveStageMaterial. The response is read as a
        // CallStewardBillingInventoryBean.
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/generateInventory", map, callback);
    }
    /**
     * 获取服务流程
     *
     * @param grabOrderItemId 抢单id
     */
    public static void getCallServiceProcessPage(Long grabOrderItemId, ResponseCallback<CallServiceBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getCallServiceProcessPage", map, callback);
    }
    /**
     * 获取房屋装修类型列表
     *
     * @param grabOrderItemId 抢单id
     */
    public static void getHouseDecorateTypeList(Long grabOrderItemId, ResponseCallback<PageResultBean<CallHouseTypeBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallHouseDecTypeArtisan/getHouseDecorateTypeList", map, callback);
    }

    /**
     * 进入服务
     *
     * @param grabOrderItemId 抢单id
     */
    public static void getIntoService(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getIntoService", map, callback);
    }

    /**
     * 查看流程材料
     *
     * @param grabOrderItemId 抢单id
     */
    public static void getStageItem(Long grabOrderItemId, ResponseCallback<CallSeeMaterialBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getStageItem", map, callback);
    }

    /**
     * 获取流程列表
     *
     * @param grabOrderItemId 抢单id
     */
    public static void getStageList(Long grabOrderItemId, ResponseCallback<CallStage2Bean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getStageList", map, callback);
    }
    /**
     * 初始化账单信息
     *
     * @param grabOrderItemId 抢单id
     */
    public static void initBillInfo(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Uses the call/bill path family rather than decorate/call, though it is still keyed by
        // grabOrderItemId.
        new RetryRequest().send("/v1/artisan/call/bill/initBillInfo", map, callback);
    }
    /**
     * 忽略
     *
     * @param grabRightId 抢单权id
     */
    public static void ignoreCallOrder(String grabRightId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Keyed by grabRightId as a String, not by the Long grab item id used by most methods
        // here.
        map.put("grabRightId", grabRightId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/ignoreCallOrder", map, callback);
    }
    /**
     * 匹配商品
     *
     * @param matchGoodsGroupId 匹配商品组id
     */
    public static void matchGoods(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // bill/view methods are all keyed by the String matchGoodsGroupId, so one group id ties
        // matching, goods queries and brand preferences together.
        new RetryRequest().send("/v1/artisan/bill/view/matchGoods", map, callback);
    }
    /**
     * 按账单类别查询订单记录项
     *
     * @param billId 账单ID
     */
    public static void orderRecordItemByBillCategory(String billId, ResponseCallback<PageResultBean<CallAuxiliaryListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        new RetryRequest().send("/v1/artisan/call/bill/orderRecordItemByBillCategory", map, callback);
    }
    /**
     * 查询账单查看商品信息
     *
     * @param matchGoodsGroupId 匹配商品组id
     */
    public static void queryBillViewMatchGoodsList(String matchGoodsGroupId, ResponseCallback<GroupGoodsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/artisan/bill/view/queryBillViewMatchGoodsList", map, callback);
    }
    /**
     * 查询匹配商品列表
     *
     * @param matchGoodsGroupId 匹配商品组id
     */
    public static void queryMatchGoodsList(String matchGoodsGroupId, ResponseCallback<GroupGoodsBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // updateChoose is always 1 here. Apart from the path, it is the only payload difference
        // from queryBillViewMatchGoodsList, and both read the response as GroupGoodsBean.
        map.put("updateChoose", 1);
        new RetryRequest().send("/v1/artisan/bill/view/queryMatchGoodsList", map, callback);
    }
    /**
     * 重置品牌偏好
     *
     * @param matchGoodsGroupId 匹配商品组id
     */
    public static void resetBrandPreference(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/artisan/bill/view/resetBrandPreference", map, callback);
    }
    /**
     * 修改预约时间
     *
     * @param grabOrderItemId 抢单id
     */
    public static void editAppointmentVisitDate(Long grabOrderItemId, String artisanVisitDate, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // The visit date string is forwarded exactly as given. Nothing here checks its format or
        // whether it is null.
        map.put("artisanVisitDate", artisanVisitDate);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallAppointmentArtisan/editAppointmentVisitDate", map, callback);
    }
    /**
     * 获取服务详情
     *
     * @param grabOrderItemId 抢单id
     * @param lng  经度
     * @param lat  纬度
     */
    public static void getCallServiceDetails(Long grabOrderItemId, double lng,
                                              double lat, ResponseCallback<CallServiceDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // lng and lat are primitive doubles, boxed to Double. A location of 0.0 is sent as a real
        // coordinate; there is no marker for a missing fix.
        map.put("lng", lng);
        map.put("lat", lat);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getCallServiceDetails", map, callback);
    }
    /**
     * 获取抢单详情
     *
     * @param grabOrderItemId 抢单id
     * @param lng  经度
     * @param lat  纬度
     */
    public static void getCallGrabOrderDetails(Long grabOrderItemId, double lng,
                                             double lat, ResponseCallback<CallPreDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Same coordinate handling as getCallServiceDetails, but on a different path, with the
        // response read as a CallPreDetailBean.
        map.put("lng", lng);
        map.put("lat", lat);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/getCallGrabOrderDetails", map, callback);
    }
    /**
     * 查询账单已选商品信息
     *
     * @param billStageId 账单流程id
     * @param orderId   订单ID
     */
    public static void queryCallBillSelectedArtGoodsInfo(String billStageId, String orderId,
                                                     ResponseCallback<PageResultBean<BillGoodsBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("orderId", orderId);
        // goodsType is always 1, the same constant that updateCallBillStageInfo and
        // finishArtisanBillArtificial send.
        map.put("goodsType", 1);
        new RetryRequest().send("/v1/artisan/call/bill/queryCallBillSelectedArtGoodsInfo", map, callback);
    }
    /**
     * 呼叫业主
     *
     * @param grabOrderItemId 抢单id
     */
    public static void callUpOwner(Long grabOrderItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/callUpOwner", map, callback);
    }
    /**
     * 确认出发
     *
     * @param grabOrderItemId 抢单id
     */
    public static void confirmSetOut(Long grabOrderItemId, String lng, String lat, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // Unlike the double coordinates in getCallServiceDetails, lng and lat here are Strings.
        // They are stored as text and may be null.
        map.put("lng", lng);
        map.put("lat", lat);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/confirmSetOut", map, callback);
    }
    /**
     * 选择服务类型
     *
     * @param grabOrderItemId 抢单id
     * @param artisanVisitDate  预约上门日期
     * @param drawingList       图纸列表
     * @param serviceType       服务类型
     */
    public static void chooseServiceType(Long grabOrderItemId, String artisanVisitDate,
                                         List<FileBean> drawingList, int serviceType, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("artisanVisitDate", artisanVisitDate);
        // HashMap.put stores the caller's list reference, not a copy, so changes to drawingList
        // before the request is built into its body would show up in it.
        map.put("drawingList", drawingList);
        map.put("serviceType", serviceType);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/chooseServiceType", map, callback);
    }
    /**
     * 放弃服务
     *
     * @param grabOrderItemId   抢单id
     * @param reasonConfigItemId    放弃原因
     */
    public static void giveUpService(Long grabOrderItemId, Long reasonConfigItemId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        // The reason id is a boxed Long, so a null reason is kept as a null entry rather than
        // rejected.
        map.put("reasonConfigItemId", reasonConfigItemId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/giveUpService", map, callback);
    }
    /**
     * 排序流程
     *
     * @param stageIds 流程id
     */
    public static void sortStage(List<String> stageIds, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The ids are sent in the caller's list order. Nothing here sorts them or removes
        // duplicates, so the caller must arrange them in the order wanted.
        map.put("stageIds", stageIds);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/sortStage", map, callback);
    }
    /**
     * 获取单个流程
     *
     * @param id 房屋流程id
     * @param stageId 流程节点id
     */
    public static void getSingleStage(String id,String stageId, ResponseCallback<CallMaterialBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Takes the same id and stageId pair that saveStageMaterial sends. Both are Strings and
        // are forwarded unchecked.
        map.put("id", id);
        map.put("stageId", stageId);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getSingleStage", map, callback);
    }
    /**
     * 存储材料商品
     *
     * @param grabOrderItemId 抢单id
     * @param id 房屋流程id
     * @param materialList 流程材料
     * @param stageId 流程节点id
     */
    public static void saveStageMaterial(Long grabOrderItemId, String id, List<CallMaterialListBean> materialList,String stageId,
                                         ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("id", id);
        map.put("stageId", stageId);
        // materialList is stored by reference, like the other list parameters here.
        map.put("materialList", materialList);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallBillingStageArtisan/saveStageMaterial", map, callback);
    }
    /**
     * 获取呼叫账单模板列表，城市编码取自当前缓存
     *
     * @param billType 账单类型
     * @param bizId   业务id
     * @param houseDecorateTypeId   房屋装修类型id
     * @param sptId   sptId
     */
    public static void queryCallList(int billType,Long bizId,String houseDecorateTypeId,String sptId,
                                                       ResponseCallback<PageResultBean<CallConfiguredStageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billType", billType);
        map.put("bizId", bizId);
        // The city code is read from the AppSettingsCache singleton at call time, not passed in.
        // If the cached city changes, later calls send the new value.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("houseDecorateTypeId", houseDecorateTypeId);
        // sptId is forwarded as given. The same key appears in updateCallBillStageInfo,
        // finishArtisanBillArtificial and viewFeeDetails.
        map.put("sptId", sptId);
        new RetryRequest().send("/v1/artisan/call/bill/queryCallList", map, callback);
    }
    /**
     * 编辑呼叫账单流程商品
     *
     * @param billStageId 账单流程id
     * @param billingOrderId   账单id
     * @param goodsTotalNum 货物总数
     * @param goodsTotalPrice   货物总价
     * @param grabOrderItemId   抢单id
     * @param vgoodsList   商品清单
     */
    public static void updateCallBillStageInfo(String billStageId,String billingOrderId,int goodsTotalNum, Long goodsTotalPrice,
                                                          String grabOrderItemId,String sptId, List<SubmitBillBean> vgoodsList,
                                                          ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("billingOrderId", billingOrderId);
        map.put("goodsTotalNum", goodsTotalNum);
        // The totals are taken from the caller, not computed from vgoodsList. The caller must keep
        // goodsTotalNum and goodsTotalPrice consistent with the list. The boxed price may be null.
        map.put("goodsTotalPrice", goodsTotalPrice);
        map.put("goodsType", 1);
        // grabOrderItemId is a String in this method and in finishArtisanBillArtificial, unlike
        // the Long used elsewhere. Callers holding a Long must convert it.
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("sptId", sptId);
        map.put("vgoodsList", vgoodsList);
        new RetryRequest().send("/v1/artisan/call/bill/updateCallBillStageInfo", map, callback);
    }
    /**
     * 确认精算账单
     *
     * @param goodsTotalNum 货物总数
     * @param goodsTotalPrice   货物总价
     * @param grabOrderItemId   抢单id
     * @param vgoodsList   商品清单
     */
    public static void finishArtisanBillArtificial(int goodsTotalNum, Long goodsTotalPrice,
                                               String grabOrderItemId,String sptId, List<SubmitBillBean> vgoodsList,
                                               ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same payload as updateCallBillStageInfo without billStageId and billingOrderId,
        // including the fixed goodsType of 1. It is sent to the ftCallOrderArtisan family instead
        // of call/bill.
        map.put("goodsTotalNum", goodsTotalNum);
        map.put("goodsTotalPrice", goodsTotalPrice);
        map.put("goodsType", 1);
        map.put("grabOrderItemId", grabOrderItemId);
        map.put("sptId", sptId);
        map.put("vgoodsList", vgoodsList);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/finishArtisanBillArtificial", map, callback);
    }
    /**
     * 保存账单订单总价
     *
     * @param billStageId 账单流程id
     * @param listTotalPrice 清单总价
     */
    public static void saveBillOrderTotalPrice(String billStageId, Long listTotalPrice,  ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("billStageId", billStageId);
        map.put("listTotalPrice", listTotalPrice);
        // billType is always 2 here, whereas queryCallList lets the caller choose billType.
        map.put("billType", 2);
        new RetryRequest().send("/v1/artisan/call/bill/saveBillOrderTotalPrice", map, callback);
    }
    /**
     * 查看费用明细
     *
     * @param houseId 房屋id
     * @param billId 账单id
     * @param billingType 计费类型
     */
    public static void viewFeeDetails(String houseId, String billId, int billingType, String sptId,
            List<CallViewFeeBean> virtualGoods, ResponseCallback<ReturnString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("billId", billId);
        // billingType is a primitive int and cannot be null. virtualGoods is stored by reference,
        // and the response is read as ReturnString.
        map.put("billingType", billingType);
        map.put("sptId", sptId);
        map.put("virtualGoods", virtualGoods);
        new RetryRequest().send("/v1/artisan/bill/view/viewFeeDetails", map, callback);
    }
    /**
     * 获取品牌偏好
     *
     * @param matchGoodsGroupId 匹配商品组id
     */
    public static void getBrandPreference(String matchGoodsGroupId, ResponseCallback<ReturnList<CategoryBrandBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // Reads preferences for the same matchGoodsGroupId that saveBrandPreference writes and
        // resetBrandPreference clears.
        new RetryRequest().send("/v1/artisan/bill/view/getBrandPreference", map, callback);
    }
    /**
     * 保存品牌偏好
     *
     * @param matchGoodsGroupId 匹配商品组id
     * @param brandPreferenceList 品牌偏好列表
     */
    public static void saveBrandPreference(String matchGoodsGroupId, List<SaveBrandBean> brandPreferenceList,
                                           ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchGoodsGroupId", matchGoodsGroupId);
        // The list is sent as given. An empty list is still a non-null entry.
        map.put("brandPreferenceList", brandPreferenceList);
        new RetryRequest().send("/v1/artisan/bill/view/saveBrandPreference", map, callback);
    }
    /**
     * 上门结果
     *
     * @param id 抢单id
     * @param hasGoHome 有无上门
     */
    public static void updateHasGoHomeInfo(Long id, int hasGoHome, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The grab item id goes under the key id, not grabOrderItemId. hasGoHome is an int flag
        // forwarded unchanged.
        map.put("id", id);
        map.put("hasGoHome", hasGoHome);
        new RetryRequest().send("/v1/artisan/decorate/call/ftCallOrderArtisan/updateHasGoHomeInfo", map, callback);
    }
}
