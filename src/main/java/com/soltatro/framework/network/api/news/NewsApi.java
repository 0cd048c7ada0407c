/*
 * Covers the feed calls: home feed, one item's details, likes, the comment reply list, replying, a
 * house's feed for a day, and its calendar. Each method builds a new HashMap from its arguments
 * and sends it once through a new RetryRequest. The result is handed to the typed callback. The
 * three list calls that take pageNum add a fixed pageSize of 10, while getNewsCalendar sends no
 * paging values even though its result is a PageResultBean.
 */
package com.soltatro.framework.network.api.news;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.house.CalendarBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class NewsApi {


    /**
     * 工匠-查询动态首页
     * @param newHot
     * @param pageNum
     * @param callBack
     */
    public static void queryHomePageDecNews(int newHot, int pageNum, ResponseCallback<PageResultBean<DynamicListBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        // newHot is passed through as given, with no range check on the client side.
        params.put("newHot", newHot);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);

        new RetryRequest().send("/v1/artisan/news/queryHomePageDecNews", params, callBack);
    }

    /**
     * 查询动态详细
     *
     * @param newsId
     * @param callBack
     */
    public static void queryNewsDetails(String newsId, ResponseCallback<DynamicListBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Only newsId is sent, and a single DynamicListBean is expected back rather than a page.
        params.put("newsId", newsId);
        new RetryRequest().send("/v1/artisan/news/queryNewsDetails", params, callBack);
    }

    /**
     * 工匠-点赞
     *
     * @param newsId
     * @param callBack
     */
    public static void thumpsUp(String newsId,ResponseCallback<ReturnInt> callBack){
        // The key set matches queryNewsDetails, and only the path differs. The result comes back
        // wrapped in ReturnInt.
        Map<String,Object> params = new HashMap<>();
        params.put("newsId",newsId);
        new RetryRequest().send("/v1/artisan/news/thumpsUp",params,callBack);
    }

    /**
     * 获取评论回复列表
     *
     * @param newsId
     * @param pageNum
     * @param callBack
     */
    public static void getNewsCommentReplyDetailsPage(String newsId,int pageNum, ResponseCallback<PageResultBean<AllEvaluateBean>> callBack) {
        Map<String,Object> params = new HashMap<>();
        params.put("newsId",newsId);
        params.put("pageNum",pageNum);
        // As in the other feed lists, the page size is fixed at 10 and only pageNum varies per
        // call.
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/news/getNewsCommentReplyDetailsPage",params,callBack);
    }

    /**
     * 回复评论
     * @param newsId
     * @param commentId
     * @param callBack
     */
    public static void replyComment(String newsId, String commentId,String evaluateName,String evaluateUid,String replyContent, ResponseCallback<Object> callBack) {
        // Five string keys are sent. HashMap keeps no order, so only each key's spelling matters
        // to the endpoint. A null argument becomes a null entry, not a missing key.
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("evaluateName", evaluateName);
        params.put("evaluateUid", evaluateUid);
        params.put("newsId", newsId);
        params.put("replyContent", replyContent);
        new RetryRequest().send("/v1/artisan/news/replyComment", params, callBack);
    }
    
    /**
     * 查看动态
     * @param day
     * @param houseId
     * @param pageNum
     * @param callBack
     */
    public static void queryDecNews(String day, String houseId, int pageNum, ResponseCallback<PageResultBean<DynamicListBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        // day and houseId are strings with no format check here. Any expected date format is set
        // by the server.
        params.put("day", day);
        params.put("houseId", houseId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/news/queryDecNews", params, callBack);
    }

    /**
     * 获取动态日历
     * @param selectDate
     * @param houseId houseId
     */
    public static void getNewsCalendar(String selectDate, String houseId, ResponseCallback<PageResultBean<CalendarBean>> callBack) {
        Map<String,Object> params = new HashMap<>();
        // selectDate is sent as given alongside houseId. No pageNum or pageSize is added, unlike
        // queryDecNews.
        params.put("houseId",houseId);
        params.put("selectDate",selectDate);
        new RetryRequest().send("/v1/artisan/news/getNewsCalendar",params,callBack);
    }
}
