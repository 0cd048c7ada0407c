/*
 * Wraps the materials endpoints as static calls. Each packs its arguments into a new HashMap,
 * sends it with a fresh RetryRequest and hands the result to the typed callback. Three calls read
 * data: a house's check-goods list filtered by goodsName, one item's users by id, and a paged
 * detail list for a house. submitDecCheckGoods posts images and SKU entries for one checkGoodsId.
 */
package com.soltatro.framework.network.api.materials;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.materials.CheckGoodsItemUserBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsListBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsRecordBean;
import com.soltatro.framework.network.bean.materials.po.CheckGoodsSkuBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialsApi {

    public static void queryDecCheckGoods(String houseId, String goodsName, ResponseCallback<InventoryMaterialsListBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // goodsName is always put into the map, even when null or empty. Any filtering on it is
        // left to the endpoint.
        params.put("goodsName", goodsName);
        new RetryRequest().send("/v1/artisan/materials/queryDecCheckGoods", params, callBack);
    }

    public static void getCheckGoodsItemUser(String id, ResponseCallback<CheckGoodsItemUserBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/materials/getCheckGoodsItemUser", params, callBack);
    }

    /**
     * The result is a PageResultBean, yet only houseId is sent, with no paging values.
     */
    public static void queryDecCheckGoodsDetails(String houseId, ResponseCallback<PageResultBean<InventoryMaterialsRecordBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/materials/queryDecCheckGoodsDetails", params, callBack);
    }

    public static void submitDecCheckGoods(String houseId, String checkGoodsId, List<FileBean> images,
                                           List<CheckGoodsSkuBean> checkGoodSkus, ResponseCallback<Object> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("checkGoodsId", checkGoodsId);
        // Both lists go in as single values, so the fields of FileBean and CheckGoodsSkuBean shape
        // the nested data sent. Note the SKU key is spelled checkGoodSkus.
        params.put("images", images);
        params.put("checkGoodSkus", checkGoodSkus);
        new RetryRequest().send("/v1/artisan/materials/submitDecCheckGoods", params, callBack);
    }

}
