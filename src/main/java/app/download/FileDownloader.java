/*
 * Downloads a file over HTTP and writes it to disk, reporting progress through the listener. The
 * constructor builds one Retrofit instance whose OkHttp client carries a ProgressInterceptor. Each
 * downloadToFile call creates an HttpApi from that instance and fetches the body on the IO
 * scheduler. It then writes the stream to the file on the computation scheduler and delivers the
 * events to the observer on the Android main thread.
 */
package app.download;

import androidx.annotation.NonNull;

import app.net.error.NetworkException;
import app.net.progress.ProgressInterceptor;
import app.net.progress.ProgressListener;
import app.network.request.HttpApi;
import com.soltatro.library.date.CacheDirs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载
 */
public class FileDownloader {

    /**
     * Applied separately to connect, read and write; the read timeout limits each wait for
     * incoming data, not the length of the whole download.
     */
    private static final int TIMEOUT_SECONDS = 15;
    private final Retrofit retrofit;

    public FileDownloader(String defaultBaseUrl, ProgressListener listener) {
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .build();
        // No converter factory is added, so this instance only suits calls that return a raw
        // ResponseBody, such as downloadFile.
        retrofit = new Retrofit.Builder()
                .baseUrl(defaultBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void downloadToFile(@NonNull String relativePath, File saveFile, Observer<Object> observer) {
        retrofit
                .create(HttpApi.class)
                .downloadFile(relativePath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.computation())
                .doOnNext(stream -> {
                    // The observer's onNext gets the stream only after the file has been written;
                    // an IOException is rethrown as NetworkException, which RxJava delivers as
                    // onError on the main thread.
                    try {
                        CacheDirs.writeStreamToFile(stream, saveFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new NetworkException(e.getMessage(), e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
