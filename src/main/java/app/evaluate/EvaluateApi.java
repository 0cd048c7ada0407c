/*
 * Static calls for goods evaluations, each sending a request to an evaluate endpoint through a new
 * RetryRequest and reporting back through the caller's callback. Lookups and lists build a fresh
 * parameter map. The single submit calls pass their SubmitEvaluateBean or SubmitFollowEvaluateBean
 * as the payload itself, while the batch follow-up call wraps its list in a map under the key
 * list. The class holds no fields, so calls share no state. Most paths sit under /v1/app/evaluate,
 * with two under /v1/app/eshop/formEvaluate.
 */
package app.evaluate;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAllLabelBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateCategoryBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateCenterBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.framework.network.bean.evaluate.PublishEvaluateBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.soltatro.framework.network.bean.evaluate.po.SubmitEvaluateBean;
import com.soltatro.framework.network.bean.evaluate.po.SubmitFollowEvaluateBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateApi {

    /**
     * 取消或添加支持
     *
     * @param evaluateId 评价id
     */
    public static void updateEvaluateSupport(String evaluateId, ResponseCallback<ReturnValueBean> callback) {
        // Only the evaluation id is sent, with no add or remove flag, so the request itself
        // carries no direction. Whether support is added or removed is settled outside this call,
        // and the outcome comes back as a ReturnValueBean.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("evaluateId", evaluateId);
        new RetryRequest().send("/v1/app/evaluate/updateEvaluateSupport", paramMap, callback);
    }

    /**
     * 用户商品评价列表
     *
     * @param type     评价类型
     * @param sortType 排序方式
     * @param goodsId  商品id
     * */
    public static void searchFormEvaluateList(int type, int sortType, String goodsId, int pageNum, ResponseCallback<GoodsEvaluateArtificialBean> callback) {
        // Sends the same five keys as selectEvaluateAppDto, with the page size fixed at 10. It
        // goes to the eshop formEvaluate path instead and returns a GoodsEvaluateArtificialBean.
        // type and sortType are passed as given, with no range check.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("sortType", sortType);
        paramMap.put("goodsId", goodsId);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/eshop/formEvaluate/searchFormEvaluateList", paramMap, callback);
    }

    /**
     * 添加人工评价
     */
    public static void insertArtificialEvaluate(SubmitEvaluateBean bean, ResponseCallback<Object> callback) {
        // The bean is the whole request body rather than a map. insertEvaluate takes the same
        // SubmitEvaluateBean type and differs only by path, so one bean can be sent to either.
        new RetryRequest().send("/v1/app/evaluate/insertArtificialEvaluate", bean, callback);
    }

    /**
     * 添加商品评价
     */
    public static void insertEvaluate(SubmitEvaluateBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send("/v1/app/evaluate/insertEvaluate", bean, callback);
    }

    /**
     * 返回评价标签类型
     *
     */
    public static void queryAppEvaluateCategory(ResponseCallback<PageResultBean<EvaluateCategoryBean>> callback) {
        // No parameters are taken. An inline empty map is passed, so the path alone selects the
        // reply.
        new RetryRequest().send("/v1/app/evaluate/queryAppEvaluateCategory", new HashMap<>(), callback);
    }

    /**
     * 查询商品评价列表
     *
     * @param type     评价类型
     * @param sortType 排序方式
     * @param goodsId  商品id
     * @param pageNum  页码
     */
    public static void selectEvaluateAppDto(int type, int sortType, String goodsId, int pageNum, ResponseCallback<GoodsEvaluateBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("sortType", sortType);
        paramMap.put("goodsId", goodsId);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/evaluate/selectEvaluateAppDto", paramMap, callback);
    }

    /**
     * 待评价查询
     */
    public static void queryEvaluateWait(int pageNum, ResponseCallback<PageResultBean<EvaluateCenterBean>> callback) {
        // queryEvaluateWait and queryEvaluateAlready send identical keys, with the page size fixed
        // at 10, and differ only by path. The same paging code can therefore drive both lists.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/evaluate/queryEvaluateWait", paramMap, callback);
    }

    /**
     * 已评价查询
     */
    public static void queryEvaluateAlready(int pageNum, ResponseCallback<PageResultBean<EvaluateCenterBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/evaluate/queryEvaluateAlready", paramMap, callback);
    }

    /**
     * @param id 订单id
     *           */
    public static void getAddEvaluateByOrderId(String id, ResponseCallback<PageResultBean<PublishEvaluateBean>> callback) {
        // This lookup and getEvaluateByOrderId both send the order id under the key id and return
        // a paged PublishEvaluateBean list; only the path tells them apart.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/evaluate/getAddEvaluateByOrderId", paramMap, callback);
    }

    /**
     * 根据订单明细Id查询明细评论
     *
     * @param id orderItemId
     */
    public static void getEvaluateByOrderItemId(String id, ResponseCallback<PublishEvaluateBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/evaluate/getEvaluateByOrderItemId", paramMap, callback);
    }

    /**
     * 条件查询商品评价总数
     */
    public static void selectEvaluateAppCount(String id, ResponseCallback<EvaluateAllLabelBean> callback) {
        // The argument goes out under the generic key id. getFormEvaluateOptions returns the same
        // EvaluateAllLabelBean type but names its key goodsId.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/evaluate/selectEvaluateAppCount", paramMap, callback);
    }

    /**
     * @param id orderId
     *           */
    public static void getEvaluateByOrderId(String id, ResponseCallback<PageResultBean<PublishEvaluateBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/evaluate/getEvaluateByOrderId", paramMap, callback);
    }

    /**
     * 前台外观质量评价查询
     *
     * @param id orderItemId
     */
    public static void getAppEvaluateAppById(String id, ResponseCallback<EvaluateAppListBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/evaluate/getAppEvaluateAppById", paramMap, callback);
    }

    /**
     * 获取商品评价选项
     *
     * @param goodsId 商品id
     */
    public static void getFormEvaluateOptions(String goodsId, ResponseCallback<EvaluateAllLabelBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/eshop/formEvaluate/getFormEvaluateOptions", paramMap, callback);
    }

    /**
     * 补评
     */
    public static void updateEvaluateAddToById(SubmitFollowEvaluateBean bean, ResponseCallback<Object> callback) {
        // Like the insert calls, the follow-up bean is sent directly as the body.
        new RetryRequest().send("/v1/app/evaluate/updateEvaluateAddToById", bean, callback);
    }

    /**
     * 批量补评
     *
     */
    public static void updateEvaluateAddToListById(List<SubmitFollowEvaluateBean> list, ResponseCallback<Object> callback) {
        // Unlike updateEvaluateAddToById, the list is wrapped in a map under the key list rather
        // than sent as the body. An empty or null list is still put into the map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("list", list);
        new RetryRequest().send("/v1/app/evaluate/updateEvaluateAddToListById", paramMap, callback);
    }

    /**
     * 根据评论id查询
     *
     * @param evaluateId 评论id
     */
    public static void getAddEvaluateByEvaluateId(String evaluateId, ResponseCallback<PublishEvaluateBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The parameter is named evaluateId but travels under the key id, the same key the
        // order-based lookups use.
        paramMap.put("id", evaluateId);
        new RetryRequest().send("/v1/app/evaluate/getAddEvaluateByEvaluateId", paramMap, callback);
    }

}
