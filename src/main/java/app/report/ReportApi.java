/*
 * Sends a user report: insertUserReport puts the image list and the report text into a new HashMap
 * and passes it, with the report path and the callback, to a new RetryRequest's send.
 */
package app.report;

import com.soltatro.framework.network.bean.common.FileBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportApi {

    /**
     * 举报
     */
    public static void insertUserReport(List<FileBean> images, String reportContent, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("images", images);
        paramMap.put("reportContent", reportContent);
        new RetryRequest().send("/v1/artisan/userreport/insertUserReport", paramMap, callback);
    }
}
