/*
 * Wraps the construction-stage and acceptance endpoints as static one-shot calls. Each method
 * copies its arguments into a fresh HashMap under fixed key names, creates a new RetryRequest and
 * sends the map to one server path. The outcome reaches the caller only through the typed
 * ResponseCallback, since every method returns void. No fields or shared state exist, so the
 * methods can be called in any order. Paths fall under two prefixes: houseStage for stage lists,
 * details, edits and goods allotment, and acceptNodeFlow for the rectify and pass decisions and
 * the steward acceptance list and state check.
 */
package com.soltatro.framework.network.api.housestage;

import com.soltatro.framework.network.bean.accept.CheckStewardAcceptStateBean;
import com.soltatro.framework.network.bean.accept.HKSelectAcceptanceListBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.housestage.AllotBuyGoodsBean;
import com.soltatro.framework.network.bean.housestage.EditHouseStageBean;
import com.soltatro.framework.network.bean.housestage.HouseStageArtisanInfoBean;
import com.soltatro.framework.network.bean.housestage.HouseStageListBean;
import com.soltatro.framework.network.bean.housestage.SelectHouseStageListBean;
import com.soltatro.framework.network.bean.housestage.po.ImportRenlavelBean;
import com.soltatro.framework.network.bean.housestage.po.StageListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseStageApi {

    /**
     * 施工节点-2:工匠-获取工匠节点详情
     *
     * @param houseStageId
     * @param workerId
     * @param callBack
     */
    public static void getArtisanInfo(String houseStageId, String workerId, ResponseCallback<HouseStageArtisanInfoBean> callBack) {
        // Both ids go in as separate keys. The callback's type parameter,
        // HouseStageArtisanInfoBean, names the result shape the caller expects.
        Map<String, Object> params = new HashMap<>();
        params.put("houseStageId", houseStageId);
        params.put("workerId", workerId);
        new RetryRequest().send("/v1/artisan/houseStage/getArtisanInfo", params, callBack);
    }

    /**
     * 施工节点详情
     *
     * @param houseStageId
     * @param callBack
     */
    public static void getHouseStageDetails(String houseStageId, ResponseCallback<EditHouseStageBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseStageId", houseStageId);
        new RetryRequest().send("/v1/artisan/houseStage/getHouseStageDetails", params, callBack);
    }

    /**
     * 施工节点-1.工匠-查询节点列表
     *
     * @param houseId
     * @param callBack
     */
    public static void searchHouseStageList(String houseId, ResponseCallback<HouseStageListBean> callBack) {
        // This sends the same single houseId key and uses the same HouseStageListBean result type
        // as getHouseStageState. Only the path differs between the two calls.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/houseStage/searchHouseStageList", params, callBack);
    }

    /**
     * 查询施工节点状态
     *
     * @param houseId
     * @param callBack
     */
    public static void getHouseStageState(String houseId, ResponseCallback<HouseStageListBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/houseStage/getHouseStageState", params, callBack);
    }

    /**
     * 催促业主下单
     *
     * @param houseStageId
     * @param remark
     * @param callBack
     */
    public static void remindOwnerToBuy(String houseStageId, String remark, ResponseCallback<Object> callBack) {
        // The remark is passed exactly as given. HashMap permits null values, so a null remark
        // becomes a null entry rather than a missing key.
        Map<String, Object> params = new HashMap<>();
        params.put("houseStageId", houseStageId);
        params.put("remark", remark);
        new RetryRequest().send("/v1/artisan/houseStage/remindOwnerToBuy", params, callBack);
    }

    /**
     * 导入算量信息
     *
     * @param houseId
     * @param stageList
     * @param callBack
     */
    public static void importRenlavel(String houseId, List<ImportRenlavelBean> stageList, ResponseCallback<Object> callBack) {
        // The server path ends in importActuary even though the method is named importRenlavel.
        // Search by path, not by method name, when tracing this call on the server side.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // The list goes into the map as an object, not flattened into fields. Any change to
        // ImportRenlavelBean fields changes what the endpoint receives.
        params.put("stageList", stageList);// 节点列表
        new RetryRequest().send("/v1/artisan/houseStage/importActuary", params, callBack);
    }


    /**
     * 2.可下单分配的节点列表
     *
     * @param houseId
     * @param isIgnoreUnSelect
     * @param callBack
     */
    public static void selectHouseStageList(String houseId, Integer isIgnoreUnSelect, ResponseCallback<SelectHouseStageListBean> callBack) {
        // isIgnoreUnSelect is a boxed Integer, so a caller may pass null, and the key is still put
        // into the map with a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("isIgnoreUnSelect", isIgnoreUnSelect);
        new RetryRequest().send("/v1/artisan/houseStage/selectHouseStageList", params, callBack);
    }

    /**
     * 验收表单打回
     *
     * @param acceptFormId
     * @param reason
     * @param imageList
     * @param callBack
     */
    public static void acceptRectify(String acceptFormId, String reason, List<ImageBean> imageList, ResponseCallback<Object> callBack) {
        // acceptRectify and acceptPass build the same three-key map except for the text key, which
        // is reason here and remark in acceptPass. Keep the two key names apart when editing
        // either method.
        Map<String, Object> params = new HashMap<>();
        params.put("acceptFormId", acceptFormId);
        params.put("reason", reason);
        params.put("imageList", imageList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/acceptRectify", params, callBack);
    }

    /**
     * 验收通过
     *
     * @param acceptFormId
     * @param remark
     * @param imageList
     * @param callBack
     */
    public static void acceptPass(String acceptFormId, String remark, List<ImageBean> imageList, ResponseCallback<Object> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("acceptFormId", acceptFormId);
        params.put("remark", remark);
        params.put("imageList", imageList);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/acceptPass", params, callBack);
    }

    /**
     * 更新节点
     *
     * @param houseId
     * @param stageList
     * @param callBack
     */
    public static void updateHouseStage(String houseId, List<StageListBean> stageList, ResponseCallback<Object> callBack) {
        // The map has the same houseId and stageList shape as addHouseStage. Only the path decides
        // whether the listed stages are updated or added.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("stageList", stageList);
        new RetryRequest().send("/v1/artisan/houseStage/updateHouseStage", params, callBack);
    }

    /**
     * 添加节点
     *
     * @param houseId
     * @param stageList
     * @param callBack
     */
    public static void addHouseStage(String houseId, List<StageListBean> stageList, ResponseCallback<Object> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("stageList", stageList);
        new RetryRequest().send("/v1/artisan/houseStage/addHouseStage", params, callBack);
    }

    /**
     * No map is built here. The caller's own map instance goes straight to the request, so the
     * caller alone decides every key and value sent.
     */
    public static void getBuyGoodsPageInfo(Map<String, Object> params, ResponseCallback<AllotBuyGoodsBean> callBack) {
        new RetryRequest().send("/v1/artisan/houseStage/getBuyGoodsPageInfo", params, callBack);
    }

    /**
     * The stage key here is stageId, not the houseStageId used by the other stage calls. goodsIds
     * is stored as a single list value.
     */
    public static void allotBuyGoods(List<String> goodsIds, String orderId, String stageId, ResponseCallback<Object> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsIds", goodsIds);
        params.put("orderId", orderId);
        params.put("stageId", stageId);
        new RetryRequest().send("/v1/artisan/houseStage/allotBuyGoods", params, callBack);
    }


    /**
     * 管家验收表单
     *
     * @param houseId
     * @param type
     * @param callBack
     */
    public static void searchStewardAcceptFormList(String houseId, int type, ResponseCallback<PageResultBean<HKSelectAcceptanceListBean>> callBack) {
        // type is a primitive int, so it is always present. The result is a PageResultBean even
        // though no pageNum or pageSize is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("type", type);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/searchStewardAcceptFormList", params, callBack);
    }

    /**
     * 管家验收判断是否可验证
     *
     * @param houseId
     * @param callBack
     */
    public static void checkStewardAcceptState(String houseId, ResponseCallback<CheckStewardAcceptStateBean> callBack) {
        // Only houseId is sent, and the answer arrives typed as CheckStewardAcceptStateBean.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        new RetryRequest().send("/v1/artisan/acceptNodeFlow/checkStewardAcceptState", params, callBack);
    }

}
