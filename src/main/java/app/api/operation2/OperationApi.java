/*
 * Sends user-operation records to two recommend endpoints, either one bean per request or a list
 * per request, passing each straight to a new RetryRequest.
 */
package app.api.operation2;

import com.soltatro.framework.network.bean.config.OperationBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.List;

public class OperationApi {
    /**
     * 发送用户操作行为
     */
    public static void sendOperation(OperationBean operation, ResponseCallback<Object> callback) {
        // The bean itself is the request body rather than being wrapped in a map.
        new RetryRequest().send("/v1/store/recommend/behavior/operation/onOperation", operation, callback);
    }

    /**
     * 批量发送用户操作行为
     */
    public static void sendOperationBatch(List<OperationBean> operations, ResponseCallback<Object> callback) {
        new RetryRequest().send("/v1/store/recommend/behavior/operation/onOperationBatch", operations, callback);
    }
}
