/*
 * Builds the request JSON with ParamEncoder.buildParamJson and posts it through HttpSender, using
 * JsonCodec.wrapPlainJson as the response decoding step of ResultObserver.
 */
package app.network.request;

import app.network.callback.ResponseCallback;
import app.network.callback.ResultObserver;
import com.soltatro.framework.network.bean.common.ResultBean;
import io.reactivex.annotations.NonNull;
import network.crypto.JsonCodec;
import network.crypto.ParamEncoder;

/**
 * 不加密请求
 */
public class FormRequest implements Request {

    @Override
    public <TParam, TResult> void send(@NonNull String path, @NonNull TParam param, @NonNull final ResponseCallback<TResult> callback) {
        // Unlike JsonRequest and RawRequest, nothing is caught here, so an exception from building
        // the JSON reaches the caller of send.
        String json = new ParamEncoder()
                .buildParamJson(path, param);
        new HttpSender()
                .post(path, json, new ResultObserver<TResult>(path, callback) {
                    @Override
                    protected String decrypt(Object result) {
                        return JsonCodec.wrapPlainJson(result);
                    }

                    // Each result handed to this hook is reported as a failure with only its code
                    // and message.
                    @Override
                    protected void handleResult(ResultBean<Object> result) {
                        callback.onFailure(result.getCode(), result.getMsg());
                    }
                });
    }
}
