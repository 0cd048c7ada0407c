/*
 * Wraps the shop, cart, order, after-sales, store and list-detail HTTP endpoints as static calls.
 * Each call builds a request body and hands it, with the caller's callback, to a freshly created
 * RetryRequest. Most methods copy their arguments into a new HashMap under fixed keys. A few pass
 * a caller-built bean as the body instead, and searchGatherFreightGoodsList fills in that bean's
 * paging first. No state is kept between calls; the only outside value read is the city code from
 * AppSettingsCache, fetched anew by the two category calls, and results arrive only through the
 * ResponseCallback, typed by the bean each endpoint is declared to yield.
 */
package app.billing.match;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.eshop.ActivityGroupBean;
import com.soltatro.framework.network.bean.eshop.CollectOrderPriceBean;
import com.soltatro.framework.network.bean.eshop.CollectOrdersFatherBean;
import com.soltatro.framework.network.bean.eshop.ConfirmRefundBean;
import com.soltatro.framework.network.bean.eshop.ConsultHistoryBean;
import com.soltatro.framework.network.bean.eshop.DeliveryGoodsBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodListBean;
import com.soltatro.framework.network.bean.eshop.GoodsCartBean;
import com.soltatro.framework.network.bean.eshop.GoodsCartTotalMoneyBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.GuideDataBean;
import com.soltatro.framework.network.bean.eshop.OrderDetailBean;
import com.soltatro.framework.network.bean.eshop.OrderListDialogBean;
import com.soltatro.framework.network.bean.eshop.PaidServiceBan;
import com.soltatro.framework.network.bean.eshop.PaySuccessGoodBean;
import com.soltatro.framework.network.bean.eshop.RefundDetailInfoBean;
import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.framework.network.bean.eshop.RefundIdBean;
import com.soltatro.framework.network.bean.eshop.RefundRecordBean;
import com.soltatro.framework.network.bean.eshop.SearchChooseGoodsListBean;
import com.soltatro.framework.network.bean.eshop.StoreCategoryListBean;
import com.soltatro.framework.network.bean.eshop.StoreCertificationBean;
import com.soltatro.framework.network.bean.eshop.StoreDetailInfoBean;
import com.soltatro.framework.network.bean.eshop.StoreHomeInfoBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.framework.network.bean.eshop.SubmitOrderListBean;
import com.soltatro.framework.network.bean.eshop.SubmitOrderResultBean;
import com.soltatro.framework.network.bean.eshop.po.BatchGoodsCartBean;
import com.soltatro.framework.network.bean.eshop.po.CollectOrdersReBean;
import com.soltatro.framework.network.bean.eshop.po.GeneratePreliminaryOrderBean;
import com.soltatro.framework.network.bean.eshop.po.QueryGoodsBean;
import com.soltatro.framework.network.bean.eshop.po.RefundAppealBean;
import com.soltatro.framework.network.bean.eshop.po.RefundPageInfoBean;
import com.soltatro.framework.network.bean.eshop.po.SubmitGoodsSkuBean;
import com.soltatro.framework.network.bean.eshop.po.SubmitOrderBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.framework.network.bean.order.SeeGoodsProgressBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and every method is static and returns void, so nothing carries over from one
 * call to the next. Two calls to the same method create two separate RetryRequest objects and lead
 * to two separate callback deliveries.
 */
public class EshopApi {


    /**
     * 查询商品付费服务列表
     *
     * @param goodsId  商品ID
     */
    public static void getPaidServiceList(String goodsId,
                                          ResponseCallback<PageResultBean<PaidServiceBan>> callback) {
        // Builds a one-entry map keyed goodsId. A null goodsId is stored as a null value, since
        // HashMap permits null values; what is then sent for it is decided inside RetryRequest.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/eshop/goods/paid/searchGoodsPaidList", data, callback);
    }
    /**
    * 根据匹配ID查询订单列表**/
    public static void getOrderListByMatchId(String matchId,
                                          ResponseCallback<OrderListDialogBean> callback) {
        // The matchId is the sole field. The reply is a single OrderListDialogBean rather than a
        // PageResultBean, and no paging fields are sent.
        Map<String, Object> data = new HashMap<>();
        data.put("matchId", matchId);
        new RetryRequest().send("/v1/app/eshop/order/searchOrderListByMatchId", data, callback);
    }

    /**
    * 查询订单任务列表**/
    public static void getOrderTaskList(String orderId,
                                          ResponseCallback<PageResultBean<TaskResultListBean>> callback) {
        // Targets the taskStack path rather than eshop, though it still keys the body by orderId.
        // The reply is wrapped in PageResultBean, yet no page number or size is sent.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        new RetryRequest().send("/v1/app/taskStack/searchOrderTaskList", data, callback);
    }

    /**
     * Pairs with getLeftCategoryList: both send the current city code, and this one adds
     * categoryParentCode. Two such lists for one screen match the same city only if the setting
     * does not change between the calls.
     */
    public static void getRightCategoryList(String categoryParentCode,
                                        ResponseCallback<PageResultBean<GuideDataBean>> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("categoryParentCode", categoryParentCode);
        // The city code is read from the AppSettingsCache singleton at call time rather than
        // passed in, so a caller cannot ask for another city's categories through this method.
        data.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/eshop/category/searchRightCategoryList", data, callback);
    }

