/*
 * Holds one lazily created Retrofit builder. It is set up once with the server base URL, a Gson
 * converter, an RxJava2 call adapter and an OkHttp client that has a 10 MiB disk cache and a chain
 * of interceptors. create builds a new Retrofit from that shared builder on each call. reset drops
 * the instance, so the next getInstance builds a new builder and reads the base URL from
 * ServerConfig again.
 */
package app.net.client;

import androidx.annotation.NonNull;

import app.net.interceptor.CacheHeaderInterceptor;
import app.net.interceptor.HttpLogging;
import app.net.interceptor.OfflineCacheInterceptor;
import app.net.interceptor.RouteTagInterceptor;
import network.constants.ServerConfig;

import com.soltatro.library.date.CacheDirs;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private final Retrofit.Builder retrofitBuilder;
    /**
     * It is volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RetrofitClient instance;

    private String getBaseUrl(){
        return ServerConfig.getApiUrl();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private RetrofitClient() {
        OkHttpClient.Builder builder = createOkHttpBuilder();
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @NonNull
    private OkHttpClient.Builder createOkHttpBuilder() {
        File cacheDir;
        cacheDir = CacheDirs.getAppFileDir("http");
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDir, cacheSize);
        // Application interceptors run in the order added: logging, route tag, then offline cache.
        // Because logging runs first, it prints requests before those headers are added.
        // CacheHeaderInterceptor is a network interceptor, so it sees only responses fetched from
        // the network, and its Cache-Control is the one the cache stores.
        return ClientBuilders.builderWithTimeout(60)
                .addInterceptor(HttpLogging.loggingInterceptor)
                .addInterceptor(new RouteTagInterceptor())
                .addInterceptor(new OfflineCacheInterceptor())
                .addNetworkInterceptor(new CacheHeaderInterceptor())
                .retryOnConnectionFailure(false)
                .cache(cache);
    }

    private Retrofit createRetrofit() {
        return retrofitBuilder.build();
    }

    public static void reset() {
        instance = null;
    }

    /**
     * This is the shared builder, so changes made to it affect every later create call.
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    /**
     * Each call builds a fresh Retrofit, but all of them reuse the single OkHttpClient set in the
     * constructor.
     */
    public <T> T create(Class<T> service) {
        return createRetrofit().create(service);
    }
}
