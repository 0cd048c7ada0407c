/*
 * Wraps arbitration endpoints under /v1/artisan/eshop/arbitrament: a paged list, a single record
 * by id, inserting an appeal and reading an appeal by id. Each static method fills a new HashMap
 * and hands it, with the path and the callback, to a new RetryRequest's send, keeping no state
 * between calls. The method names use Vellatec, while the paths use Arbitrament.
 */
package app.vellatec;

import com.soltatro.framework.network.bean.vellatec.AwardAppealVellatecBean;
import com.soltatro.framework.network.bean.vellatec.AwardVellatecBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VellatecApi {

    /**
     * 查询售后仲裁单列表
     */
    public static void queryDecAwardVellatec(int pageNum, ResponseCallback<PageResultBean<AwardVellatecBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        // Page size is fixed at 10, as in AcceptApi; pageNum is sent as given, so a value of 0 or
        // below goes out unchanged.
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/eshop/arbitrament/queryDecAwardArbitrament", paramMap, callback);
    }

    /**
     * 根据仲裁单Id获取售后仲裁单
     */
    public static void getDecAwardVellatec(Long id, ResponseCallback<AwardVellatecBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/artisan/eshop/arbitrament/getDecAwardArbitrament", paramMap, callback);
    }

    /**
     * 插入售后仲裁申诉单
     */
    public static void insertDecAwardAppealVellatec(Long arbitrationId, String appealContent, List<FileBean> fileDtoList, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The id is keyed here as arbitrationId, while both get methods send their ids under the
        // plain key id.
        paramMap.put("arbitrationId", arbitrationId);
        paramMap.put("appealContent", appealContent);
        // Files go under fileDtoList, a key name that differs from the images and credential keys
        // used in the other files.
        paramMap.put("fileDtoList", fileDtoList);
        new RetryRequest().send("/v1/artisan/eshop/arbitrament/insertDecAwardAppealArbitrament", paramMap, callback);
    }

    /**
     * 根据售后仲裁申诉单ID查询仲裁申诉单
     */
    public static void getDecAwardAppealVellatec(Long id, ResponseCallback<AwardAppealVellatecBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // This id is an appeal record id, not an arbitration id, although it uses the same key
        // name as getDecAwardVellatec.
        paramMap.put("id", id);
        new RetryRequest().send("/v1/artisan/eshop/arbitrament/getDecAwardAppealArbitrament", paramMap, callback);
    }
}
