package app.network.request;

import app.network.callback.ResponseCallback;
import io.reactivex.annotations.NonNull;

/**
 * 每个请求默认需要进行的操作
 */
public interface Request {

    <TParam, TResult> void send(@NonNull String path, @NonNull TParam param, @NonNull ResponseCallback<TResult> callback);
}
