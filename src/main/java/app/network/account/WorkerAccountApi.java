/*
 * Static helpers that build the requests for the worker account endpoints. Each method copies its
 * arguments into a new HashMap under fixed key names. It then passes the map, an endpoint path and
 * the caller's callback to a new RetryRequest, and the response goes to that callback.
 */
package app.network.account;

import com.soltatro.framework.network.bean.account.WorkerInfoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class WorkerAccountApi {


    /**
     * 查询工人修改信息详情
     *
     * @param workerUid      工人id
     * @param houseId        房子id
     * @param grabOrderId    节点订单id
     * @param orderId        订单id
     * @param responseCallback 返回结果
     */
    public static void getWorkerOrderInfo(String workerUid, String houseId, String grabOrderId, String orderId, ResponseCallback<WorkerInfoBean> responseCallback) {
        // All four ids are put into the map even when null, because HashMap accepts null values.
        // Each call builds its own map and RetryRequest, so separate calls share no request state.
        Map<String, Object> map = new HashMap<>();
        map.put("workerUid", workerUid);
        map.put("houseId", houseId);
        map.put("grabOrderId", grabOrderId);
        map.put("orderId", orderId);
        new RetryRequest().send("/v1/artisan/account/getWorkerOrderInfo", map, responseCallback);
    }

    /**
     * Sends backgroundImage and uid unchanged under those keys. The callback is typed for
     * WorkerInfoBean, the same type used by the order-info lookup above.
     */
    public static void setArtisanBackgroundImage(String backgroundImage, String uid, ResponseCallback<WorkerInfoBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("backgroundImage", backgroundImage);
        map.put("uid", uid);
        new RetryRequest().send("/v1/artisan/account/setArtisanBackgroundImage", map, responseCallback);
    }


}
