/*
 * Submits a user report, sending the image list and the report text as two fields of one map
 * through a new RetryRequest.
 */
package app.api.report;

import com.soltatro.framework.network.bean.common.FileBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserReportApi {
    /**
     * 用户举报
     * @param images 图片列表
     * @param reportContent 举报内容
     */
    public static void insertUserReport(List<FileBean> images, String reportContent, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("images", images);
        requestData.put("reportContent", reportContent);
        // Images travel as the FileBean objects passed in, not as raw image data, and the callback
        // gets no typed result.
        new RetryRequest().send("/v1/store/userreport/insertUserReport", requestData, callback);
    }
}
