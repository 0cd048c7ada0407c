/*
 * Reports user operation records to the server, either one OperationBean or a list of them, each
 * through a new RetryRequest that sends the given path and payload and hands the result to the
 * caller's callback.
 */
package app.api.operation;

import com.soltatro.framework.network.bean.config.OperationBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.List;

/**
 * 操作里API
 */
public class OperationApi {

    /**
     * 上报用户操作信息
     *
     * @param request
     * @param callback
     */
    public static void reportOperation(OperationBean request, ResponseCallback<Object> callback) {
        new RetryRequest().send("/v1/artisan/recommend/behavior/operation/onOperation", request, callback);
    }

    /**
     * 批量上报用户操作信息
     *
     * @param requests
     * @param callback
     */
    public static void reportOperationBatch(List<OperationBean> requests, ResponseCallback<Object> callback) {
        // The list itself is the payload, with no wrapping map, and nothing here checks it for
        // null or empty before sending.
        new RetryRequest().send("/v1/artisan/recommend/behavior/operation/onOperationBatch", requests, callback);
    }
}
