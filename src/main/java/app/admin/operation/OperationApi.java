/*
 * Submits a user report by sending the image list and the report text together in one map through
 * a new RetryRequest.
 */
package app.admin.operation;

import com.soltatro.framework.network.bean.common.FileBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营模块api
 */
public class OperationApi {

    /**
     * 用户举报接口
     */
    public static void submitUserReport(List<FileBean> images, String reportContent, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The list is put in without being copied or checked, so an empty or null list is sent as
        // given.
        params.put("images", images);
        params.put("reportContent", reportContent);
        new RetryRequest().send("/v1/admin/operation/product/content/userreport", params, responseCallback);
    }
}
