/*
 * Posts a JSON string to a path through the shared RetrofitClient and delivers the ResultBean to
 * the given observer on the Android main thread, while the network work runs on the IO scheduler.
 */
package app.network.request;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import app.net.client.RetrofitClient;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.base.BaseApplication;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpSender {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public void post(
            @NonNull String path,
            @NonNull String json,
            @NonNull Observer<ResultBean<Object>> observer) {
        try {
            RequestBody body = RequestBody.create(JSON_TYPE, json);
            Observable<ResultBean<Object>> observable = RetrofitClient.getInstance()
                    .create(HttpApi.class)
                    .postJson(path, body);
            // Ties the subscription to the application delegate's lifecycle so that it is disposed
            // at ON_DESTROY.
            AutoDisposeConverter<ResultBean<Object>> scope = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(BaseApplication.getInstance().getDelegate(), Lifecycle.Event.ON_DESTROY));
            // The lifecycle-bound subscription is used only when post is called on the main
            // thread; calls from other threads subscribe without it and are not disposed at
            // ON_DESTROY.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(scope)
                        .subscribe(observer);
            } else {
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        } catch (Exception e) {
            // Any exception raised while creating the body, the service or the scope goes to the
            // same observer, so callers see setup failures as onError instead of as a thrown
            // exception.
            observer.onError(e);
        }
    }
}
