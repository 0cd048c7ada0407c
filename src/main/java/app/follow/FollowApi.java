/*
 * Fetches the follow list and the recommendation list page by page. Both return pages of
 * FollowRecommendationUserBean and differ only in path.
 */
package app.follow;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.follow.FollowRecommendationUserBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class FollowApi {
    public static void getFollowList(int pageNum, ResponseCallback<PageResultBean<FollowRecommendationUserBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // The page size is fixed at 10 and only pageNum comes from the caller, so callers move
        // through results by changing pageNum alone. Changing the size means editing it here and
        // in getRecommendationList.
        map.put("pageSize", 10);
        new RetryRequest().send(
                "/v1/artisan/followrecommendation/getArtisanFollowList", map, callback);
    }


    public static void getRecommendationList(int pageNum, ResponseCallback<PageResultBean<FollowRecommendationUserBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send(
                "/v1/artisan/followrecommendation/getArtisanRecommendationList", map, callback);
    }
}
