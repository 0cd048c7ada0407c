/*
 * Wraps three actuary queries under /v1/artisan/work/actuary. Each method puts its Long ids into a
 * new HashMap and sends the map, with the path and callback, through a new RetryRequest. The stage
 * list takes only the form id, while the table and goods-matching calls also take a stageId.
 */
package app.renlavel;

import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelStageBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class RenlavelApi {

    /**
     * 根据验收单id查询精算阶段列表
     */
    public static void queryStageList(Long acceptFormId, ResponseCallback<ReturnList<RenlavelStageBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // acceptFormId is a boxed Long here, where AcceptApi passes it as a String; a null Long
        // goes in as a null map value.
        paramMap.put("acceptFormId", acceptFormId);
        new RetryRequest().send("/v1/artisan/work/actuary/queryStageList", paramMap, callback);
    }

    /**
     * 根据阶段id查询验收精算表
     */
    public static void queryRenlavelTable(Long acceptFormId, Long stageId, ResponseCallback<RenlavelTableBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("stageId", stageId);
        // The path ends in queryActuaryTable although the method is named queryRenlavelTable.
        new RetryRequest().send("/v1/artisan/work/actuary/queryActuaryTable", paramMap, callback);
    }

    /**
     *  精算匹配获取商品
     */
    public static void renlavelMatchingGoods(Long acceptFormId, Long stageId, ResponseCallback<RenlavelMatchingBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("acceptFormId", acceptFormId);
        paramMap.put("stageId", stageId);
        new RetryRequest().send("/v1/artisan/work/actuary/actuaryMatchingGoods", paramMap, callback);
    }

}
