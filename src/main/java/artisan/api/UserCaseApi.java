package artisan.api;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.framework.network.bean.user.LightSkillBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户案例与评价相关接口
 */
public class UserCaseApi {

    /**
     * 查询用户案例服务:<p></p>
     * 接口描述：查询用户案例服务:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/getCaseList
     *
     * @param uid      用户
     * @param pageNum  pager index
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getCaseList(String uid, int pageNum, ResponseCallback<PageResultBean<WorkerCaseBean>> callback) {
        // pageSize is fixed at 10, so callers move only pageNum; for example, page 2 asks for the
        // next 10 after the first 10.
        Map params = new HashMap();
        params.put("uid", uid);
        params.put("pageNum", pageNum);
        // Each paged call in this class uses the same pageSize of 10; changing one without the
        // others makes list pages uneven.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/user/uploadcase/getCaseList", params, callback);
    }

    /**
     * 获取用户评价列表:<p></p>
     * 接口描述：获取用户评价列表:<br/>
     * 接口地址：/v1/artisan/user/evaluate/getEvaluateList
     *
     * @param artisanId 被评价人id
     * @param pageNum   pager index
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void getEvaluateList(String artisanId, int pageNum, ResponseCallback<PageResultBean<EvaluateAppListBean>> callback) {
        // artisanId names the person being evaluated, not the current user.
        Map params = new HashMap();
        params.put("artisanId", artisanId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/user/evaluate/getEvaluateList", params, callback);
    }

    /**
     * 查询用户评论服务:<p></p>
     * 接口描述：查询用户评论服务:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/getInteractiveList
     *
     * @param id       主表id
     * @param pageNum  pager index
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getInteractiveList(String id, int pageNum, ResponseCallback<PageResultBean<AllEvaluateBean>> callback) {
        // id is the main record's id; comments come back 10 per page.
        Map params = new HashMap();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/user/uploadcase/getInteractiveList", params, callback);
    }

    /**
     * 删除回复信息function:<p></p>
     * 接口描述：删除回复信息function:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/deleteInteractiveReply
     *
     * @param id       回复id
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void deleteInteractiveReply(String id, ResponseCallback<Object> callback) {
        // Uses the uploadcase path and the "id" key, while deleteReplyById below uses a news path
        // and the "replyId" key; they are separate endpoints.
        Map params = new HashMap();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/user/uploadcase/deleteInteractiveReply", params, callback);
    }

    /**
     * 根据ID删除回复:<p></p>
     * 接口描述：根据ID删除回复:<br/>
     * 接口地址：/v1/artisan/news/deleteReplyById
     *
     * @param replyId  待删除的回复的ID
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void deleteReplyById(String replyId, ResponseCallback<Object> callback) {
        // Goes to the news path, not the uploadcase path like its neighbours.
        Map params = new HashMap();
        params.put("replyId", replyId);
        new RetryRequest().send("/v1/artisan/news/deleteReplyById", params, callback);
    }

    /**
     * 获取工匠技能包类型:<p></p>
     * 接口描述：获取工匠技能包类型:<br/>
     * 接口地址：/v1/artisan/user/homepage/getArtisanSkillPackageType
     *
     * @param id       用户id
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getArtisanSkillPackageType(String id, ResponseCallback<LightSkillBean> callback) {
        Map params = new HashMap();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/user/homepage/getArtisanSkillPackageType", params, callback);
    }

    /**
     * 取消点赞function:<p></p>
     * 接口描述：取消点赞function:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/cancelPointsOfPraise
     *
     * @param evaluationId 主表id
     * @param callback     进行网络请求 ResponseCallback-请求回调
     */
    public static void cancelPointsOfPraise(String evaluationId, ResponseCallback<Object> callback) {
        // Keyed by evaluationId, the same key insertPointsOfPraise uses, so a like and its cancel
        // refer to the same record.
        Map params = new HashMap();
        params.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/artisan/user/uploadcase/cancelPointsOfPraise", params, callback);
    }

    /**
     * 点赞function:<p></p>
     * 接口描述：点赞function:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/insertPointsOfPraise
     *
     * @param evaluationId 主表id
     * @param callback     进行网络请求 ResponseCallback-请求回调
     */
    public static void insertPointsOfPraise(String evaluationId, ResponseCallback<Object> callback) {
        Map params = new HashMap();
        params.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/artisan/user/uploadcase/insertPointsOfPraise", params, callback);
    }

    /**
     * 删除评论function:<p></p>
     * 接口描述：删除评论function:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/deleteInteractive
     *
     * @param id       评论id
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void deleteInteractive(String id, ResponseCallback<Object> callback) {
        // Takes a comment id; replies are deleted through deleteInteractiveReply instead.
        Map params = new HashMap();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/user/uploadcase/deleteInteractive", params, callback);
    }

    /**
     * 新增评论function:<p></p>
     * 接口描述：新增评论function:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/insertInteractive
     *
     * @param comment      评论内容
     * @param evaluationId 主表id
     * @param callback     进行网络请求 ResponseCallback-请求回调
     */
    public static void insertInteractive(String comment, String evaluationId, ResponseCallback<Object> callback) {
        // The comment text is sent as given, with no length or empty check here.
        Map params = new HashMap();
        params.put("comment", comment);
        params.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/artisan/user/uploadcase/insertInteractive", params, callback);
    }

    /**
     * 用户对评价回复:<p></p>
     * 接口描述：用户对评价回复:<br/>
     * 接口地址：/v1/artisan/user/uploadcase/insertInteractiveReply
     *
     * @param evaluationId   主表Id
     * @param evaluateUid    用户回复uid
     * @param interactiveId  评论Id
     * @param replyComment   回复内容
     * @param callback       进行网络请求 ResponseCallback-请求回调
     */
    public static void insertInteractiveReply(String evaluationId,
                                              String evaluateUid, String interactiveId, String replyComment,
                                              ResponseCallback<Object> callback) {
        // Keys are put in a different order from the parameters; since a HashMap is used, only the
        // key names matter.
        Map params = new HashMap();
        params.put("evaluateUid", evaluateUid);
        params.put("evaluationId", evaluationId);
        params.put("interactiveId", interactiveId);
        params.put("replyComment", replyComment);
        new RetryRequest().send("/v1/artisan/user/uploadcase/insertInteractiveReply", params, callback);
    }
}
