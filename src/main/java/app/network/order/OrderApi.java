/*
 * Static wrappers for order-related endpoints: merged payment, the water and electricity diagram
 * list, order filter options, the order list and per-item work event logs. Each call builds a new
 * parameter map and sends it with a fixed path and the caller's callback through a new
 * RetryRequest. The calls share no state.
 */
package app.network.order;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.eshop.HouseFilterBean;
import com.soltatro.framework.network.bean.eshop.OrderListBean;
import com.soltatro.framework.network.bean.house.WaterDiagramListBean;
import com.soltatro.framework.network.bean.order.WorkEventSingleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {

    /**
     * 商品-合并支付
     * @param orderNoList 订单号列表
     */
    public static void mergePay(List<String> orderNoList,ResponseCallback<ReturnString> callback) {
        Map<String, Object> p = new HashMap<>();
        // The list goes out under the key payOrderNoList, not orderNoList, and the reply is a
        // ReturnString.
        p.put("payOrderNoList", orderNoList);
        new RetryRequest().send("/v1/app/pay/general/mergePay", p, callback);
    }

    /**
     * 查询水电图列表
     * @param houseId 房子id
     */
    public static void searchWaterDiagramList(String houseId, ResponseCallback<PageResultBean<WaterDiagramListBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        // This path lies under decorate/accept rather than the order or eshop paths used by the
        // other methods.
        new RetryRequest().send("/v1/app/decorate/accept/searchWaterDiagramList", p, callback);
    }

    /**
     * 获取订单筛选项
     * @param callback 回调
     */
    public static void getFilterOption(ResponseCallback<HouseFilterBean> callback) {
        Map<String, Object> p = new HashMap<>();
        // The filter options take no parameters, so an empty map is sent.
        new RetryRequest().send("/v1/app/eshop/order/getFilterOption", p, callback);
    }

    /**
     * 查询订单列表
     * @param pageNum 页码
     * @param houseId 房子id
     * @param addressId 地址id
     * @param orderSearchStatus 订单状态
     * @param searchKey 搜索关键字
     * @param callback 回调
     */
    public static void searchOrderInfoList(String houseId,String addressId, int orderSearchStatus,String searchKey,int pageNum,ResponseCallback<PageResultBean<OrderListBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        // Page size is fixed at 10; houseId, addressId and searchKey are put even when null, so
        // they go out as null entries rather than being left out.
        p.put("pageSize", 10);
        p.put("houseId", houseId);
        p.put("addressId", addressId);
        p.put("orderSearchStatus", orderSearchStatus);
        p.put("searchKey", searchKey);
        new RetryRequest().send("/v1/app/eshop/order/searchOrderInfoList", p, callback);
    }

    /**
     * 查询单品工单操作日志列表
     * @param orderItemId 订单项id
     * @param callback 回调
     */
    public static void searchSingleWorkEventsList(String orderItemId, ResponseCallback<PageResultBean<WorkEventSingleBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        // No paging keys are sent, though the reply is typed as a PageResultBean.
        p.put("orderItemId", orderItemId);
        new RetryRequest().send("/v1/app/order/event/searchSingleWorkEventsList", p, callback);
    }

}
