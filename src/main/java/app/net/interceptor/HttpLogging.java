/*
 * Shared logging interceptor that prints request and response headers and bodies through Logger.e,
 * with each line prefixed by a fixed marker.
 */
package app.net.interceptor;

import com.bravoza.frame.library.utils.Logger;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogging {

    public static final Interceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Logger.e("demo", "MYOKTTP===" + message))
            .setLevel(HttpLoggingInterceptor.Level.BODY);
}
