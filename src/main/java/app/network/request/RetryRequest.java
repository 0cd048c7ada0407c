/*
 * Sends requests with parameters encoded by ParamEncoder.encodeAesRsa and sends them again when
 * the reply code shows a state it can recover from. SessionManager.checkSession can first take
 * over the call. Otherwise the request is posted with an ErrorHandler, which decodes the reply and
 * then resends, waits for a captcha, or forwards the failure. Each resend is a fresh call to send,
 * so the session check and the encoding run again.
 */
package app.network.request;

import app.ui.captcha.CaptchaDialog;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultObserver;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.login.LoginHelper;
import io.reactivex.annotations.NonNull;
import network.constants.ResultCodes;
import network.crypto.JsonCodec;
import network.crypto.ParamEncoder;
import network.session.SessionManager;

/**
 * 自动重试机制：
 * 1、会话失效，清空会话后重试：
 *      10301001、10301010、10301009
 * 2、需要校验，校验通过后重试：
 *      10103003
 * 3、非安全模式访问，关闭安全访问后重试：
 *      10301011、10301012
 */
public class RetryRequest implements Request {

    @Override
    public <TParam, TResult> void send(@NonNull final String path, @NonNull final TParam param, @NonNull final ResponseCallback<TResult> callback) {
        // When checkSession returns true the request is put off: the anonymous callback calls send
        // again on success or forwards the failure with its data, and nothing is posted now.
        if (SessionManager.checkSession(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                RetryRequest.this.send(path, param, callback);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                callback.onFailure(code, msg, data);
            }
        })) {
            return;
        }
        String json;
        try {
            json = new ParamEncoder().encodeAesRsa(path, param);
        } catch (IllegalStateException e) {
            callback.onFailure(ResultCodes.codeServerError, e.getMessage());
            return;
        }
        new HttpSender()
                .post(path, json, new ErrorHandler(path, callback, path, param, callback));
    }

    public <TParam, TResult> void execute(@NonNull String path, @NonNull TParam param, @NonNull ResponseCallback<TResult> callback) {
        send(path, param, callback);
    }

    /**
     * Keeps what a resend needs. The tag and the first callback go to the superclass, and
     * callback2 is stored as the field used for failures and resends; send passes the same object
     * for both.
     */
    class ErrorHandler extends ResultObserver {
        final String path;
        final ResponseCallback callback;
        final Object param;

        ErrorHandler(String tag, ResponseCallback callback, String path, Object param, ResponseCallback callback2) {
            super(tag, callback);
            this.path = path;
            this.param = param;
            this.callback = callback2;
        }

        @Override
        protected String decrypt(Object result) {
            return JsonCodec.decryptAesJson(result);
        }

        @Override
        protected void handleResult(ResultBean result) {
            switch (result.getCode()) {
                case ResultCodes.codeCaptchaRequired:
                    String captchaUrl = result.getErrInfo().getValue();
                    // The dialog receives the URL from the error info; cancelling reports the code
                    // and message, and passing the check resends the original request.
                    new CaptchaDialog(captchaUrl) {
                        @Override
                        protected void onCancel() {
                            callback.onFailure(result.getCode(), result.getMsg());
                        }

                        @Override
                        protected void onSuccess() {
                            RetryRequest.this.send(path, param, callback);
                        }
                    };
                    break;
                case ResultCodes.codeSessionExpired:
                case ResultCodes.codeSessionInvalid:
                case ResultCodes.codeSessionLost:
                    // Clears the stored session and RSA key before resending, so the next send
                    // does not reuse them.
                    SessionCache.getInstance().setSession(null);
                    SessionCache.getInstance().setRsaKey(null);
                    RetryRequest.this.send(path, param, callback);
                    break;
                case "10301011":
                case "10301012":
                    // These two codes turn off the safe-access debug flag, and the request is then
                    // sent again with the flag off.
                    DebugCache.getInstance().setSafeAccessDebug(false);
                    RetryRequest.this.send(path, param, callback);
                    break;
                case "10302006":
                    // This code clears the login session and reports the failure without
                    // resending.
                    LoginHelper.clearSession();
                    callback.onFailure(result.getCode(), result.getMsg());
                    break;
                default:
                    // Any other code is forwarded with its error info as the third argument.
                    callback.onFailure(result.getCode(), result.getMsg(), result.getErrInfo());
            }
        }
    }
}
