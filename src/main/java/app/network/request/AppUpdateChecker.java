/*
 * Asks a remote version service for app build information and hands the result to an
 * UpdateCallback on the main thread. Each public method builds a fresh Retrofit instance through
 * buildService and creates a BuildVersionApi. It posts the keys to a relative endpoint, runs the
 * call on the IO scheduler and observes it on the Android main thread. checkVersion falls back to
 * checkLatestVersion when it is not given a positive version code. Only a non-null result with
 * non-null data reaches the callback; errors are printed and the callback is not called.
 */
package app.network.request;

import com.soltatro.framework.network.bean.BuildBuildVersionBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUpdateChecker {

    /**
     * Creates a new OkHttp client and Retrofit instance on every call, with Gson parsing responses
     * into ResultBean and RxJava2 turning calls into Observables; nothing is shared between
     * requests.
     */
    private static Retrofit buildService() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        return new Retrofit.Builder()
                .baseUrl("https://www.pgyer.com/")
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Posts to the view endpoint; the Disposable handed to onSubscribe is not kept, so the caller
     * has no handle to cancel the request.
     */
    public static void fetchAppInfo(String apiKey, String appKey, final UpdateCallback callback) {
        buildService()
                .create(BuildVersionApi.class)
                .getAppInfo("apiv2/app/view", apiKey, appKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean<BuildBuildVersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean<BuildBuildVersionBean> result) {
                        // A null body or null data field is dropped here, so the caller gets no
                        // callback at all in that case.
                        if (result != null && result.getData() != null) {
                            callback.onVersionReceived(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures only print a stack trace, and
                        // UpdateCallback has no failure method, so a caller cannot learn that a
                        // check failed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void checkVersion(String apiKey, String appKey, Integer versionCode, final UpdateCallback callback) {
        // Unboxing throws NullPointerException for a null versionCode before any request is made.
        // A code of 0 or below, such as 0, goes to checkLatestVersion, while 5 posts
        // buildBuildVersion=5 to the check endpoint.
        if (versionCode <= 0) {
            checkLatestVersion(apiKey, appKey, callback);
        } else {
            buildService()
                    .create(BuildVersionApi.class)
                    .checkVersion("apiv2/app/check", apiKey, appKey, versionCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultBean<BuildBuildVersionBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResultBean<BuildBuildVersionBean> result) {
                            if (result != null && result.getData() != null) {
                                callback.onVersionReceived(result.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Uses the same check endpoint as checkVersion but leaves out the buildBuildVersion field.
     */
    public static void checkLatestVersion(String apiKey, String appKey, final UpdateCallback callback) {
        buildService()
                .create(BuildVersionApi.class)
                .checkLatestVersion("apiv2/app/check", apiKey, appKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean<BuildBuildVersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean<BuildBuildVersionBean> result) {
                        if (result != null && result.getData() != null) {
                            callback.onVersionReceived(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called on the main thread with the parsed version data, and only when both the result and
     * its data are present.
     */
    public interface UpdateCallback {
        void onVersionReceived(BuildBuildVersionBean version);
    }
}
