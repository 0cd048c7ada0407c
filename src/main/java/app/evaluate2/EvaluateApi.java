/*
 * Wraps three report endpoints as static calls. Each builds a fresh parameter map from its
 * arguments and hands it, with a fixed path and the caller's callback, to a new RetryRequest. No
 * state is shared between calls, and results reach the caller only through the callback.
 */
package app.evaluate2;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.evaluate.ReportTypeListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateApi {
    /**
     * 获取举报分类列表
     * @param callback {@link ReportTypeListBean}
     */
    public static void searchReportCategories(ResponseCallback<PageResultBean<ReportTypeListBean>> callback) {
        // The category list takes no arguments, so an empty map is passed to send instead of null.
        HashMap<String, Object> params = new HashMap<>();
        new RetryRequest().send( "/v1/app/reportCategory/searchReportCategoryList", params, callback);
    }

    /**
     * 提交评价举报
     * @param evaluateId 评价ID
     * @param reportCategoryId 举报分类id
     * @param reportContent    举报内容
     */
    public static void addEvaluateReport(String  evaluateId,String  reportCategoryId,String
        reportContent,
                                         ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The values are put as given with no null or blank checks, so a null id goes into the map
        // as a null value.
        params.put("evaluateId", evaluateId);
        params.put("reportCategoryId", reportCategoryId);
        params.put("reportContent", reportContent);
        new RetryRequest().send( "/v1/app/evaluateReport/addEvaluateReport", params, callback);
    }
    /**
     *提交用户举报
     *@param images 图片列表 {@link FileBean}
     *@param reportContent 内容
     */
    public static void insertUserReport(List<FileBean> images, String  reportContent, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The image list goes in as a single value under the images key, next to the text, and an
        // empty list is sent as is.
        params.put("images", images);
        params.put("reportContent", reportContent);
        new RetryRequest().send( "/v1/app/userreport/insertUserReport", params, callback);
    }

}
