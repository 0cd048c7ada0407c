/*
 * Follows the same pattern as the admin message API but uses the store paths: a preview fetch with
 * an empty map, a paged system-message query and a delete by id. Each call builds its own map and
 * RetryRequest and reports only through the callback.
 */
package app.store.message;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.message.PreviewMessageBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心api
 */
public class StoreMessageApi {

    /**
     * 获取消息预览
     */
    public static void getMessagePreview(ResponseCallback<PreviewMessageBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/store/message/getMessagePreview", params, responseCallback);
    }
    /**
     *查询摊位系统消息
     */
    public static void querySysMessages(int pageNum, ResponseCallback<PageResultBean<SystemMessageBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is passed through unchecked, so zero or negative values reach the request.
        params.put("pageNum", pageNum);
        // With a fixed page size of 10, pageNum 4 covers items 31 to 40 when pages start at 1.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/store/sysMessage/querySysMsg", params, responseCallback);
    }

    /**
     * 删除系统消息
     */
    public static void deleteSysMessage(String id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The id string goes in unchanged.
        params.put("id", id);
        new RetryRequest().send("/v1/store/sysMessage/deleteSysMsg", params, responseCallback);
    }
}
