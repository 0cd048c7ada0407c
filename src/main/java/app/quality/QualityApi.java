/*
 * Wraps the warranty endpoints for an order item as static calls with no shared state. Each builds
 * a new parameter map, sends it to a fixed path through a new RetryRequest and reports through the
 * callback. The two lookups key on orderItemId, and the apply call sends the order and goods ids
 * along with images. The record calls read applications back either one at a time by id or as a
 * page.
 */
package app.quality;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.quantity.ApplyWarrantyBean;
import com.soltatro.framework.network.bean.quantity.WarrantyRecordBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityApi {

    /**
     * 获取质保天数
     * @param orderItemId 订单条目ID
     */
    public static void getWarrantyDays(String  orderItemId, ResponseCallback<ReturnString> callback) {
        Map<String, Object> params = new HashMap<>();
        // getWarrantyDays and getWarrantyDayInfo send the same single key to different paths and
        // differ only in the bean the callback receives.
        params.put("orderItemId", orderItemId);
        new RetryRequest().send("/v1/app/quality/getWarrantyDays", params, callback);
    }

    /**
     * 质保申请页面所需数据
     * @param orderItemId 订单条目ID
     */
    public static void getWarrantyDayInfo(String  orderItemId, ResponseCallback<ApplyWarrantyBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderItemId", orderItemId);
        new RetryRequest().send("/v1/app/quality/getWarrantyDayInfo", params, callback);
    }

    /**
     * 申请质保
     * @param content 售后申请原因
     * @param goodsId 商品ID
     * @param orderId 订单ID
     * @param itemId 订单条目ID
     * @param imgList 图片
     */
    public static void insertQualityApply(String  content,
                                          String  goodsId,
                                          String  orderId,
                                          String  itemId,
                                          List<FileBean> imgList, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("goodsId", goodsId);
        params.put("orderId", orderId);
        // The itemId argument is sent under the orderItemId key and imgList under images, so the
        // request carries these key names, not the parameter names.
        params.put("orderItemId", itemId);
        params.put("images", imgList);
        new RetryRequest().send("/v1/app/quality/insertEspQualityApply", params, callback);
    }

    /**
     * 质保申请详情获取
     * @param id 质保申请id
     * @param callback WarrantyRecordBean
     */
    public static void getQualityApplyInfo(String  id, ResponseCallback<WarrantyRecordBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The application id is a String and is sent as given, with no check.
        params.put("id", id);
        new RetryRequest().send("/v1/app/quality/getAppEspQualityApplyInfo", params, callback);
    }

    /**
     * 质保申请列表获取
     * @param callback PageResultBean<WarrantyRecordBean>
     */
    public static void queryQualityApplyPage(int pageNum, ResponseCallback<PageResultBean<WarrantyRecordBean>>
        callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size is fixed at 10, so only pageNum changes between requests.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/app/quality/queryAppEspQualityApplyPage", params, callback);
    }

}
