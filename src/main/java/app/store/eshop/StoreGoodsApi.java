/*
 * Wraps two store goods calls: a paged goods search and a detail fetch by goods id. Each builds a
 * fresh map and RetryRequest, so nothing is shared between calls, and results reach the caller
 * only through the callback.
 */
package app.store.eshop;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsSearchBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 摊位商品api
 */
public class StoreGoodsApi {

    /**
     * 获取商品列表
     */
    public static void searchStoreGoods(int pageNum, ResponseCallback<PageResultBean<GoodsSearchBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed at 10, so pageNum 2 covers items 11 to 20 if pages start at 1; no
        // search text or filter is sent.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/store/eshop/goods/searchStoreAppGoodsPageList", params, responseCallback);
    }

    /**
     * 获取商品详情
     */
    public static void getGoodsDetail(String goodsId, ResponseCallback<GoodDetailBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // goodsId is sent as given, with no empty or null check.
        params.put("goodsId", goodsId);
        new RetryRequest().send("/v1/store/eshop/goods/getGoodsCommonInfo", params, responseCallback);
    }
}
