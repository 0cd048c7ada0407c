/*
 * Forwards connectivity-change broadcasts to an optional listener as an integer network state read
 * by NetworkUtil, and offers a check for whether a network type is Wi-Fi or mobile.
 */
package com.app.djartisan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.soltatro.library.date.NetworkUtil;

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * When null, broadcasts are still received but the computed state is discarded.
     */
    public NetworkChangeListener listener = null;

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetworkUtil.getNetworkState(context);
            if (listener != null) {
                listener.onNetworkChanged(netWorkState);
            }
        }
    }

    public static boolean isNetworkTypeValid(int networkType) {
        // Returns true only for TYPE_WIFI and TYPE_MOBILE; every other type, such as
        // TYPE_ETHERNET, gives false.
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }

    public interface NetworkChangeListener {

        void onNetworkChanged(int networkType);
    }
}
