/*
 * Wraps the user-centre endpoints (my page, case uploads, comments and replies, likes, reviews,
 * feedback and house tools) as static calls. Each builds a fresh HashMap of named fields and sends
 * it with a fixed path through a new RetryRequest, so no state is shared between calls and results
 * arrive only through the callback. Every paged call fixes pageSize at 10, takes only the page
 * number from the caller, and reads the reply as a PageResultBean of the listed item type.
 */
package app.api.account;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.framework.network.bean.user.LightSkillBean;
import com.soltatro.framework.network.bean.user.MyHouseBean;
import com.soltatro.framework.network.bean.user.MyPageDataBean;
import com.soltatro.framework.network.bean.user.UserFeedBackBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterApi {
    /**
     * 获取我的页面数据
     */
    public static void getMyPageData(ResponseCallback<MyPageDataBean> responseCallback) {
        // No fields are sent; the whole page's data comes back in one MyPageDataBean.
        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/myPage/getMyPageData", map, responseCallback);
    }

    /**
     * 增加点赞
     *
     * @param evaluationId 评论ID
     */
    public static void insertPointsOfPraise(String evaluationId, ResponseCallback<Object> responseCallback) {
        // insertPointsOfPraise and cancelPointsOfPraise send the same one-key body, evaluationId,
        // and differ only in path, so a like is undone by passing the same id to the cancel call.
        Map<String, Object> map = new HashMap<>();
        map.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/insertPointsOfPraise", map, responseCallback);
    }

    /**
     * 删除评论
     *
     * @param id id
     */
    public static void deleteInteractive(String id, ResponseCallback<Object> responseCallback) {
        // deleteInteractive and deleteInteractiveReply both use the key id; which kind of record
        // the id refers to is chosen only by the path.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/deleteInteractive", map, responseCallback);
    }

    /**
     * 删除评论下的回复
     *
     * @param id id
     */
    public static void deleteInteractiveReply(String id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/deleteInteractiveReply", map, responseCallback);
    }

    /**
     * 获取套餐类型
     *
     * @param id id
     */
    public static void getArtisanSkillPackageType(String id, ResponseCallback<LightSkillBean> responseCallback) {
        // Posts under user/homepage, unlike the uploadcase calls; the id is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/app/user/homepage/getArtisanSkillPackageType", map, responseCallback);
    }

    /**
     * 查询单个用户意见反馈
     *
     * @param id id
     */
    public static void getUserFeedbackById(String id, ResponseCallback<UserFeedBackBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/app/userFeedback/getUserFeedbackById", map, responseCallback);
    }

    /**
     * 查询 我的家庭信息查询工具
     *
     * @param id id
     */
    public static void queryMyHouseToolList(String id, ResponseCallback<MyHouseBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send("/v1/app/myPage/queryMyHouseToolList", map, responseCallback);
    }

    /**
     * 分页查询上传的案例
     *
     * @param uid 用户uid
     * @param pageNum 页码
     */
    public static void getCaseList(String uid, int pageNum, ResponseCallback<PageResultBean<WorkerCaseBean>> responseCallback) {
        // pageSize is fixed at 10, so the caller only moves pageNum; with pageNum 3 the server is
        // asked for the third block of ten records, items 21 to 30 if pages count from 1.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/getCaseList", map, responseCallback);
    }

    /**
     * 分页查询评论
     *
     * @param id id
     * @param pageNum 页码
     */
    public static void getInteractiveList(String id, int pageNum, ResponseCallback<PageResultBean<AllEvaluateBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/getInteractiveList", map, responseCallback);
    }

    /**
     * 分页查询工匠评价列表
     *
     * @param artisanId 工匠Id
     * @param newHot 排序类型
     * @param pageNum 页码
     */
    public static void getEvaluateList(String artisanId, int newHot, int pageNum, ResponseCallback<PageResultBean<EvaluateAppListBean>> responseCallback) {
        // newHot is sent as a raw int; this method passes any number through, and which values are
        // accepted is left to the server.
        Map<String, Object> map = new HashMap<>();
        map.put("artisanId", artisanId);
        map.put("newHot", newHot);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/artisan/user/evaluate/getEvaluateList", map, responseCallback);
    }

    /**
     * 取消点赞
     *
     * @param evaluationId id
     */
    public static void cancelPointsOfPraise(String evaluationId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/cancelPointsOfPraise", map, responseCallback);
    }

    /**
     * 发表评论
     *
     * @param comment 评论
     * @param evaluationId id
     */
    public static void insertInteractive(String comment, String evaluationId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The comment text and evaluationId are sent as given; an empty comment is not filtered
        // out here.
        map.put("comment", comment);
        map.put("evaluationId", evaluationId);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/insertInteractive", map, responseCallback);
    }

    /**
     * 评论下回复
     *
     * @param evaluationId id
     */
    public static void insertInteractiveReply(String evaluationId, String evaluateUid, String interactiveId, String replyComment, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // A reply carries three ids and its text; the parameter order differs from the order the
        // keys are put in, so match call-site arguments by name, not by position.
        map.put("evaluateUid", evaluateUid);
        map.put("evaluationId", evaluationId);
        map.put("interactiveId", interactiveId);
        map.put("replyComment", replyComment);
        new RetryRequest().send("/v1/app/artisan/user/uploadcase/insertInteractiveReply", map, responseCallback);
    }

    /**
     * 添加意见反馈
     *
     * @param content 内容
     * @param imageList 图片
     */
    public static void addUserFeedback(String content, List<FileBean> imageList, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The map holds the caller's own list object, not a copy; this method adds no entries and
        // does not check imageList for null or emptiness.
        map.put("content", content);
        map.put("imageList", imageList);
        new RetryRequest().send("/v1/app/userFeedback/addUserFeedback", map, responseCallback);
    }

    /**
     * 分页查询当前用户的意见反馈
     *
     * @param pageNum 页码
     */
    public static void queryCurrentUserFeedbackList(int pageNum, ResponseCallback<PageResultBean<UserFeedBackBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The current user is not named in the body; only pageNum and the fixed pageSize of 10 are
        // sent.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/userFeedback/queryCurrentUserFeedbackList", map, responseCallback);
    }

}
