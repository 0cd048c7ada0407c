/*
 * Static request builders for the craftsman endpoints: order-taking lists, grab orders,
 * construction orders, deliveries, service points and node start-up. Every method fills a new
 * HashMap with its arguments under fixed keys, adds any page or city values, and calls send on a
 * new RetryRequest with an endpoint path and the caller's typed callback. The class has no fields.
 * The only outside state read is the city code from the AppSettingsCache singleton, which several
 * list queries look up at call time. Paged methods all send pageSize 10, so the caller moves
 * through results by changing only pageNum.
 */
package app.network.craftsman;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.address.HomePageGrabOrderBean;
import com.soltatro.framework.network.bean.address.TaskNumBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabBroadcastBean;
import com.soltatro.framework.network.bean.craftsman.GrabDetailRGBen;
import com.soltatro.framework.network.bean.craftsman.GrabListBean;
import com.soltatro.framework.network.bean.craftsman.GrabListDetailBean;
import com.soltatro.framework.network.bean.craftsman.GrabReasonBean;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.framework.network.bean.craftsman.RedBagBean;
import com.soltatro.framework.network.bean.craftsman.ServicePointsBean;
import com.soltatro.framework.network.bean.craftsman.SkillPackageTypeBean;
import com.soltatro.framework.network.bean.craftsman.TakingOrderDetailsBean;
import com.soltatro.framework.network.bean.craftsman.TotalOrderTakingBean;
import com.soltatro.framework.network.bean.eshop.OrderDeliveryListBean;
import com.soltatro.framework.network.bean.eshop.OrderDetailBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class CraftsmanApi {

    /**
     * 查询订单抢单信息列表
     */
    public static void getWorkerOrderTakingList(String keyWord, int pageNum, ResponseCallback<PageResultBean<TotalOrderTakingBean>> callback) {
        // keyWord is put as given, and a null keyword becomes a null map entry. pageNum is boxed
        // to Integer by autoboxing when it is put.
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("pageNum", pageNum);
        // The page size is fixed here rather than passed in. For example, pageNum 2 always asks
        // for the second group of 10, so a caller cannot request larger pages through this method.
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/craftsman/getWorKerOrderTakingList", map, callback);
    }


    /**
     * 查询抢单节点的规格
     */
    public static void searchGrabOrderGoodsList(String orderId, ResponseCallback<PageResultBean<GrabDetailRGBen>> callback) {
        // The only filter is orderId, yet the callback expects a PageResultBean. No pageNum or
        // pageSize is sent, so paging is left to whatever defaults the endpoint applies.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        new RetryRequest().send("/v1/artisan/craftsman/searchGrabOrderGoodsList", map, callback);
    }

    /**
     * 查询工人经验值列表
     */
    public static void queryArtisanEmpiricalValueList(int pageNum,  ResponseCallback<PageResultBean<ServicePointsBean>> callback) {
        // This method uses the same paging keys as the other lists, but it targets the
        // servicepoints path rather than craftsman. Its callback type matches
        // getArtisanServicePointsList.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/servicepoints/queryArtisanEmpiricalValueList", map, callback);
    }

    /**
     * 查询任务栈记录数
     */
    public static void getTaskStackCount(String houseId, ResponseCallback<TaskNumBean> callback) {
        // Returns a single TaskNumBean for one house instead of a page. It goes with
        // TaskStackApi.searchTaskStackList, which lists the entries of the same task stack.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/taskStack/getTaskStackCount", map, callback);
    }
    /**
     * 工人节点开工接口
     *
     * @param id       抢单节点id
     */
    public static void startWorker(String id, ResponseCallback<Object> callback){
        // The node id is sent under the plain key "id". The callback is typed Object, so callers
        // can tell only success or failure, not read a typed result.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/startWorker", map, callback);
    }


    /**
     * 根据订单id和房子id查询首页
     *
     * @param houseId houseId
     */
    public static void getHouseConstructionOrder(String houseId,String orderId, ResponseCallback<HouseHomePageBean> callback){
        // The map is filled in the order orderId then houseId, which is the reverse of the
        // parameter order. Because the values go into a keyed map, the order does not affect what
        // is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/craftsman/getHouseConstructionOrder", map, callback);

    }

    /**
     * 获取未领取的返利红包
     *
     */
    public static void getUnclaimedGift(ResponseCallback<RedBagBean> callback){
        // An empty map is sent on purpose: this endpoint takes no parameters from the client. The
        // concrete HashMap type is used here instead of the Map interface the other methods use.
        HashMap<String, Object> map=new HashMap<>();
        new RetryRequest().send("/v1/artisan/rebateGift/getUnclaimedGift", map, callback);

    }


    /**
     * 查询工人配送订单详情信息
     *
     * @param orderDeliveryId 发货单编号
     */
    public static void getDeliveryOrderDetail(String orderDeliveryId, ResponseCallback<OrderDetailBean> callback){
        // The delivery id is a String key, and the result is the eshop OrderDetailBean rather than
        // a craftsman bean.
        Map<String, Object> map = new HashMap<>();
        map.put("orderDeliveryId", orderDeliveryId);
        new RetryRequest().send("/v1/artisan/craftsman/delivery/getDeliveryOrderDetail", map, callback);

    }


    /**
     *查询工人订单详细
     * @param orderId 订单id
     */
    public static void getWorkerOrderDetailsByOrderId(Long orderId, ResponseCallback<TakingOrderDetailsBean> callback){
        // This is the only lookup in this class whose order id is a Long. A null Long is put as a
        // null entry.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        new RetryRequest().send("/v1/artisan/craftsman/getWorkerOrderDetailsByOrderId", map, callback);

    }

    /**
     * 工人可接抢单列表
     */
    public static void getGrabList(int pageNum,ResponseCallback<PageResultBean<GrabListBean>> callback){
        // pageNum and the fixed pageSize 10 are combined with the current city code, so the grab
        // list is scoped to the city that was cached when the call was made.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        // getInstance() is called on every request rather than cached in a field. A change to the
        // city setting therefore applies from the next call onward.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/craftsman/getGrabList", map, callback);

    }

    /**
     * 查询城市下拥有套餐的技能类型
     */
    public static void querySptHavePackageByCity(ResponseCallback<PageResultBean<SkillPackageTypeBean>> callback) {
        // The only parameter is the cached city code. The result is wrapped in PageResultBean even
        // though no paging keys are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/decorate/spt/querySptHavePackageByCity", map, callback);
    }


    /**
     * 查询工人服务点列表
     */
    public static void getArtisanServicePointsList(int pageNum,  ResponseCallback<PageResultBean<ServicePointsBean>> callback) {
        // This method has the same shape as queryArtisanEmpiricalValueList, the same callback type
        // and the same paging. Only the endpoint path differs.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/servicepoints/getArtisanServicePointsList", map, callback);
    }

    /**
     * 获取抢单人详情
     *
     * @param grabOrderId 抢单规格编号
     */
    public static void getGrabInfo(double lat, double lon, String grabOrderId, ResponseCallback<GrabListDetailBean> callback){
        // Coordinates are sent as boxed Doubles under "lat" and "lon". Map keys are sent as
        // written, so this method and viewSpecifications name longitude differently.
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderId", grabOrderId);
        map.put("lat", lat);
        map.put("lon", lon);
        new RetryRequest().send("/v1/artisan/craftsman/getGrabInfo", map, callback);
    }

    /**
     * 获取抢单播放列表
     */
    public static void getGrabListLog(ResponseCallback<PageResultBean<GrabBroadcastBean>> callback){
        // The broadcast log is filtered only by the cached city code. No paging keys are sent,
        // even though the callback expects a page.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/craftsman/getGrabListLog", map, callback);

    }


    /**
     * 工人抢单
     */
    public static void setWorkerGrab(String grabOrderId, String orderId,  String houseId, ResponseCallback<Object> callback){
        // Sends the grab order, its parent order and the house together. The callback is typed
        // Object, so a caller learns only whether the grab succeeded.
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderId", grabOrderId);
        map.put("orderId", orderId);
        map.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/craftsman/setWorkerGrab", map, callback);
    }


    /**
     * 工人查询待开工订单
     *
     * @param houseId 房子id
     * @param orderId 订单id
     */
    public static void searchAllWorkerOrderInfoList(String houseId, String orderId, int  workerSearchStatus, int  pageNum, ResponseCallback<PageResultBean<HouseOrderListBean>> callback){
        // workerSearchStatus selects which group of orders to list, and pageNum pages through it
        // in blocks of 10. houseId and orderId may narrow the list further.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("houseId", houseId);
        map.put("workerSearchStatus", workerSearchStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/craftsman/searchAllWorkerOrderInfoList", map, callback);

    }


    /**
     * 工人查询节点详情
     *
     * @param houseId 房子id
     * @param orderId 订单id
     */
    public static void searchWorkerOrderItemDetail(String houseId, String orderId, int  workerSearchStatus, ResponseCallback<HouseOrderListBean> callback){
        // This takes the same keys as searchAllWorkerOrderInfoList but without paging, and returns
        // a single HouseOrderListBean instead of a page.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("houseId", houseId);
        map.put("workerSearchStatus", workerSearchStatus);
        new RetryRequest().send("/v1/artisan/craftsman/searchWorkerOrderItemDetail", map, callback);

    }

    /**
     * 商家确认通知上门预约时间
     *
     * @param appointmentActualTime 预约的上门时间
     * @param orderId 订单id
     */
    public static void confirmAppointmentTime(String appointmentActualTime, String orderId,ResponseCallback<Object> callback){
        // The appointment time is sent as the String the caller passes. No parsing or formatting
        // happens here, so the caller must supply it in the format the endpoint accepts.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("appointmentActualTime", appointmentActualTime);
        new RetryRequest().send("/v1/artisan/homeInspection/confirmAppointmentTime", map, callback);

    }

    /**
     * 工人发送节点提货短信
     * @param orderItemId  ID
     * @param lat   纬度
     * @param lng   经度
     */
    public static void viewSpecifications(String orderItemId, double lat, double lng, ResponseCallback<Object> callback){
        // Longitude goes under "lng" here, whereas getGrabInfo uses "lon". Each key must match
        // what its own endpoint reads.
        Map<String, Object> map = new HashMap<>();
        map.put("orderItemId", orderItemId);
        map.put("lat", lat);
        map.put("lng", lng);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/viewSpecifications", map, callback);

    }

    /**
     * 各类订单列表购物筛选
     *
     * @param screenType       筛选类型
     */
    public static void queryHouseConstructionOrder(Integer skillPackageType, Integer screenType, Integer orderByType, String searchKey, int pageNum, ResponseCallback<PageResultBean<HomePageGrabOrderBean>> callback){
        // The Integer filters may be null, and a null is stored as a null entry rather than left
        // out. searchKey is handled the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("skillPackageType", skillPackageType);
        map.put("screenType", screenType);
        map.put("orderByType", orderByType);
        // The city code is read at call time, so a result page depends on the city that is cached
        // when each page is requested.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("searchKey", searchKey);
        new RetryRequest().send("/v1/artisan/craftsman/queryHouseConstructionOrder", map, callback);
    }

    /**
     * 工人查询发货订单列表
     * @param houseId  房子id
     * @param orderSearchStatus 订单列表状态,未配送等类型
     * @param pageNum  页数
     */
    public static void searchDeliveryOrderInfoList(String houseId, int orderSearchStatus, int pageNum, ResponseCallback<PageResultBean<OrderDeliveryListBean>> callback){
        // orderSearchStatus chooses the delivery status to list. Pages are 10 entries each, within
        // a single house.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("houseId", houseId);
        map.put("orderSearchStatus", orderSearchStatus);
        new RetryRequest().send("/v1/artisan/craftsman/delivery/searchDeliveryOrderInfoList", map, callback);

    }

    /**
     * 抢单节点身份弹窗
     * @param grabOrderId  节点id
     */
    public static void checkGrabOrderIsBounded(String grabOrderId, ResponseCallback<GrabReasonBean> callback){
        // Only grabOrderId is sent. The GrabReasonBean result carries the check outcome the caller
        // uses before grabbing.
        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderId", grabOrderId);
        new RetryRequest().send("/v1/artisan/craftsman/checkGrabOrderIsBounded", map, callback);
    }

    /**
     * 查询可抢单数
     */
    public static void getGrabListCount(ResponseCallback<Integer> callback) {
        // The count is scoped to the cached city code, the same scoping getGrabList uses. Read
        // both in the same city setting so the count matches the list.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/craftsman/getGrabListCount", map, callback);
    }



}
