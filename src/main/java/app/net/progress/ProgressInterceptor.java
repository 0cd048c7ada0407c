/*
 * Wraps every response body so the given listener is told how many bytes have been read as the
 * caller consumes the body.
 */
package app.net.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Progress is reported only while the wrapped body is being read, not when the response
        // arrives here.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
