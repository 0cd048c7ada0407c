/*
 * Adds a route tag header to outgoing requests when the debug cache has route tagging turned on,
 * and takes the tag value from that same cache.
 */
package app.net.interceptor;

import java.io.IOException;

import com.soltatro.framework.cache.DebugCache;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RouteTagInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain it) throws IOException {
        Request request = it.request();
        // Both the flag and the tag are read per request, so a change applies to the next call
        // without rebuilding the client.
        if (DebugCache.getInstance().isRouteTag()) {
            request = request.newBuilder()
                    .addHeader("olympus-ribbon-meta-route-tag", DebugCache.getInstance().getNetRouteTag())
                    .build();
        }
        return it.proceed(request);
    }
}
