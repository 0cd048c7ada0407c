/*
 * Wraps the acceptance-form endpoints for decoration work: listing forms by state, fetching a
 * form's design, floor plan, measurement and rectification data, and submitting the owner's pass
 * or rectify verdict. Each method builds a fresh parameter map, creates a new RetryRequest and
 * passes it the path, the map and the callback, and no state is shared between calls. Most detail
 * calls take only an acceptFormId, while the list calls take order, delivery, sub-order and house
 * ids.
 */
package app.decorate;

import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.accept.HouseBasicInputInfoBean;
import com.soltatro.framework.network.bean.accept.PlanInfoBean;
import com.soltatro.framework.network.bean.accept.RectifyListBean;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.decorate.AppAcceptFromListBean;
import com.soltatro.framework.network.bean.decorate.ButlerSubmitAcceptResultBean;
import com.soltatro.framework.network.bean.decorate.RectifyRecordListBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcceptFormApi {
    /**
     * This method is identical to queryAcceptFormListState0 except that state is put as 1, and
     * both call the same list path.
     */
    public static void queryAcceptFormListState1(String orderId, String orderDeliveryId, String subOrderId
            , String builderId, ResponseCallback<PageResultBean<AppAcceptFromListBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderDeliveryId", orderDeliveryId);
        // The sub-order id is sent under orderItemId, and two lines below the builder id is sent
        // under houseId, so the request keys differ from the parameter names.
        map.put("orderItemId", subOrderId);
        map.put("state", 1);
        map.put("houseId", builderId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/queryAcceptFormList", map, response);
    }

    /**
     * 获取设计图
     *
     * @param acceptFormId 验收表id
     */
    public static void getDesignImage(String acceptFormId, ResponseCallback<DesignInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/accept/getDesignImage", map, response);
    }


    /**
     * Like getDesignImage, this sends only acceptFormId and parses the answer into
     * HouseBasicInputInfoBean.
     */
    public static void getHouseBasicInput(String acceptFormId, ResponseCallback<HouseBasicInputInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/accept/getHouseBasicInput", map, response);
    }

    /**
     * 获取户型图
     *
     * @param acceptFormId 验收表id
     */
    public static void getIchnography(String acceptFormId, ResponseCallback<PlanInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/accept/getIchnography", map, response);
    }


    /**
     * Its result type, QuantityRoomInfoBean, is shared with getDecorateInfo, though the two call
     * different paths.
     */
    public static void getQuantityRoom(String acceptFormId, ResponseCallback<QuantityRoomInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/accept/getQuantityRoom", map, response);
    }

    public static void queryRectifyList(String acceptFormId, ResponseCallback<RectifyListBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/queryRectifyList", map, response);
    }

    public static void getDecorateInfo(String acceptFormId, ResponseCallback<QuantityRoomInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/accept/getDecorateInfo", map, response);
    }

    /**
     * Keyed by a single rectifyId rather than an acceptFormId, and parsed into the same
     * RectifyListBean used by queryRectifyList.
     */
    public static void getSingleRectifyDetail(String rectifyId, ResponseCallback<RectifyListBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("rectifyId", rectifyId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/acceptForm/rectify/getSingleRectifyDetail", map, response);
    }

    /**
     * Only the order id is sent, with no page number or size, yet the result is parsed as a page
     * of acceptance form rows.
     */
    public static void searchStewardOrderAcceptResultList(String orderId, ResponseCallback<PageResultBean<AppAcceptFromListBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/acceptForm/searchStewardOrderAcceptResultList", map, response);
    }

    public static void queryAcceptFormListState0(String orderId, String orderDeliveryId, String subOrderId
            , String builderId, ResponseCallback<PageResultBean<AppAcceptFromListBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderDeliveryId", orderDeliveryId);
        map.put("orderItemId", subOrderId);
        // State 0 here, against 1 in queryAcceptFormListState1, is the only difference between the
        // two list requests.
        map.put("state", 0);
        map.put("houseId", builderId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/queryAcceptFormList", map, response);
    }

    /**
     * Answers with the rectification records of one form as RectifyRecordListBean, a different
     * type from the RectifyListBean of queryRectifyList.
     */
    public static void getAcceptFormReInfoRectify(String acceptFormId, ResponseCallback<RectifyRecordListBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/getAcceptFormReInfoRectify", map, response);
    }

    /**
     * The caller builds the whole parameter map, and it is passed straight to the request with no
     * keys added, so the caller supplies every key the endpoint needs.
     */
    public static void searchStewardAcceptResultList(Map<String, Object> map, ResponseCallback<ButlerSubmitAcceptResultBean> response) {
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/acceptForm/searchStewardAcceptResultList", map, response);
    }

    /**
     * 验收不通过提交接口
     *
     * @param acceptFormId 验收ID
     * @param remark       备注
     * @param imageList    照片
     */
    public static void ownerAcceptRectify(String acceptFormId, String remark, List<ImageBean> imageList
            , ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        // The owner's remark goes under the key reason on this rectify path, whereas
        // ownerAcceptPass puts the same kind of text under remark.
        map.put("reason", remark);
        // The ImageBean list is placed in the map as the caller's own List object, not a copy.
        map.put("imageList", imageList);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/ownerAcceptRectify", map, response);
    }

    /**
     * 验收通过提交接口
     *
     * @param acceptFormId 验收ID
     * @param remark       备注
     * @param imageList    照片
     */
    public static void ownerAcceptPass(String acceptFormId, String remark, List<ImageBean> imageList
            , ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        // Here the remark keeps its own name as the key, unlike in ownerAcceptRectify.
        map.put("remark", remark);
        map.put("imageList", imageList);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/ownerAcceptPass", map, response);
    }

    /**
     * 查询历史工匠更换记录
     *
     * @param houseId     房产ID
     * @param grabOrderId 工匠报价ID
     * @param orderId     建造单ID
     */
    public static void historyCraftsmanReplacement(String houseId, String grabOrderId, String orderId
            , ResponseCallback<PageResultBean<WorkerInfoBean>> response) {

        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("grabOrderId", grabOrderId);
        map.put("orderId", orderId);
        RetryRequest request = new RetryRequest();
        // The result is a page of WorkerInfoBean, although no page number or size is sent.
        request.execute("/v1/app/decorate/reason/historyCraftsmanReplacement", map, response);
    }
}
