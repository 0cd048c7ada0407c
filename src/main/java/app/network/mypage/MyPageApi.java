/*
 * Static wrappers for the "my page" server endpoints: collected goods and stores, followed
 * artisans and floor plans, and question search. Each method copies its arguments into a fresh
 * HashMap under the key names the server expects. It then hands that map, a fixed path and the
 * caller's callback to a new RetryRequest. No state is shared between calls, so they can be made
 * in any order, and results reach the caller only through the ResponseCallback, typed per
 * endpoint. The list queries fix pageSize at 10, so callers page by pageNum alone.
 */
package app.network.mypage;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.mypage.AttentionArtisanBean;
import com.soltatro.framework.network.bean.mypage.AttentionHouseBean;
import com.soltatro.framework.network.bean.mypage.GoodsIdList;
import com.soltatro.framework.network.bean.mypage.MyCollectionBean;
import com.soltatro.framework.network.bean.mypage.MyCollectionStoreBean;
import com.soltatro.framework.network.bean.mypage.ProblemDataBean;
import com.soltatro.framework.network.bean.mypage.StoreIdList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPageApi {

    /**
     * 编辑-取消关注户型图
     * @param id 关注记录id
     * @param callback 回调
     */
    public static void updateAttentionHouse(Long id, ResponseCallback<Object> callback) {
        // A new map is built per call, so parameters from one request never carry into another; a
        // null id is stored as a null entry because HashMap permits null values.
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        // A separate RetryRequest is created for each call rather than reused, and the callback is
        // typed to Object, so no result fields are read.
        new RetryRequest().send("/v1/app/myPage/updateAttentionHouse", p, callback);
    }

    /**
     * 我的收藏-商品
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryMyCollectGoodsList(int pageNum, ResponseCallback<PageResultBean<MyCollectionBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        // Page size is hard-coded to 10 here and in the other list queries of this class, so a
        // screen that wants a different size needs a new parameter rather than a different
        // argument.
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/myPage/queryMyCollectGoodsList", p, callback);
    }

    /**
     * 我的关注-工匠列表
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryMyFocusArtisanList(int pageNum, ResponseCallback<PageResultBean<AttentionArtisanBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/myPage/queryMyFocusArtisanList", p, callback);
    }

    /**
     * 我的关注-推荐工匠列表
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryMyFocusRecommendArtisanList(int pageNum, ResponseCallback<PageResultBean<AttentionArtisanBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/myPage/queryMyFocusRecommendArtisanList", p, callback);
    }

    /**
     * 我的收藏-服务店铺列表
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryMyCollectStoreList(int pageNum, ResponseCallback<PageResultBean<MyCollectionStoreBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        // Store favorites live under the favoritesStore sub-path, unlike goods favorites, which
        // sit directly under /v1/app/myPage; the cancel and batch-cancel methods below follow the
        // same split.
        new RetryRequest().send("/v1/app/myPage/favoritesStore/queryMyCollectStoreList", p, callback);
    }

    /**
     * 我的关注-户型图列表
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryAttentionHousePage(int pageNum, ResponseCallback<PageResultBean<AttentionHouseBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/myPage/queryAttentionHousePage", p, callback);
    }

    /**
     * 取消店铺收藏
     * @param storeId 店铺id
     * @param callback 回调
     */
    public static void cancelStoreFavorites(String storeId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("storeId", storeId);
        new RetryRequest().send("/v1/app/myPage/favoritesStore/cancelFavorites", p, callback);
    }

    /**
     * 取消商品收藏
     * @param goodsId 商品id
     * @param callback 回调
     */
    public static void cancelGoodsFavorites(String goodsId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/myPage/cancelFavorites", p, callback);
    }

    /**
     * 查询建议列表-根据问题标题搜索
     * @param title 问题标题
     * @param callback 回调
     */
    public static void searchQuestionList(String title, ResponseCallback<PageResultBean<ProblemDataBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        // Only the title is sent, with no pageNum or pageSize, even though the callback expects a
        // PageResultBean.
        p.put("title", title);
        new RetryRequest().send("/v1/app/customerCenter/searchQuestionList", p, callback);
    }

    /**
     * 店铺是否收藏
     * @param storeId 店铺id
     * @param callback 回调
     */
    public static void getStoreIsFavorites(String storeId, ResponseCallback<ReturnInt> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("storeId", storeId);
        // The answer arrives as a ReturnInt rather than a boolean, so how its value maps to
        // favorited or not is set by the server.
        new RetryRequest().send("/v1/app/myPage/favoritesStore/getStoreIsFavorites", p, callback);
    }

    /**
     * 批量取消商品收藏
     * @param list 商品id列表
     * @param callback 回调
     */
    public static void cancelBatchGoodsFavorites(List<GoodsIdList> list, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        // The whole list of GoodsIdList items goes out under the single key "list";
        // cancelBatchStoreFavorites uses the same key with StoreIdList items on the store
        // sub-path.
        p.put("list", list);
        new RetryRequest().send("/v1/app/myPage/cancelBatchFavorites", p, callback);
    }

    /**
     * 批量取消店铺收藏
     * @param list 店铺id列表
     * @param callback 回调
     */
    public static void cancelBatchStoreFavorites(List<StoreIdList> list, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("list", list);
        new RetryRequest().send("/v1/app/myPage/favoritesStore/cancelBatchFavorites", p, callback);
    }

    /**
     * 添加服务店铺收藏
     * @param storeId 店铺id
     * @param callback 回调
     */
    public static void addStoreFavorites(String storeId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("storeId", storeId);
        // Counterpart of cancelStoreFavorites: it uses the same storeId key but the addFavorites
        // path.
        new RetryRequest().send("/v1/app/myPage/favoritesStore/addFavorites", p, callback);
    }
}