    /**
     * The identifier is sent under the plain key id, not orderId as in the other order calls, even
     * though the endpoint path names it by order.
     */
    public static void getOrderProgress(String id,ResponseCallback<SeeGoodsProgressBean> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("id",id);
        new RetryRequest().send("/v1/app/eshop/order/queryHeadwayByOrderId", data, callback);
    }

    public static void getLeftCategoryList(ResponseCallback<PageResultBean<GuideDataBean>> callback) {
        Map<String, Object> data = new HashMap<>();
        // Takes no filter of its own; the city code from AppSettingsCache is the only field in the
        // body.
        data.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/eshop/category/searchLeftCategoryList", data, callback);
    }

    /**
     * 查询商品列表
     *
     */
    public static void searchStoreGoodsList(QueryGoodsBean queryGoodsBean, ResponseCallback<GoodListBean> callback) {
        // The QueryGoodsBean itself is the body, so the server receives whatever filters and
        // paging the caller set on it. Nothing is added here and no page size is forced, unlike
        // searchGatherFreightGoodsList.
        new RetryRequest().send("/v1/app/eshop/goods/searchStoreGoodsList", queryGoodsBean, callback);
    }

    /**
     * 获取精算商品详情
     *
     * @param goodsId            商品ID
     * @param renlavelMatchResultId 精算ID
     */
    public static void getRenlavelGoodsCommonInfo(String goodsId, String renlavelMatchResultId,String virtualGoodsId,
                                                 ResponseCallback<GoodDetailBean> callback){
        // Three ids go out under their own names, including virtualGoodsId, which the Javadoc
        // above leaves undescribed. A null for any of them is kept in the map as a null value.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        data.put("renlavelMatchResultId", renlavelMatchResultId);
        data.put("virtualGoodsId", virtualGoodsId);
        // This is the renlavel path. The billing variant below sends the identical three fields to
        // /billing/.
        new RetryRequest().send("/v1/app/eshop/actuary/getGoodsCommonInfo", data, callback);
    }

    /**
     * 获取精算商品详情
     *
     * @param goodsId            商品ID
     * @param renlavelMatchResultId 精算ID
     */
    public static void getBillingGoodsCommonInfo(String goodsId, String renlavelMatchResultId,String virtualGoodsId,
                                                 ResponseCallback<GoodDetailBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        data.put("renlavelMatchResultId", renlavelMatchResultId);
        data.put("virtualGoodsId", virtualGoodsId);
        // Callers holding the same three ids can switch between this and
        // getRenlavelGoodsCommonInfo without changing arguments or the GoodDetailBean callback;
        // the choice only picks the endpoint.
        new RetryRequest().send("/v1/app/billing/getGoodsCommonInfo", data, callback);
    }


    /**
     * 清单详情（搭配商品）
     */
    public static void getBillingMatchGoodsDetails(String goodsId, String materialGoodsId,
                                                   ResponseCallback<GoodDetailBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        // The materialGoodsId argument is sent under the key matchGoodsId, so the server sees it
        // by that name. getBillMatchGoodsDetails and getBillBuyGoodsDetails use the same mapping.
        data.put("matchGoodsId", materialGoodsId);
        new RetryRequest().send("/v1/app/billing/match/getGoodsDetails", data, callback);
    }

    /**
     * 清单详情（搭配商品）
     */
    public static void getBillMatchGoodsDetails(String goodsId, String materialGoodsId,
                                                   ResponseCallback<GoodDetailBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        data.put("matchGoodsId", materialGoodsId);
        // Builds the same body as getBillingMatchGoodsDetails; only the leading bill segment of
        // the path, in place of billing, separates the two calls.
        new RetryRequest().send("/v1/app/bill/match/getGoodsDetails", data, callback);
    }


    /**
     * 确认订单收货
     */
    public static void confirmReceiptOrder(String orderId, ResponseCallback<Object> callback){
        // Confirms receipt for a whole order by orderId. confirmReceiptDeliver does the same for
        // one delivery note keyed by orderDeliveryId, and checkReceiptDeliver sends that same key
        // to its own check endpoint.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        new RetryRequest().send("/v1/app/eshop/order/confirmReceiptOrder", data, callback);
    }

    /**
     * 取消收藏
     */
    public static void cancelFavorites(String goodsId, ResponseCallback<Object> callback){
        // Works through the myPage path. addFavorites and getGoodsIsFavorites send the same single
        // goodsId field to sibling endpoints, so all three act on one key.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/myPage/cancelFavorites", data, callback);
    }


    /**
     * 删除订单
     */
    public static void deleteOrder(String orderNo, ResponseCallback<Object> callback){
        // Keyed by orderNo, as cancelOrder is, while confirmReceiptOrder and getOrderDetail use
        // orderId. As far as the body keys go, the two identifiers are not interchangeable.
        Map<String, Object> data = new HashMap<>();
        data.put("orderNo", orderNo);
        new RetryRequest().send("/v1/app/eshop/order/deleteOrder", data, callback);
    }

