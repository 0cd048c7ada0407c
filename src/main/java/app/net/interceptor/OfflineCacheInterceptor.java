/*
 * Application interceptor that, when the device reports no internet, marks each request so it is
 * answered from OkHttp's cache alone.
 */
package app.net.interceptor;

import com.bravoza.frame.library.utils.RKNetworkUtil;

import java.io.IOException;

import com.soltatro.library.base.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {
    /**
     * 60 * 60 * 24 * 7 = 604,800 seconds.
     */
    private static final int OFFLINE_MAX_STALE_SECONDS = 60 * 60 * 24 * 7;

    // Without a connection, only cached responses up to a week old are used.
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Connectivity is checked on every request. With only-if-cached and no usable entry,
        // OkHttp answers 504 and does not use the network.
        if (!new RKNetworkUtil().isHaveInternet(BaseApplication.getInstance())) {
            request = request.newBuilder()
                    .addHeader("Cache-Control", "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE_SECONDS)
                    .build();
        }
        return chain.proceed(request);
    }
}
