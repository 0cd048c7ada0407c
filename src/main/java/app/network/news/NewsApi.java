/*
 * Static wrappers for the site news endpoints, covering feeds, details, comments, replies, likes,
 * a photo album and a calendar. Each method builds a fresh parameter map, renaming some arguments
 * to the server's keys. It sends that map with the callback through a new RetryRequest, and
 * nothing is shared between calls. Two pairs of methods reach the same endpoint with different
 * parameter sets, the worker variants adding workerArtisanIds. Feeds page at 10 items and the
 * photo album at 20.
 */
package app.network.news;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.house.CalendarBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.framework.network.bean.news.QueryPhotoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsApi {

    /**
     * 工匠首页-工地动态
     * 
     * @param newHot   最新最热
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void queryArtisanHomePageDecNews(String artisanUid, int newHot, int pageNum,
            ResponseCallback<PageResultBean<DynamicListBean>> callback) {
        // artisanUid is not checked, so a null value goes out as a null entry.
        Map<String, Object> p = new HashMap<>();
        p.put("artisanUid", artisanUid);
        // newHot is passed through as a plain int; which values mean newest or hottest is decided
        // by the server.
        p.put("newHot", newHot);
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/news/queryArtisanHomePageDecNews", p, callback);
    }

    /**
     * 评论动态
     *
     * @param content  评论内容
     * @param newsId   贴子id
     */
    public static void commentNews(String content, String newsId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("newsId", newsId);
        // The content argument is sent under the key commentContent, while the post id keeps its
        // name newsId.
        p.put("commentContent", content);
        new RetryRequest().send("/v1/app/news/comment", p, callback);
    }

    /**
     * 点赞
     *
     * @param newsId 贴子id
     */
    public static void thumpsUpNews(String newsId, ResponseCallback<ReturnInt> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("newsId", newsId);
        // The reply is typed as ReturnInt rather than Object, so the caller can read a number back
        // from the like action.
        new RetryRequest().send("/v1/app/news/thumpsUp", p, callback);
    }

    /**
     * 查询施工工艺列表
     *
     * @param houseId  房子id
     * @param callback 回调
     */
    public static void getSkillPackageNameList(String houseId, ResponseCallback<ReturnList<String>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        new RetryRequest().send("/v1/app/news/getSkillPackageNameList", p, callback);
    }

    /**
     * 查询动态详情
     *
     * @param newsId   动态id
     * @param callback 回调
     */
    public static void queryNewsDetails(String newsId, ResponseCallback<DynamicListBean> callback) {
        Map<String, Object> p = new HashMap<>();
        // A single DynamicListBean comes back, the same type the feed queries return inside pages.
        p.put("newsId", newsId);
        new RetryRequest().send("/v1/app/news/queryNewsDetails", p, callback);
    }

    /**
     * 删除动态评论
     *
     * @param commentId 动态评论id
     */
    public static void deleteComment(String commentId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        // This deletes a comment by its id alone; replies are removed through deleteReplyById with
        // their own replyId key.
        p.put("commentId", commentId);
        new RetryRequest().send("/v1/app/news/deleteComment", p, callback);
    }

    /**
     * 首页-工艺工地动态
     *
     * @param newHot   最新最热
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void queryHomePageDecNews(Long houseId, int newHot, List<String> skillPackageTypeNameList, int pageNum,
            ResponseCallback<PageResultBean<DynamicListBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        p.put("newHot", newHot);
        // The skill package filter is added only when the list is non-null, so passing null leaves
        // the key out entirely instead of sending a null value, while an empty list is still sent.
        if (skillPackageTypeNameList != null) {
            p.put("skillPackageTypeNameList", skillPackageTypeNameList);
        }
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/news/queryHomePageDecNews", p, callback);
    }

    /**
     * 首页-工匠工地动态
     *
     * @param newHot             最新最热
     * @param pageNum            页码
     * @param callback           回调
     */
    public static void queryHomePageDecNewsByWorkers(Long houseId, int newHot, List<String> skillPackageTypeNameList,
            List<Long> workerArtisanIds, int pageNum,
            ResponseCallback<PageResultBean<DynamicListBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        p.put("newHot", newHot);
        // Unlike the skill package list, workerArtisanIds is put without a check, so a null list
        // is sent as a null entry.
        p.put("workerArtisanIds", workerArtisanIds);
        if (skillPackageTypeNameList != null) {
            p.put("skillPackageTypeNameList", skillPackageTypeNameList);
        }
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        // This is the same path as queryHomePageDecNews; the two requests differ only by the added
        // workerArtisanIds key.
        new RetryRequest().send("/v1/app/news/queryHomePageDecNews", p, callback);
    }

    /**
     * 动态评论回复列表
     *
     * @param newsId   贴子id
     * @param pageNum  页码
     * @param callback 回调
     */
    public static void getNewsCommentReplyDetailsPage(String newsId, int pageNum,
            ResponseCallback<PageResultBean<AllEvaluateBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("newsId", newsId);
        // Replies are paged per post, keyed by newsId, at 10 per page.
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/news/getNewsCommentReplyDetailsPage", p, callback);
    }

    /**
     * 回复评论
     *
     * @param newsId      贴子id
     * @param commentId   评论id
     * @param memberName  被回复人昵称
     * @param memberUid   被回复人uid
     * @param content     回复内容
     * @param callback    回调
     */
    public static void replyComment(String newsId, String commentId, String memberName, String memberUid, String content,
            ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("commentId", commentId);
        // The replied-to member's name and uid are sent as evaluateName and evaluateUid, and
        // content as replyContent, so these keys must stay in step with the server if arguments
        // are renamed.
        p.put("evaluateName", memberName);
        p.put("evaluateUid", memberUid);
        p.put("newsId", newsId);
        p.put("replyContent", content);
        new RetryRequest().send("/v1/app/news/replyComment", p, callback);
    }

    /**
     * 删除动态回复
     *
     * @param replyId  动态回复id
     * @param callback 回调
     */
    public static void deleteReplyById(String replyId, ResponseCallback<Object> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("replyId", replyId);
        new RetryRequest().send("/v1/app/news/deleteReplyById", p, callback);
    }

    /**
     * 查询施工工艺列表
     *
     * @param houseId            房子id
     * @param workerArtisanIds workerArtisanIds
     * @param callback           回调
     */
    public static void getSkillPackageNamesByWorkers(String houseId, List<Long> workerArtisanIds, ResponseCallback<ReturnList<String>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        p.put("workerArtisanIds", workerArtisanIds);
        // This reuses the getSkillPackageNameList path, adding workerArtisanIds to the houseId
        // that getSkillPackageNameList sends alone.
        new RetryRequest().send("/v1/app/news/getSkillPackageNameList", p, callback);
    }

    /**
     * 查询工地动态相册
     *
     * @param queryParam 传参
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryDecNewsPhotoAlbum(QueryPhotoBean queryParam, int pageNum,
            ResponseCallback<ReturnList<FileBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", pageNum);
        // The album pages at 20 items, twice the 10 used by the feed queries, and queryParam is
        // nested as one object under its own key.
        p.put("pageSize", 20);
        p.put("queryParam", queryParam);
        new RetryRequest().send("/v1/app/news/queryDecNewsPhotoAlbum", p, callback);
    }

    /**
     * 漫步-工地动态
     * @param selectDate 日期
     * @param houseId 房子id
     * @param pageNum 页码
     * @param callback 回调
     */
    public static void queryDecNews(String selectDate, String houseId, int pageNum,
            ResponseCallback<PageResultBean<DynamicListBean>> callback) {
        Map<String, Object> p = new HashMap<>();
        // selectDate is sent as "day" here, whereas getNewsCalendar sends the same argument under
        // "selectDate".
        p.put("day", selectDate);
        p.put("houseId", houseId);
        p.put("pageNum", pageNum);
        p.put("pageSize", 10);
        new RetryRequest().send("/v1/app/news/queryDecNews", p, callback);
    }

    /**
     * 漫步-日历
     * @param selectDate 日期
     * @param houseId 房子id
     * @param callback 回调
     */
    public static void getNewsCalendar(String selectDate, String houseId, ResponseCallback<PageResultBean<CalendarBean>> callback){
        // No paging keys are sent, though the callback expects a PageResultBean of CalendarBean.
        Map<String, Object> p = new HashMap<>();
        p.put("houseId", houseId);
        p.put("selectDate", selectDate);
        new RetryRequest().send("/v1/app/news/getNewsCalendar", p, callback);
    }
}
