/*
 * Encodes the parameters with ParamEncoder.encodeRsa, posts them through HttpSender, and decodes
 * replies with JsonCodec.decryptRsaJson.
 */
package app.network.request;

import app.network.callback.ResponseCallback;
import app.network.callback.ResultObserver;
import com.soltatro.framework.network.bean.common.ResultBean;
import io.reactivex.annotations.NonNull;
import network.constants.ResultCodes;
import network.crypto.JsonCodec;
import network.crypto.ParamEncoder;

/**
 * RSA请求
 */
public class RawRequest implements Request {

    @Override
    public <TParam, TResult> void send(@NonNull String path, @NonNull TParam param, @NonNull final ResponseCallback<TResult> callback) {
        String json;
        try {
            // An IllegalStateException from the RSA encoding is reported as codeServerError with
            // its message, and send returns without posting.
            json = new ParamEncoder().encodeRsa(path, param);
        } catch (IllegalStateException e) {
            callback.onFailure(ResultCodes.codeServerError, e.getMessage());
            return;
        }
        new HttpSender()
                .post(path, json, new ResultObserver<TResult>(path, callback) {
                    @Override
                    protected String decrypt(Object result) {
                        return JsonCodec.decryptRsaJson(result);
                    }

                    // Every result that reaches this hook becomes a failure with its code and
                    // message; the error info is not forwarded.
                    @Override
                    protected void handleResult(ResultBean<Object> result) {
                        callback.onFailure(result.getCode(), result.getMsg());
                    }
                });
    }
}
