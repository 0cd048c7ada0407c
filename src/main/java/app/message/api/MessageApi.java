/*
 * Wraps message endpoints as static methods that build a new map, create a new RetryRequest and
 * send the map to a fixed path. The paged queries take only a page number and fix the page size at
 * 10, and no state is shared between calls.
 */
package app.message.api;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.message.InteractionMessageBean;
import com.soltatro.framework.network.bean.message.PreviewMessageBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class MessageApi {

    public static void deleteSysMsg(String id, ResponseCallback<Object> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("id", id);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/sysMessage/deleteSysMsg", callMap, callback);
    }

    /**
     * System messages and interactive news use the same fixed page size of 10, so callers move
     * through them by page number alone.
     */
    public static void querySysMsg(int pageNum, ResponseCallback<PageResultBean<SystemMessageBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/sysMessage/querySysMsg", callMap, callback);
    }

    public static void queryInteractiveNewsPage(int pageNum, ResponseCallback<PageResultBean<InteractionMessageBean>> callback) {
        Map<String, Object> callMap = new HashMap<>();
        callMap.put("pageNum", pageNum);
        callMap.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/news/queryInteractiveNewsPage", callMap, callback);
    }

    /**
     * Sends an empty map rather than null, so send always receives a map even though no fields are
     * needed.
     */
    public static void getMessagePreview(ResponseCallback<PreviewMessageBean> callback) {
        HashMap<String, Object> callMap = new HashMap<>();
        RetryRequest request = new RetryRequest();
        request.send("/v1/app/message/getMessagePreview", callMap, callback);
    }
}
