/*
 * Network interceptor that gives server responses a cache lifetime when the server sent none, so
 * OkHttp's cache can store them for a bounded time.
 */
package app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    /**
     * The number of seconds used when the request has no "cache" header or that header is empty.
     */
    private static final int DEFAULT_MAX_AGE = 5;

    // Gives responses without Cache-Control a max-age, taken from the request's "cache" header when set.
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The header is read before proceeding. A request sent with "cache: 30" yields "public,
        // max-age=30".
        String cache = chain.request().header("cache");
        Response originalResponse = chain.proceed(chain.request());
        String cacheControl = originalResponse.header("Cache-Control");

        if (cacheControl == null) {
            if (cache == null || "".equals(cache)) {
                cache = DEFAULT_MAX_AGE + "";
            }
            return originalResponse.newBuilder()
                    .addHeader("Cache-Control", "public, max-age=" + cache)
                    .build();
        } else {
            // A Cache-Control header already sent by the server is kept as it is.
            return originalResponse;
        }
    }
}
