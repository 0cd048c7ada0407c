/*
 * Wraps acceptance-form, rectification and related order endpoints as static methods. Each method
 * builds a fresh HashMap of named parameters and hands it to a newly created RetryRequest's send,
 * together with a fixed path under /v1/artisan and the caller's callback. No state is shared
 * between calls, and no method returns a value; results arrive only through the ResponseCallback,
 * typed per endpoint. Arguments go into the map as given without checks, so a null String or List
 * becomes a null map value and its handling is left to send. The map keys carry the names the
 * request is built from, so renaming a key changes what is sent.
 */
package app.accept;

import com.soltatro.framework.network.bean.accept.AcceptancePageBean;
import com.soltatro.framework.network.bean.accept.AllAcceptanceListBean;
import com.soltatro.framework.network.bean.accept.RectifyListBean;
import com.soltatro.framework.network.bean.accept.ResultAcceptanceListBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.framework.network.bean.accept.ToolsRectifyRecordListBean;
import com.soltatro.framework.network.bean.accept.po.DeliverAcceptFormListBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.decorate.AppAcceptFromListBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.order.StageLookEventAndAcceptBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcceptApi {

    /**
     * 我的整改列表
     */
    public static void searchMyRectifyList(int pageNum, ResponseCallback<ToolsRectifyRecordListBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        // Page size is fixed at 10, so callers page only through pageNum; with pageNum 3 the map
        // holds pageNum 3 and pageSize 10.
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/acceptForm/rectify/searchMyRectifyList", paramMap, callback);
    }

    /**
     * 工具整改记录
     */
    public static void searchToolRectifyList(int pageNum, String houseId, ResponseCallback<ToolsRectifyRecordListBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // HashMap keeps no insertion order, so the order of these put calls does not shape the
        // request.
        paramMap.put("houseId", houseId);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        // Same fixed paging as searchMyRectifyList, narrowed by houseId and sent to a different
        // path.
        new RetryRequest().send("/v1/artisan/acceptForm/rectify/searchToolRectifyList", paramMap, callback);
    }

    /**
     * 查询单条整改数据
     */
    public static void getSingleRectifyDetail(String rectifyId, ResponseCallback<RectifyListBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rectifyId", rectifyId);
        new RetryRequest().send("/v1/artisan/acceptForm/rectify/getSingleRectifyDetail", paramMap, callback);
    }

    /**
     * 根据商品id列出商品工艺
     */
    public static void searchGoodsTechnologyList(String goodsId, ResponseCallback<PageResultBean<StageLookEventAndAcceptBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        // This path sits under decorate/technology rather than acceptForm or acceptNodeFlow, and
        // its result arrives wrapped in a PageResultBean.
        new RetryRequest().send("/v1/artisan/decorate/technology/searchGoodsTechnologyList", paramMap, callback);
    }

    /**
     * 订单验收结果列表
     */
    public static void searchStewardOrderAcceptResultList(String houseId, ResponseCallback<PageResultBean<AppAcceptFromListBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/decorate/acceptForm/searchStewardOrderAcceptResultList", paramMap, callback);
    }

    /**
     * 取消订单(工匠)
     */
    public static void workerCancelOrder(String orderId, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        // The callback is typed to Object, so callers get no structured result from this path.
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/workerCancelOrder", paramMap, callback);
    }

    /**
     * 管家验收结果列表
     */
    public static void searchStewardAcceptResultsList(List<String> acceptFormIdList, int isInitiative, ResponseCallback<PageResultBean<ResultAcceptanceListBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormIdList", acceptFormIdList);
        // isInitiative is a primitive int, so it is always present in the map, even as 0, unlike
        // the list, which may be null.
        paramMap.put("isInitiative", isInitiative);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/searchStewardAcceptResultsList", paramMap, callback);
    }

    /**
     * 发送验收结果
     */
    public static void sendAcceptResults(List<String> acceptFormIdList, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // sendAcceptResults, checkInitiativeAcceptIsBuy and searchStewardAcceptResultsList all key
        // the id list as acceptFormIdList.
        paramMap.put("acceptFormIdList", acceptFormIdList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/sendAcceptResults", paramMap, callback);
    }

    /**
     * 自主点验是否购买
     */
    public static void checkInitiativeAcceptIsBuy(List<String> acceptFormIdList, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormIdList", acceptFormIdList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/checkInitiativeAcceptIsBuy", paramMap, callback);
    }

    /**
     * 获取整改记录列表
     */
    public static void queryRectifyList(String acceptFormId, ResponseCallback<RectifyListBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/queryRectifyList", paramMap, callback);
    }

    /**
     * 获取验收单列表
     */
    public static void queryAcceptFormList(int state, String houseId, ResponseCallback<PageResultBean<AppAcceptFromListBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // state is a primitive int, so it is always sent, with 0 included as a value rather than
        // left out, alongside houseId.
        paramMap.put("state", state);
        paramMap.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/queryAcceptFormList", paramMap, callback);
    }

    /**
     * 查询单个验收单列表
     */
    public static void searchSingleAcceptFormList2(String orderId, String orderItemId, int searchState, ResponseCallback<AcceptancePageBean<SingleAcceptanceListBean>> callback) {
        // Builds the same three keys for the same path as searchSingleAcceptFormList below, so
        // editing one of these requests leaves the other unchanged.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("orderItemId", orderItemId);
        paramMap.put("searchState", searchState);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/searchSingleAcceptFormList", paramMap, callback);
    }

    /**
     * 工匠整改
     */
    public static void craftsmanRectify(List<ImageBean> imageList, String acceptFormId, String rectifyId, String remark, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // imageList holds ImageBean items, while complain in this class sends FileBean items, so
        // the two lists take different bean types.
        paramMap.put("imageList", imageList);
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("rectifyId", rectifyId);
        paramMap.put("remark", remark);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/craftsmanRectify", paramMap, callback);
    }

    /**
     * 创建验收单
     */
    public static void insertBatchAcceptForm(String houseId, String orderId, double lat, double lng, List<DeliverAcceptFormListBean> deliverAcceptFormList, ResponseCallback<Object> callback) {
        // insertBatchAcceptForm and updateBatchAcceptForm send the same five keys and differ only
        // in path; changing the key set of one does not change the other.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("houseId", houseId);
        paramMap.put("orderId", orderId);
        // lat and lng are primitive doubles autoboxed to Double, so a location is always sent, and
        // 0.0 goes in as a value rather than being left out.
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        paramMap.put("deliverAcceptFormList", deliverAcceptFormList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/insertBatchAcceptForm", paramMap, callback);
    }

    /**
     * 查询单个验收单列表
     */
    public static void searchSingleAcceptFormList(String orderId, String orderItemId, int searchState, ResponseCallback<AcceptancePageBean<SingleAcceptanceListBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("orderItemId", orderItemId);
        paramMap.put("searchState", searchState);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/searchSingleAcceptFormList", paramMap, callback);
    }

    /**
     * 编辑验收单
     */
    public static void updateBatchAcceptForm(String houseId, String orderId, double lat, double lng, List<DeliverAcceptFormListBean> deliverAcceptFormList, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("houseId", houseId);
        paramMap.put("orderId", orderId);
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        paramMap.put("deliverAcceptFormList", deliverAcceptFormList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/updateBatchAcceptForm", paramMap, callback);
    }

    /**
     * 查询所有验收单
     */
    public static void searchAllAcceptFormList(String orderId, ResponseCallback<AcceptancePageBean<AllAcceptanceListBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // Only orderId is sent; unlike the single-form query, no orderItemId or searchState
        // narrows this list.
        paramMap.put("orderId", orderId);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList", paramMap, callback);
    }

    /**
     * 整改投诉
     */
    public static void complain(String rectifyId, Integer complainType, String complainRemark, List<FileBean> complainCredentials, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rectifyId", rectifyId);
        // complainType is a boxed Integer, so unlike the int parameters elsewhere in this class it
        // can be null and then goes in as a null value.
        paramMap.put("complainType", complainType);
        paramMap.put("complainRemark", complainRemark);
        paramMap.put("complainCredentials", complainCredentials);
        // This path sits under acceptForm/rectify, like the first three methods, rather than under
        // acceptNodeFlow.
        new RetryRequest().send("/v1/artisan/acceptForm/rectify/complain", paramMap, callback);
    }
}
