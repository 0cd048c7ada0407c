/*
 * Wraps the order endpoints as static calls that each build one request and hand the reply to a
 * typed callback. Two kinds of payload are used: the two send-order calls pass a caller-built
 * SubmitSendOrderBean as is, while every other call packs its arguments into a new HashMap under
 * fixed keys. No state is shared between calls, and none of them needs another to run first; each
 * creates its own RetryRequest. The generic type of each callback fixes how the reply is read, so
 * changing a path without its callback type would mismatch the parsed result.
 */
package app.api.order;

import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnBool;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.house.WaterDiagramListBean;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.soltatro.framework.network.bean.order.StageLookEventAndAcceptBean;
import com.soltatro.framework.network.bean.order.WorkEventBean;
import com.soltatro.framework.network.bean.order.WorkEventDetailBean;
import com.soltatro.framework.network.bean.order.WorkEventPageBean;
import com.soltatro.framework.network.bean.order.WorkEventSingleBean;
import com.soltatro.framework.network.bean.order.po.SubmitSendOrderBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单相关API
 */
public class OrderApi {

    /**
     * 判断是否可申请派单
     *
     * @param request
     * @param callback
     */
    public static void checkWaterDiagram(SubmitSendOrderBean request, ResponseCallback<ReturnBool> callback) {
        // The bean goes to the server unchanged; the reply is read as a ReturnBool, so the caller
        // learns yes or no from the callback rather than from a return value.
        new RetryRequest().send("/v1/artisan/order/send/checkWaterDiagram", request, callback);
    }

    /**
     * 指派订单
     *
     * @param request
     * @param callback
     */
    public static void sendWorkerOrder(SubmitSendOrderBean request, ResponseCallback<ReturnList<IMTaskBean>> callback) {
        // Uses the same SubmitSendOrderBean as checkWaterDiagram, so a caller can run the check
        // and then this send with one object; the reply is read as a list of IMTaskBean.
        new RetryRequest().send("/v1/artisan/order/send/sendWorkerOrderReturnImMsg", request, callback);
    }

    /**
     * 所有节点变更拍照查询
     *
     * @param orderId
     * @param callback
     */
    public static void searchAllWorkEvents(String orderId, ResponseCallback<WorkEventPageBean<WorkEventBean>> callback) {
        // A fresh map per call keeps parameters from leaking between requests; HashMap accepts
        // null, so a null orderId is still put under the key rather than dropped here.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        new RetryRequest().send("/v1/artisan/order/event/searchAllWorkEventsList", params, callback);
    }

    /**
     * 查询商品申请事件列表
     *
     * @param goodsId
     * @param callback
     */
    public static void searchGoodsWorkEvents(String goodsId, ResponseCallback<PageResultBean<StageLookEventAndAcceptBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        new RetryRequest().send("/v1/artisan/order/event/searchGoodsWorkEventList", params, callback);
    }

    /**
     * 单节点拍照查询
     *
     * @param orderId
     * @param orderItemId
     * @param callback
     */
    public static void searchSingleWorkEvents(String orderId, String orderItemId, ResponseCallback<WorkEventPageBean<WorkEventSingleBean>> callback) {
        // Both ids go in the same map, so the single-node query is keyed by the pair; for example
        // orderId "A" and orderItemId "B" send {orderId: A, orderItemId: B}.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderItemId", orderItemId);
        new RetryRequest().send("/v1/artisan/order/event/searchSingleWorkEventsList", params, callback);
    }

    /**
     * 查询符合派发条件的订单
     *
     * @param orderId
     * @param houseId
     * @param callback
     */
    public static void searchAccordOrders(String orderId, String houseId, ResponseCallback<PageResultBean<SendGoodsBean>> callback) {
        // orderId and houseId are both sent; the reply is a page of SendGoodsBean, the same page
        // wrapper the goods event query uses with another element type.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/order/send/searchAccordOrderList", params, callback);
    }

    /**
     * 已阅订单变更节点
     *
     * @param orderId
     * @param houseId
     * @param workerEventIdList
     * @param callback
     */
    public static void updateWorkEventInfo(String orderId, String houseId, List<String> workerEventIdList, ResponseCallback<Object> callback) {
        // The id list is put into the map as the same list object, so changes the caller makes to
        // it before the request is built would be seen in what is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("houseId", houseId);
        params.put("workerEventIdList", workerEventIdList);
        new RetryRequest().send("/v1/artisan/order/event/updateWorkEventInfo", params, callback);
    }

    /**
     * 提交物流到达信息
     *
     * @param serviceRemark
     * @param orderDeliveryId
     * @param imageList
     * @param callback
     */
    public static void submitDeliveryArrive(String serviceRemark, String orderDeliveryId, List<FileBean> imageList, ResponseCallback<Object> callback) {
        // serviceRemark may be any string, including null, since it is put without a check.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceRemark", serviceRemark);
        params.put("orderDeliveryId", orderDeliveryId);
        params.put("imageList", imageList);
        new RetryRequest().send("/v1/artisan/delivery/arrive/artisanSubmitDeliveryArrive", params, callback);
    }

    /**
     * 确认收货,验证二维码
     *
     * @param code
     * @param orderDeliveryId
     * @param appImageVoList
     * @param callback
     */
    public static void confirmReceiptDeliver(String code, String orderDeliveryId, List<ImageBean> appImageVoList, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The Java argument named code is sent under the key deliveryCode, so renaming the
        // parameter alone does not change the request.
        params.put("deliveryCode", code);
        params.put("orderDeliveryId", orderDeliveryId);
        // The image list goes out under the key images, not the argument name appImageVoList.
        params.put("images", appImageVoList);
        new RetryRequest().send("/v1/artisan/order/send/confirmReceiptDeliver", params, callback);
    }

    /**
     * 保存业主房屋工种水电图纸
     *
     * @param houseId
     * @param imageList
     * @param remark
     * @param skillPackageId
     * @param callback
     */
    public static void insertWaterDiagram(String houseId, List<FileBean> imageList, String remark, String skillPackageId, ResponseCallback<Object> callback) {
        // Four values are sent together; imageList holds FileBean items here, whereas
        // confirmReceiptDeliver sends ImageBean items.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("imageList", imageList);
        params.put("remark", remark);
        params.put("skillPackageId", skillPackageId);
        new RetryRequest().send("/v1/artisan/order/send/insertWaterDiagram", params, callback);
    }

    /**
     * 查询工序变更拍照详情
     *
     * @param eventsId
     * @param callback
     */
    public static void getWorkEventInfo(String eventsId, ResponseCallback<WorkEventDetailBean> callback) {
        // The argument eventsId is sent under the same key, and the reply is one
        // WorkEventDetailBean rather than a page.
        Map<String, Object> params = new HashMap<>();
        params.put("eventsId", eventsId);
        new RetryRequest().send("/v1/artisan/order/event/getWorkEventsInfo", params, callback);
    }

    /**
     * 查询业主房屋工种水电图纸
     *
     * @param houseId
     * @param callback
     */
    public static void searchWaterDiagramList(String houseId, ResponseCallback<PageResultBean<WaterDiagramListBean>> callback) {
        // Pairs with insertWaterDiagram: both are keyed by houseId, and this call reads the saved
        // drawings back as a page of WaterDiagramListBean.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/order/send/searchWaterDiagramList", params, callback);
    }
}
