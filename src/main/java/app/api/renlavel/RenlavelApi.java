/*
 * Wraps the renlavel endpoints: stage and table lookups, product matching, swapping and
 * purchasing, and brand preference settings, all posted under /v1/app/eshop/actuary. Each call
 * builds a HashMap of Long ids, or passes a po object through, sends it with a new RetryRequest
 * and reports only through the callback. The same ids recur across methods: houseId and
 * acceptFormId in the stage and table queries, acceptFormId with stageId in the table and matching
 * calls, and renlavelMatchResultId in the match-result and change-goods queries.
 */
package app.api.renlavel;

import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelPreferenceBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelPreferenceConfigGetBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelPurchaseGoodsBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelStageBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableGoodsListBean;
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsBean;
import com.soltatro.framework.network.bean.renlavel.po.RenlavelConfirmChangePo;
import com.soltatro.framework.network.bean.renlavel.po.RenlavelPurchaseGoodsPo;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenlavelApi {
    /**
     * 获取精算表
     *
     * @param houseId      房子ID
     * @param acceptFormId 受理单Id
     * @param stageId      阶段ID
     */
    public static void queryRenlavelTable(Long houseId, Long acceptFormId, Long stageId, ResponseCallback<RenlavelTableBean> responseCallback) {
        // Several server paths here say actuary where the method names say renlavel, such as
        // queryActuaryTable for this method, so match server routes by the path string, not the
        // method name.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("acceptFormId", acceptFormId);
        map.put("stageId", stageId);
        new RetryRequest().send("/v1/app/eshop/actuary/queryActuaryTable", map, responseCallback);
    }

    /**
     * 进入精算表页面，获得房子的受理单阶段列表
     *
     * @param houseId      房子ID
     * @param acceptFormId 受理单号ID
     */
    public static void queryStageList(Long houseId, Long acceptFormId, ResponseCallback<ReturnList<RenlavelStageBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/app/eshop/actuary/queryStageList", map, responseCallback);
    }

    /**
     * 获取同款可更换商品
     *
     * @param renlavelMatchResultId 精算匹配结果ID
     */
    public static void getSameStyleChangeGoods(Long renlavelMatchResultId, ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        // Ids in this class are boxed Longs; a null argument is put into the map as a null value
        // rather than left out.
        Map<String, Object> map = new HashMap<>();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        // This reads a ReturnList of goods, while queryStoreChangeGoodsList, which also takes a
        // storeId, reads a single RenlavelMatchingBean.
        new RetryRequest().send("/v1/app/eshop/actuary/getSameStyleChangeGoods", map, responseCallback);
    }

    /**
     * 获取虚拟商品详情
     *
     * @param virtualGoodsId 虚拟商品ID
     */
    public static void getVirtualGoodsDetail(Long virtualGoodsId, ResponseCallback<VirtualGoodsBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualGoodsId", virtualGoodsId);
        new RetryRequest().send("/v1/app/eshop/actuary/getVirtualGoodsDetail", map, responseCallback);
    }

    /**
     * 获取房子的商品清单精算表
     *
     * @param houseId 房子ID
     */
    public static void queryGoodsListRenlavelTable(Long houseId, ResponseCallback<ReturnList<RenlavelTableGoodsListBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        // Only houseId is sent, with no acceptFormId or stageId, so the table is selected by the
        // house alone.
        new RetryRequest().send("/v1/app/eshop/actuary/queryGoodsListActuaryTable", map, responseCallback);
    }

    /**
     * 查询精算匹配结果
     *
     * @param renlavelMatchResultId 精算匹配结果ID
     */
    public static void queryMatchResult(Long renlavelMatchResultId, ResponseCallback<RenlavelMatchingBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        new RetryRequest().send("/v1/app/eshop/actuary/queryMatchResult", map, responseCallback);
    }

    /**
     * 根据选择的门店查询可更换商品列表
     *
     * @param renlavelMatchResultId 匹配的关联信息ID
     * @param storeId              门店ID
     */
    public static void queryStoreChangeGoodsList(Long renlavelMatchResultId, Long storeId, ResponseCallback<RenlavelMatchingBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        map.put("storeId", storeId);
        new RetryRequest().send("/v1/app/eshop/actuary/queryStoreChangeGoodsList", map, responseCallback);
    }


    /**
     * 获取精算表倾向配置表
     *
     * @param acceptFormId 受理单ID
     */
    public static void getRenlavelPreferenceConfig(Long acceptFormId, ResponseCallback<RenlavelPreferenceConfigGetBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/app/eshop/actuary/getActuaryPreferenceConfig", map, responseCallback);
    }


    /**
     * 精算匹配商品
     *
     * @param acceptFormId 受理单ID
     * @param stageId      阶段ID
     */
    public static void renlavelMatchingGoods(Long acceptFormId, Long stageId, ResponseCallback<RenlavelMatchingBean> responseCallback) {
        // Takes the same acceptFormId and stageId pair as queryRenlavelTable but no houseId, and
        // reads a RenlavelMatchingBean.
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        map.put("stageId", stageId);
        new RetryRequest().send("/v1/app/eshop/actuary/actuaryMatchingGoods", map, responseCallback);
    }


    /**
     * 查找更换产品列表
     *
     * @param renlavelMatchResultId 匹配的关联信息ID
     * @param virtualGoodsId       虚拟商品ID
     * @param goodsSkuId           被更换产品id
     * @param pageNum              页码
     */
    public static void queryChangeGoodsList(Long renlavelMatchResultId, Long virtualGoodsId, Long goodsSkuId, int pageNum, ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        // pageSize is fixed at 10; with pageNum 2 the server is asked for records 11 to 20 if
        // pages count from 1. The reply is read as a ReturnList, unlike the paged calls in other
        // classes, which read PageResultBean.
        Map<String, Object> map = new HashMap<>();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        map.put("virtualGoodsId", virtualGoodsId);
        map.put("goodsSkuId", goodsSkuId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/eshop/actuary/queryChangeGoodsList", map, responseCallback);
    }

    /**
     * 确认更换产品
     *
     * @param renlavelConfirmChangePo 请求参数
     */
    public static void confirmChange(RenlavelConfirmChangePo renlavelConfirmChangePo, ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        // The po is the whole body; the reply is read as a list of matching goods, the same type
        // as getSameStyleChangeGoods.
        new RetryRequest().send("/v1/app/eshop/actuary/confirmChange", renlavelConfirmChangePo, responseCallback);
    }

    /**
     * 精算表商品采购
     *
     * @param renlavelPurchaseGoodsPo 请求参数
     */
    public static void purchaseGoods(RenlavelPurchaseGoodsPo renlavelPurchaseGoodsPo, ResponseCallback<RenlavelPurchaseGoodsBean> responseCallback) {
        // Purchasing sends the po unchanged and reads a RenlavelPurchaseGoodsBean; no validation
        // happens before the request.
        new RetryRequest().send("/v1/app/eshop/actuary/purchaseGoods", renlavelPurchaseGoodsPo, responseCallback);
    }

    /**
     * 选择偏好
     *
     * @param acceptFormId 受理单iD
     */
    public static void choosePreference(Long acceptFormId, ResponseCallback<RenlavelPreferenceBean> responseCallback) {
        // choosePreference and getRenlavelPreferenceConfig both take only acceptFormId but read
        // different beans: RenlavelPreferenceBean here, RenlavelPreferenceConfigGetBean there.
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/app/eshop/actuary/choosePreference", map, responseCallback);
    }

    /**
     * 保存精算表倾向配置表
     *
     * @param acceptFormId 受理单id
     * @param brandIdList  品牌id列表
     */
    public static void saveRenlavelPreferenceConfig(Long acceptFormId, List<Long> brandIdList, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        // The map holds the caller's list object itself, not a copy; an empty or null list is sent
        // as given.
        map.put("brandIdList", brandIdList);
        new RetryRequest().send("/v1/app/eshop/actuary/saveActuaryPreferenceConfig", map, responseCallback);
    }

}
