/*
 * Turns the parameters into the posted JSON with ParamEncoder.encodeAes, and decodes replies with
 * JsonCodec.decryptAesJson before ResultObserver handles them.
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
 * 加密请求
 */
public class JsonRequest implements Request {

    @Override
    public <TParam, TResult> void send(@NonNull String path, @NonNull TParam param, @NonNull final ResponseCallback<TResult> callback) {
        String json;
        try {
            // An IllegalStateException from encoding is reported as codeServerError with the
            // exception message, and no request is sent.
            json = new ParamEncoder().encodeAes(path, param);
        } catch (IllegalStateException e) {
            callback.onFailure(ResultCodes.codeServerError, e.getMessage());
            return;
        }
        new HttpSender()
                .post(path, json, new ResultObserver<TResult>(path, callback) {
                    @Override
                    protected String decrypt(Object result) {
                        return JsonCodec.decryptAesJson(result);
                    }

                    // Results handed to this hook are passed on as failures with code and message
                    // only, without the extra data that the three-argument onFailure can carry.
                    @Override
                    protected void handleResult(ResultBean<Object> result) {
                        callback.onFailure(result.getCode(), result.getMsg());
                    }
                });
    }
}
