/*
 * Wraps two materials endpoints as static methods; each puts the given String id into a new map
 * and sends it through a new RetryRequest to its own path.
 */
package app.materials.api;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.eshop.DeliveryGoodsBean;
import com.soltatro.framework.network.bean.materials.CheckGoodsItemUserBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class MaterialsApi {

    public static void getDecCheckGoodsItemUser(String id, ResponseCallback<CheckGoodsItemUserBean> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/materials/getDecCheckGoodsItemUser", callMap, callback);
    }

    /**
     * Expects a PageResultBean but sends only the id, with no page number or page size.
     */
    public static void queryCheckGoodsRetreat(String id, ResponseCallback<PageResultBean<DeliveryGoodsBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/materials/queryCheckGoodsRetreat", callMap, callback);
    }
}
