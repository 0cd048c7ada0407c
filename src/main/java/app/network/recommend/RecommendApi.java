/*
 * Reports user behavior to the recommendation endpoints, either one OperationBean at a time or as
 * a list. Unlike the other API classes, the bean or list itself is passed to RetryRequest as the
 * request body, with no parameter map around it.
 */
package app.network.recommend;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import com.soltatro.framework.network.bean.config.OperationBean;

import java.util.List;

public class RecommendApi {

    /**
     * 上报行为
     *
     * @param operationBean 对象
     * @param callback      回调
     */
    public static void onOperation(OperationBean operationBean, ResponseCallback<Object> callback) {
        new RetryRequest().send("/v1/app/recommend/behavior/operation/onOperation", operationBean, callback);
    }

    /**
     * 批量上报行为
     *
     * @param operationBeanList 对象
     * @param callback          回调
     */
    public static void onOperationBatch(List<OperationBean> operationBeanList, ResponseCallback<Object> callback) {
        new RetryRequest().send("/v1/app/recommend/behavior/operation/onOperationBatch", operationBeanList, callback);
    }
}
