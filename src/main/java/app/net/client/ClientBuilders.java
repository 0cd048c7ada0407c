/*
 * Creates OkHttp client builders and can apply one timeout, in seconds, to the connect, read and
 * write phases alike.
 */
package app.net.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ClientBuilders {
    public static OkHttpClient.Builder defaultBuilder() {
        // Zero falls into the early return, so the builder comes back untouched.
        return builderWithTimeout(0);
    }

    // A time of zero or less keeps OkHttp's default timeouts.
    public static OkHttpClient.Builder builderWithTimeout(long time) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (time <= 0) {
            return builder;
        }
        // For example, 60 gives connect, read and write 60 seconds each.
        builder.connectTimeout(time, TimeUnit.SECONDS);
        builder.readTimeout(time, TimeUnit.SECONDS);
        builder.writeTimeout(time, TimeUnit.SECONDS);
        return builder;
    }
}