    /**
     * 删除售后
     */
    public static void deleteRefund(String orderRefundId, ResponseCallback<Object> callback){
        // undoRefund and getRefundNegotiation take the same orderRefundId key, whereas
        // getRefundPageInfo and agreePartRefund name the after-sales id refundId.
        Map<String, Object> data = new HashMap<>();
        data.put("orderRefundId", orderRefundId);
        new RetryRequest().send("/v1/app/eshop/orderRefund/delRefund", data, callback);
    }

    /**
     * 清空失效商品
     */
    public static void emptyFailureGoods(String addressCityCode, ResponseCallback<Object> callback){
        // Cart cleanup is scoped by an addressCityCode the caller supplies, rather than one read
        // from AppSettingsCache as in the category calls.
        Map<String, Object> data = new HashMap<>();
        data.put("addressCityCode", addressCityCode);
        new RetryRequest().send("/v1/app/eshop/goodsCart/emptyFailureGoods", data, callback);
    }

    /**
     * Sends the activity identifier under id to the activity path, outside the eshop prefix; the
     * reply is a single ActivityGroupBean.
     */
    public static void queryActivityUserGroup(String id, ResponseCallback<ActivityGroupBean> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        new RetryRequest().send("/v1/app/activity/queryActivityUserGroup", data, callback);
    }

    /**
     * 查询全部评价表单
     */
    public static void searchAllEvaluateForms(String orderItemId, ResponseCallback<GoodsEvaluateArtificialBean.ListBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderItemId", orderItemId);
        // The callback is typed with the nested ListBean of GoodsEvaluateArtificialBean, so it
        // receives that inner type, not the outer bean.
        new RetryRequest().send("/v1/app/eshop/formEvaluate/searchAllFormList", data, callback);
    }

    /**
     * 售后协商历史
     */
    public static void getRefundNegotiation(String orderRefundId, ResponseCallback<ConsultHistoryBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderRefundId", orderRefundId);
        new RetryRequest().send("/v1/app/eshop/orderRefund/getRefundNegotiation", data, callback);
    }

    /**
     * 查询购物车物品列表
     */
    public static void queryGoodsCartList(String addressCityCode, ResponseCallback<PageResultBean<GoodsCartBean>> callback){
        // Lists the cart for one city code. The reply is a PageResultBean, but the request carries
        // no paging parameters at all.
        Map<String, Object> data = new HashMap<>();
        data.put("addressCityCode", addressCityCode);
        new RetryRequest().send("/v1/app/eshop/goodsCart/queryGoodsCartList", data, callback);
    }

    /**
     * 获取商品可选规格
     */
    public static void getGoodsChooseSpecs(String goodsId, ResponseCallback<GoodsInfoBean> callback){
        // addGoodsCart and editGoodsCart are keyed by goodsSkuId rather than goodsId, so the plain
        // goods id used here cannot stand in for a SKU id there.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/eshop/goods/getGoodsChooseSpecs", data, callback);
    }

    /**
     * 获取商品详情
     */
    public static void getGoodsCommonInfo(String goodsId, ResponseCallback<GoodDetailBean> callback){
        // The plain detail lookup, with goodsId alone. The renlavel and billing variants above add
        // two more ids and target other paths but share the GoodDetailBean reply type.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/eshop/goods/getGoodsCommonInfo", data, callback);
    }

    /**
     * 根据支付单号查询支付结果
     */
    public static void queryPaySuccess(String payOrderNo, ResponseCallback<PaySuccessGoodBean> callback){
        // Looks up a payment by payOrderNo, a key separate from the orderNo and prepareOrderNo
        // used by the other placeOrder calls.
        Map<String, Object> data = new HashMap<>();
        data.put("payOrderNo", payOrderNo);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/queryPaySuccess", data, callback);
    }
    /**
     * 生成订单页订单数据
     */
    public static void getPreliminaryOrder(String prepareOrderNo, ResponseCallback<SubmitOrderListBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("prepareOrderNo", prepareOrderNo);
        // Reads a prepared order by prepareOrderNo. The adjust calls below send the same key and
        // reply with the same SubmitOrderListBean type, so a screen can refresh its order data
        // from either.
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/getPreliminaryOrder", data, callback);
    }

    /**
     * 获取售后详情
     */
    public static void getRefundPageInfo(String refundId, ResponseCallback<RefundDetailInfoBean> callback){
        // The body names the after-sales id refundId, even though the delete and undo calls send
        // it as orderRefundId.
        Map<String, Object> data = new HashMap<>();
        data.put("refundId", refundId);
        new RetryRequest().send("/v1/app/eshop/orderRefund/getRefundPageInfo", data, callback);
    }

    /**
     * 查询店铺全部分类
     */
    public static void queryAppCategoryStoreAll(String id, ResponseCallback<StoreCategoryListBean> callback){
        // The store identifier goes out under the generic key id, while queryStoreAppCertificate
        // and queryStoreAppInfo name it storeId.
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        new RetryRequest().send("/v1/app/eshop/category/queryAppCategoryStoreAll", data, callback);
    }

