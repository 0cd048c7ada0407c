/*
 * Reads the active network through the deprecated NetworkInfo API and reduces it to its type
 * constant. Both other methods are built on getNetworkState.
 */
package com.soltatro.library.date;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The current connection as a ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...), -1 for none. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none (-1), and so does a missing
        // service.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getNetworkType(Context context) {
        return getNetworkState(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == ConnectivityManager.TYPE_WIFI;
    }
}
