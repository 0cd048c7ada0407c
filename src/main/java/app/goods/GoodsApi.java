/*
 * Fetches one goods item's common detail by goodsId, and a paged storefront list for a given
 * latitude and longitude.
 */
package app.goods;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class GoodsApi {
    public static void getGoodsCommonInfo(String goodsId, ResponseCallback<GoodDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        new RetryRequest().send(
                "/v1/artisan/goods/getGoodsCommonInfo", map, callback);

    }

    /**
     * The coordinates go in under the lat and lon keys, so swapping the two arguments at a call
     * site sends swapped values with no error. pageSize is fixed at 10, and pageNum is passed as
     * given.
     */
    public static void searchStorefrontList(int pageNum, double lat, double lon, ResponseCallback<PageResultBean<StoreListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("lat", lat);
        map.put("lon", lon);
        new RetryRequest().send(
                "/v1/artisan/goods/searchsStorefrontAppList", map, callback);
    }

}