    /**
     * 查询店铺资质
     */
    public static void queryStoreAppCertificate(String storeId, ResponseCallback<StoreCertificationBean> callback){
        // Sends storeId to the store path, outside the eshop prefix; queryStoreAppInfo below
        // builds the identical body for a different endpoint.
        Map<String, Object> data = new HashMap<>();
        data.put("storeId", storeId);
        new RetryRequest().send("/v1/app/store/queryStoreAppCertificate", data, callback);
    }

    /**
     * 获取店铺信息
     */
    public static void queryStoreAppInfo(String storeId, ResponseCallback<StoreDetailInfoBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("storeId", storeId);
        new RetryRequest().send("/v1/app/store/queryStoreAppInfo", data, callback);
    }


    /**
     * 获取单条字典信息
     */
    public static void getDictString(String dictKey, ResponseCallback<Object> callback){
        // Fetches one dictionary entry by dictKey. The callback is typed Object, so the caller has
        // to inspect or cast whatever the request layer delivers.
        Map<String, Object> data = new HashMap<>();
        data.put("dictKey", dictKey);
        new RetryRequest().send("/v1/app/dict/getString", data, callback);
    }

    /**
     * The answer is typed ReturnString rather than a boolean, so the caller decides how to read
     * the favourite state from it.
     */
    public static void getGoodsIsFavorites(String goodsId ,ResponseCallback<ReturnString> callback){
        Map<String,Object> data = new HashMap<>();
        data.put("goodsId",goodsId);
        new RetryRequest().send("/v1/app/myPage/getGoodsIsFavorites",data,callback);
    }



    /**
     * 全部移入收藏夹
     */
    public static void moveToFavorites(String addressCityCode, ResponseCallback<Object> callback){
        // Acts on the whole cart for one city. batchMoveToFavorites instead takes a chosen list of
        // cart ids and sends no city code.
        Map<String, Object> data = new HashMap<>();
        data.put("addressCityCode", addressCityCode);
        new RetryRequest().send("/v1/app/eshop/goodsCart/moveToFavorites", data, callback);
    }

    /**
     * 查询售后物品列表
     */
    public static void searchChooseGoodsList(String againRefundId, String orderDeliveryId,
                                             String orderId, String checkGoodsId,
                                             ResponseCallback<SearchChooseGoodsListBean<RefundGoodsBean>> callback){
        // All four ids are put in the map on every call. A caller with no againRefundId or
        // checkGoodsId passes null, and that key is still present with a null value.
        Map<String, Object> data = new HashMap<>();
        data.put("againRefundId", againRefundId);
        data.put("orderDeliveryId", orderDeliveryId);
        data.put("orderId", orderId);
        data.put("checkGoodsId", checkGoodsId);
        new RetryRequest().send("/v1/app/eshop/orderRefund/searchChooseGoodsList", data, callback);
    }

    /**
     * Same single-field body as cancelFavorites, sent to the add endpoint of the myPage path.
     */
    public static void addFavorites(String goodsId, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        new RetryRequest().send("/v1/app/myPage/addFavorites", data, callback);
    }

    /**
     * 移出购物车
     */
    public static void removeGoodsCart(String addressCityCode, String id, ResponseCallback<Object> callback){
        // Needs both the city code and the cart line id. batchRemoveGoodsCart removes several
        // lines by an id list and sends no city code.
        Map<String, Object> data = new HashMap<>();
        data.put("addressCityCode", addressCityCode);
        data.put("id", id);
        new RetryRequest().send("/v1/app/eshop/goodsCart/removeGoodsCart", data, callback);
    }

    /**
     * 校验工匠抢单
     */
    public static void checkWorkerGrab(String grabOrderId, String workerUid, String taskStackId,
                                       ResponseCallback<Object> callback){
        // Sends the grab-order, worker and task-stack ids together to the craftsman path, with an
        // Object-typed callback.
        Map<String, Object> data = new HashMap<>();
        data.put("grabOrderId", grabOrderId);
        data.put("workerUid", workerUid);
        data.put("taskStackId", taskStackId);
        new RetryRequest().send("/v1/app/eshop/craftsman/checkWorkerGrab", data, callback);
    }

    /**
     * 确认发货单收货
     */
    public static void confirmReceiptDeliver(String orderDeliveryId, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderDeliveryId", orderDeliveryId);
        // Works on one delivery note rather than the whole order; checkReceiptDeliver takes the
        // same orderDeliveryId.
        new RetryRequest().send("/v1/app/eshop/order/confirmReceiptDeliver", data, callback);
    }

    /**
     * 清单详情（采购商品）
     */
    public static void getBillBuyGoodsDetails(String goodsId, String materialGoodsId,
                                                   ResponseCallback<GoodDetailBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", goodsId);
        // Uses the same materialGoodsId-to-matchGoodsId mapping as the two match variants; the
        // path segment buy replaces match.
        data.put("matchGoodsId", materialGoodsId);
        new RetryRequest().send("/v1/app/bill/buy/getGoodsDetails", data, callback);
    }

