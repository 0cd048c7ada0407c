/*
 * Wraps the server calls around a craftsman replacement: submitting one with its remaining money
 * and order goods, reading it back by id, and filing a complaint against it. It also fetches
 * design images for an acceptance form. Each method copies its arguments into a HashMap keyed by
 * parameter name and sends it through a new RetryRequest with the caller's callback.
 */
package app.acceptance;

import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplacementApi {
    /**
     * surplusMoney is a boxed Long, so a null is allowed and stored as a null map value. The
     * orderGoods list is put into the map as the caller's own list object.
     */
    public static void submitReplacement(String grabOrderId, String id, Long surplusMoney, List<OrderGoodsBean> orderGoods, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderId", grabOrderId);
        map.put("id", id);
        map.put("surplusMoney", surplusMoney);
        map.put("orderGoods", orderGoods);
        new RetryRequest().send("/v1/artisan/decorate/reason/submitCraftsmanReplacement", map, callback);
    }

    public static void getReplacement(String id, ResponseCallback<ChangeWorkerDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/artisan/decorate/reason/getCraftsmanReplacement", map, callback);
    }

    /**
     * The complaint is tied to the replacement by replacementId and to the house by houseId.
     * complainType is a boxed Integer and may be null, and complainImage is a list of FileBean put
     * in as given.
     */
    public static void addReplacementComplain(String replacementId, String houseId, String description, Integer complainType, List<FileBean> complainImage, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("replacementId", replacementId);
        map.put("houseId", houseId);
        map.put("description", description);
        map.put("complainType", complainType);
        map.put("complainImage", complainImage);
        new RetryRequest().send("/v1/artisan/decorate/reason/addReplacementComplain", map, callback);
    }

    /**
     * This lives here although its path is under the renlavel work endpoints; it returns the same
     * DesignInfoBean as DesignApi.getDesignImage.
     */
    public static void getRenlavelDesignImages(String acceptFormId, ResponseCallback<DesignInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/artisan/work/actuary/getActuaryUploadDesignImages", map, callback);
    }
}
