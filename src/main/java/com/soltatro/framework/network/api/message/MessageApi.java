/*
 * Sends the message requests: deleting a system message by id, paging through system and
 * interaction messages, and fetching a preview count. Each call builds a new map and sends it with
 * a new RetryRequest. Both list calls fix pageSize at 10, so callers choose only pageNum.
 */
package com.soltatro.framework.network.api.message;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.message.InteractionMessageBean;
import com.soltatro.framework.network.bean.message.PreviewMessageBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class MessageApi {

    public static void deleteSysMsg(String id, ResponseCallback<Object> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent. The callback's result is untyped Object.
        params.put("id", id);

        new RetryRequest().send("/v1/artisan/sysMessage/deleteSysMsg", params, callBack);
    }

    public static void querySysMsg(int pageNum, ResponseCallback<PageResultBean<SystemMessageBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed here and again in queryInteractiveNewsPage. Changing one without
        // the other gives the two lists different page lengths.
        params.put("pageSize", 10);

        new RetryRequest().send("/v1/artisan/sysMessage/querySysMsg", params, callBack);
    }

    public static void queryInteractiveNewsPage(int pageNum, ResponseCallback<PageResultBean<InteractionMessageBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);

        new RetryRequest().send("/v1/artisan/news/queryInteractiveNewsPage", params, callBack);
    }

    /**
     * 获取个人消息统计
     *
     * @param callBack
     */
    public static void getMessagePreview( ResponseCallback<PreviewMessageBean> callBack) {
        // The preview call has no parameters, so an empty map is sent.
        Map<String, Object> params = new HashMap<>();

        new RetryRequest().send("/v1/artisan/message/getMessagePreview", params, callBack);
    }

}
