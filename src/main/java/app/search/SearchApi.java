/*
 * Requests suggested words for a typed word through one static call. It sends the word unchanged,
 * with no null or empty check, and returns a page of matches through the callback.
 */
package app.search;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.search.LenovoWordBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchApi {
    /**搜索匹配词语
     * @param word     词语
     */
    public static void searchSuggestWords(String  word, ResponseCallback<PageResultBean<LenovoWordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        new RetryRequest().send( "/v1/app/search/suggestWord/searchSuggestWordList", params, callback);
    }
}
