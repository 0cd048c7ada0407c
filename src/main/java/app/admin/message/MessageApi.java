/*
 * Wraps three admin message endpoints: a preview fetch with no parameters, a paged system-message
 * query and a delete by id. Each call builds a fresh map and RetryRequest, so nothing is shared
 * between calls, and results reach the caller only through the callback.
 */
package app.admin.message;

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
public class MessageApi {

    /**
     * 获取消息预览
     */
    public static void getMessagePreview(ResponseCallback<PreviewMessageBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/message/getMessagePreview", params, responseCallback);
    }
    /**
     * 查询系统消息
     */
    public static void querySysMessages(int pageNum, ResponseCallback<PageResultBean<SystemMessageBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent as given; nothing here checks that it is positive.
        params.put("pageNum", pageNum);
        // The page size is fixed at 10, so pageNum 3 asks for items 21 to 30 if numbering starts
        // at 1.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/admin/sysMessage/querySysMsg", params, responseCallback);
    }

    /**
     * 删除系统消息
     */
    public static void deleteSysMessage(String id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The id is a String here and goes in unchanged.
        params.put("id", id);
        new RetryRequest().send("/v1/admin/sysMessage/deleteSysMsg", params, responseCallback);
    }
}