    /**
     * 查询发货商品列表
     */
    public static void searchGoodsDeliveryList(String goodsSkuId, String orderId,
                                               ResponseCallback<PageResultBean<DeliveryGoodsBean>> callback){
        // Narrows the deliveries of one order to one SKU by sending both ids. No paging is sent,
        // though the reply is a PageResultBean.
        Map<String, Object> data = new HashMap<>();
        data.put("goodsSkuId", goodsSkuId);
        data.put("orderId", orderId);
        new RetryRequest().send("/v1/app/eshop/order/searchGoodsDeliveryList", data, callback);
    }

    /**
     * 按末级分类查询商品
     *
     */
    public static void searchGoodsByLastCategory(QueryGoodsBean queryGoodsBean, ResponseCallback<GoodListBean> callback) {
        // As in searchStoreGoodsList, the caller's QueryGoodsBean is the whole body, so any
        // category filter has to be set on the bean before the call; nothing is added here.
        new RetryRequest().send("/v1/app/eshop/goods/searchGoodsByLastCategory", queryGoodsBean, callback);
    }



    /**
     * 查询售后列表
     */
    public static void searchRefundPageList(String orderId, String orderItemId, String deliveryItemId,
                                            int pageNum,
                                            ResponseCallback<PageResultBean<RefundRecordBean>> callback){
        // pageNum comes from the caller, but the page size is fixed. For example, pageNum 3 goes
        // out as pageNum 3 with pageSize 10, and the three id filters are sent even when null.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("orderItemId", orderItemId);
        data.put("deliveryItemId", deliveryItemId);
        data.put("pageNum", pageNum);
        // A caller cannot pass a different page size; changing this constant changes it for every
        // screen that uses this list.
        data.put("pageSize", 10);
        new RetryRequest().send("/v1/app/eshop/orderRefund/searchRefundPageList", data, callback);
    }



    /**
     * 检查商品是否已有售后
     */
    public static void checkHasRefundListByGoods(String orderItemId, String deliveryItemId,
                                                 ResponseCallback<ConfirmRefundBean> callback){
        // Both ids are sent, and either may be null. The reply is a ConfirmRefundBean, the same
        // type that getApplyRefundPageInfo and getBatchApplyRefundPageInfo return.
        Map<String, Object> data = new HashMap<>();
        data.put("orderItemId", orderItemId);
        data.put("deliveryItemId", deliveryItemId);
        new RetryRequest().send("/v1/app/eshop/orderRefund/checkHasRefundListByGoods", data, callback);
    }

    /**
     * 发起售后
     */
    public static void applyRefund(RefundPageInfoBean refundPageInfoBean,
                                   ResponseCallback<RefundIdBean> callback){
        // The RefundPageInfoBean itself is the body. batchApplyRefund and
        // getBatchApplyRefundPageInfo accept the same bean type, so one filled bean can be sent to
        // any of the three paths.
        new RetryRequest().send("/v1/app/eshop/orderRefund/applyRefund", refundPageInfoBean, callback);
    }

    /**
     * 撤回售后申请
     */
    public static void undoRefund(String orderRefundId, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderRefundId", orderRefundId);
        // Withdraws an after-sales request by orderRefundId, the same key deleteRefund uses.
        new RetryRequest().send("/v1/app/eshop/orderRefund/undoRefund", data, callback);
    }

    /**
     * 查询发货单能否确认收货
     */
    public static void checkReceiptDeliver(String orderDeliveryId,
                                           ResponseCallback<ReturnInt> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderDeliveryId", orderDeliveryId);
        // The answer is typed ReturnInt rather than a boolean; this method does not interpret the
        // value.
        new RetryRequest().send("/v1/app/eshop/order/checkReceiptDeliver", data, callback);
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(String orderNo, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("orderNo", orderNo);
        // Goes through the placeOrder path and is keyed by orderNo, like deleteOrder.
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/cancelOrder", data, callback);
    }

    /**
     * 批量发起售后
     */
    public static void batchApplyRefund(RefundPageInfoBean refundPageInfoBean,ResponseCallback<RefundIdBean> callback){
        // Sends the same bean type as applyRefund and replies with the same RefundIdBean,
        // differing only in the batch path.
        new RetryRequest().send("/v1/app/eshop/orderRefund/batchApplyRefund", refundPageInfoBean, callback);
    }

    /**
     * 同意部分售后
     */
    public static void agreePartRefund(String refundId, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("refundId", refundId);
        // The after-sales id goes out as refundId, matching getRefundPageInfo rather than the
        // orderRefundId calls.
        new RetryRequest().send("/v1/app/eshop/orderRefund/agreePartRefund", data, callback);
    }

    /**
     * 批量移入收藏夹
     */
    public static void batchMoveToFavorites(List<String> ids, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        // The list is stored under ids as given, with no check for null or empty.
        // batchRemoveGoodsCart below builds the identical body for its own path.
        data.put("ids", ids);
        new RetryRequest().send("/v1/app/eshop/goodsCart/batchMoveToFavorites", data, callback);
    }

    /**
     * 批量删除购物车
     */
    public static void batchRemoveGoodsCart(List<String> ids, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("ids", ids);
        new RetryRequest().send("/v1/app/eshop/goodsCart/batchRemoveGoodsCart", data, callback);
    }

    /**
     * 查询批量售后页面入参
     */
    public static void getBatchApplyRefundPageInfo(RefundPageInfoBean refundPageInfoBean,
                                                   ResponseCallback<ConfirmRefundBean> callback){
        // Takes the same RefundPageInfoBean as batchApplyRefund; this call replies with the page
        // inputs as a ConfirmRefundBean, while that one replies with a RefundIdBean.
        new RetryRequest().send("/v1/app/eshop/orderRefund/getBatchApplyRefundPageInfo", refundPageInfoBean, callback);
    }

    /**
     * 查询售后页面入参
     */
    public static void getApplyRefundPageInfo(String againRefundId, int isMaxCount,
                                              String deliveryItemId, String orderItemId,
                                              BigDecimal refundCount, int refundType,
                                              ResponseCallback<ConfirmRefundBean> callback){
        Map<String, Object> data = new HashMap<>();
        data.put("againRefundId", againRefundId);
        // isMaxCount and refundType are primitive ints, so they are autoboxed to Integer and are
        // never null.
        data.put("isMaxCount", isMaxCount);
        data.put("deliveryItemId", deliveryItemId);
        data.put("orderItemId", orderItemId);
        // refundCount is stored as the BigDecimal object itself, so no rounding or conversion
        // happens in this method; for example, 1.50 goes into the map unchanged.
        data.put("refundCount", refundCount);
        data.put("refundType", refundType);
        new RetryRequest().send("/v1/app/eshop/orderRefund/getApplyRefundPageInfo", data, callback);
    }

    /**
     * 批量添加购物车
     */
    public static void batchAddGoodsCart(List<BatchGoodsCartBean> goodsCartList, ResponseCallback<Object> callback){
        Map<String, Object> data = new HashMap<>();
        // The whole BatchGoodsCartBean list travels in one request under goodsCartList, so the
        // batch gets a single callback rather than one per item.
        data.put("goodsCartList", goodsCartList);
        new RetryRequest().send("/v1/app/eshop/goodsCart/batchAddGoodsCart", data, callback);
    }

    /**
     * 生成预订单
     */
    public static void generatePreliminaryOrder(GeneratePreliminaryOrderBean generatePreliminaryOrderBean, ResponseCallback<SubmitOrderListBean> callback){
        // The GeneratePreliminaryOrderBean is the body. createAdvancePayOrder sends the same bean
        // type to its own path, and both reply with SubmitOrderListBean.
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/generatePreliminaryOrder", generatePreliminaryOrderBean, callback);
    }

    /**
     * 调整订单保修优惠券
     */
    public static void adjustOrderWarrantyCoupon(String prepareOrderNo, String orderNo, String goodsSkuId,
                                          List<String> warrantyCouponCodeList, ResponseCallback<SubmitOrderListBean> callback){
        // Pairs the SKU with both order keys and the coupon code list. adjustOrderWarranty below
        // builds the same shape with paid-service price ids in place of coupon codes.
        Map<String,Object> data = new HashMap<>();
        data.put("orderNo",orderNo);
        data.put("prepareOrderNo",prepareOrderNo);
        data.put("goodsSkuId",goodsSkuId);
        data.put("warrantyCouponCodeList",warrantyCouponCodeList);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderWarrantyCoupon", data, callback);
    }

    /**
     * 售后申诉
     */
    public static void refundComplain(RefundAppealBean refundAppealBean,
                                   ResponseCallback<Object> callback){
        // The RefundAppealBean is sent as the body without any change here.
        new RetryRequest().send("/v1/app/eshop/orderRefund/refundComplain", refundAppealBean, callback);
    }

    /**
     * 查询附近店铺列表
     */
    public static void searchStorefrontAppList(int pageNum, double lat, double lon,
                                            ResponseCallback<PageResultBean<StoreListBean>> callback){
        // pageNum and the coordinates come from the caller; the page size is fixed. A call with
        // pageNum 2, lat 30.5 and lon 120.25 sends exactly those values plus pageSize 10, with the
        // doubles boxed as Double.
        Map<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", 10);
        data.put("lat", lat);
        data.put("lon", lon);
        new RetryRequest().send("/v1/app/eshop/goods/searchsStorefrontAppList", data, callback);
    }

    /**
     * 补单添加商品
     */
    public static void makeUpOrderAddGoods(CollectOrdersReBean collectOrdersReBean,
                                                 ResponseCallback<SubmitOrderListBean> callback){
        // Sends the caller's CollectOrdersReBean as is. Unlike searchGatherFreightGoodsList, it
        // sets no paging and does not replace a null bean.
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/makeUpOrderAddGoods", collectOrdersReBean, callback);
    }

    /**
     * 提交订单
     */
    public static void placeOrder(String prepareOrderNo, List<SubmitOrderBean> placeOrderRemarkPoList, ResponseCallback<ReturnString> callback){
        // placeOrder and newSubmitOrder build the same two-field body. They differ in path and
        // reply type: this one answers with a ReturnString, and newSubmitOrder with a
        // SubmitOrderResultBean.
        Map<String, Object> data = new HashMap<>();
        data.put("placeOrderRemarkPoList", placeOrderRemarkPoList);
        data.put("prepareOrderNo", prepareOrderNo);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/placeOrder", data, callback);
    }

    /**
     *  查询订单明细
     */
    public static void getOrderDetail(String orderId,int sourceType,int entrance, ResponseCallback<OrderDetailBean> callback){
        // sourceType and entrance are primitive ints, so both are always present in the body; a
        // caller with no particular choice must still pass some value.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("sourceType", sourceType);
        data.put("entrance", entrance);
        new RetryRequest().send("/v1/app/eshop/order/getOrderDetail", data, callback);
    }

    /**
     * 预约
     */
    public static void appointmentOrder(String orderId, String appointmentStartTime,
                                        String appointmentEndTime, ResponseCallback<Object> callback){
        // The appointment window is sent as two strings exactly as given; this method neither
        // parses them nor checks that the start comes before the end.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("appointmentStartTime", appointmentStartTime);
        data.put("appointmentEndTime", appointmentEndTime);
        new RetryRequest().send("/v1/app/eshop/order/appointmentOrder", data, callback);
    }
    /**
     * 凑单获取商品金额
     */
    public static void getGatherFreightGoodsMoney(CollectOrdersReBean collectOrdersReBean,
                                               ResponseCallback<CollectOrderPriceBean> callback){
        // Sends the bean unchanged to the price endpoint. Unlike the list call below, it sets no
        // paging and does not replace a null bean.
        new RetryRequest().send("/v1/app/eshop/order/gatherFreight/getGatherFreightGoodsMoney", collectOrdersReBean, callback);
    }
    /**
     * 凑单查询商品列表
     */
    public static void searchGatherFreightGoodsList(CollectOrdersReBean collectOrdersReBean, int pageNum,
                                            ResponseCallback<CollectOrdersFatherBean> callback){
        // A null bean is replaced with a fresh CollectOrdersReBean, so the paging setters below
        // always have an object to act on.
        if(collectOrdersReBean == null)
            collectOrdersReBean = new CollectOrdersReBean();
        // The setters run on the caller's own object, not a copy, so after the call the caller's
        // bean has been given this page number and the fixed page size of 10.
        collectOrdersReBean.setPageNum(pageNum);
        collectOrdersReBean.setPageSize(10);
        new RetryRequest().send("/v1/app/eshop/order/gatherFreight/searchGatherFreightGoodsList", collectOrdersReBean, callback);
    }
    /**
     * 生成预付订单
     */
    public static void createAdvancePayOrder(GeneratePreliminaryOrderBean generatePreliminaryOrderBean, ResponseCallback<SubmitOrderListBean> callback){
        // Shares the GeneratePreliminaryOrderBean body and the SubmitOrderListBean reply with
        // generatePreliminaryOrder, differing only in the endpoint.
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/createAdvancePayOrder", generatePreliminaryOrderBean, callback);
    }
    /**
     * 调整商品数量
     */
    public static void adjustOrderSkuQuantity(String goodsSkuId, String orderNo,
                                             String prepareOrderNo, Integer shopCount,
                                             ResponseCallback<SubmitOrderListBean> callback){
        // shopCount is an Integer, not an int, so a null count can reach the map. editGoodsCart
        // and addGoodsCart take an int, so their count is always present.
        Map<String,Object> data = new HashMap<>();
        data.put("goodsSkuId",goodsSkuId);
        data.put("orderNo",orderNo);
        data.put("prepareOrderNo",prepareOrderNo);
        data.put("shopCount",shopCount);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderSkuQuantity", data, callback);
    }
    /**
     * 调整订单优惠券
     */
    public static void adjustOrderCoupon(String couponBatchCode, String orderNo,
                                         String prepareOrderNo, String couponCode,
                                         ResponseCallback<SubmitOrderListBean> callback){
        // Carries both the coupon batch code and the coupon code along with the two order keys;
        // any of the four may be null and is still put in the map.
        Map<String,Object> data = new HashMap<>();
        data.put("couponBatchCode",couponBatchCode);
        data.put("orderNo",orderNo);
        data.put("prepareOrderNo",prepareOrderNo);
        data.put("couponCode",couponCode);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderCoupon", data, callback);
    }

    /**
     * 调整订单工匠
     */
    public static void adjustOrderWorksUser(String workerId, String orderNo,
                                            String prepareOrderNo,
                                            ResponseCallback<SubmitOrderListBean> callback){
        // Sends the worker id with the two order keys and replies with the refreshed
        // SubmitOrderListBean, like the other adjust calls.
        Map<String,Object> data = new HashMap<>();
        data.put("workerId",workerId);
        data.put("orderNo",orderNo);
        data.put("prepareOrderNo",prepareOrderNo);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderWorksUser", data, callback);
    }

    /**调整订单收货地址 **/
    public static void adjustOrderAddress(String addressId,
                                          String prepareOrderNo,
                                          ResponseCallback<SubmitOrderListBean> callback) {
        // Sends only prepareOrderNo with the address, with no orderNo or SKU, unlike the coupon,
        // quantity and warranty adjust calls.
        Map<String,Object> data = new HashMap<>();
        data.put("addressId",addressId);
        data.put("prepareOrderNo",prepareOrderNo);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderAddress", data, callback);
    }
    /**
     * 调整订单保修
     **/
    public static void adjustOrderWarranty(String prepareOrderNo, String orderNo, String goodsSkuId,
                                           List<String> goodsPaidServicePriceIds,
                                           ResponseCallback<SubmitOrderListBean> callback) {
        // Same shape as adjustOrderWarrantyCoupon, except that the list holds paid-service price
        // ids, the kind of ids also sent by addGoodsCart and editGoodsCart.
        Map<String,Object> data = new HashMap<>();
        data.put("orderNo",orderNo);
        data.put("prepareOrderNo",prepareOrderNo);
        data.put("goodsSkuId",goodsSkuId);
        data.put("goodsPaidServicePriceIds",goodsPaidServicePriceIds);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/adjustOrderWarranty", data, callback);
    }

    /**
    * 新提交订单
    ***/
    public static void newSubmitOrder(String prepareOrderNo, List<SubmitOrderBean> placeOrderRemarkPoList,
                                         ResponseCallback<SubmitOrderResultBean> callback) {
        // Same body as placeOrder, but the reply is a SubmitOrderResultBean instead of a
        // ReturnString.
        Map<String, Object> data = new HashMap<>();
        data.put("placeOrderRemarkPoList", placeOrderRemarkPoList);
        data.put("prepareOrderNo", prepareOrderNo);
        new RetryRequest().send("/v1/app/eshop/order/placeOrder/newSubmitOrder", data, callback);
    }
    /**
     * 查询商品总金额
     */
    public static void getGoodsCartMoney(String addressId, String addressCityCode,List<String> goodsCartIds,
                                         ResponseCallback<GoodsCartTotalMoneyBean> callback){
        // Prices a chosen set of cart lines for one destination: goodsCartIds selects the lines,
        // and addressId with addressCityCode supplies the address.
        Map<String,Object> data = new HashMap<>();
        data.put("addressId",addressId);
        data.put("addressCityCode",addressCityCode);
        data.put("goodsCartIds",goodsCartIds);
        new RetryRequest().send("/v1/app/eshop/goodsCart/getGoodsCartMoney", data, callback);
    }

    /**
     * 编辑购物车
     */
    public static void editGoodsCart(String goodsSkuId, String id,
                                     int shopCount,
                                     List<String> goodsPaidServicePriceIds,
                                     ResponseCallback<Object> callback){
        // Rewrites one cart line by its id. The SKU, count and paid-service ids are always sent
        // together, even when some are unchanged.
        Map<String,Object> data = new HashMap<>();
        data.put("goodsSkuId",goodsSkuId);
        data.put("id",id);
        data.put("shopCount",shopCount);
        data.put("goodsPaidServicePriceIds",goodsPaidServicePriceIds);
        new RetryRequest().send("/v1/app/eshop/goodsCart/editGoodsCart", data, callback);
    }
    /**
     * 添加购物车
     */
    public static void addGoodsCart(String goodsSkuId,
                                    int shopCount,
                                    List<String> goodsPaidServicePriceIds,
                                    ResponseCallback<Object> callback){
        // Adds a SKU without any cart line id, unlike editGoodsCart. The int count is boxed to
        // Integer, and the paid-service id list is stored as given.
        Map<String,Object> data = new HashMap<>();
        data.put("goodsSkuId",goodsSkuId);
        data.put("shopCount",shopCount);
        data.put("goodsPaidServicePriceIds",goodsPaidServicePriceIds);
        new RetryRequest().send("/v1/app/eshop/goodsCart/addGoodsCart", data, callback);
    }

    /**
     * 计算商品金额
     */
    public static void calculateActuarialGoodsAmount(List<SubmitGoodsSkuBean> actuarialSkuList, ResponseCallback<ReturnLong> callback){
        // The SubmitGoodsSkuBean list goes out under actuarialSkuList. The reply is typed
        // ReturnLong rather than a price bean such as CollectOrderPriceBean.
        Map<String,Object> data = new HashMap<>();
        data.put("actuarialSkuList",actuarialSkuList);
        new RetryRequest().send("/v1/app/eshop/order/actuarialGoodsAmountCalculate", data, callback);
    }
    /**
    * 查询店铺首页**/
    public static void queryAppStoreHome(String storeId,
                                         double storeLon,
                                         double storeLat,
                                         ResponseCallback<StoreHomeInfoBean> callback){
        // Sends the store's coordinates under storeLon and storeLat, whereas
        // searchStorefrontAppList names its coordinate fields lat and lon.
        Map<String,Object> data = new HashMap<>();
        data.put("storeId",storeId);
        data.put("storeLon",storeLon);
        data.put("storeLat",storeLat);
        new RetryRequest().send("/v1/app/store/queryAppStoreHome", data, callback);
    }

}
