// Stand-in for the Tencent location SDK's TencentLocationManager (no location device here): it reports the
// position that the run sets with setLocation to every registered listener, on the listener's looper.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static boolean privacyAgreed;
    private final Map<TencentLocationListener, Handler> continuous = new LinkedHashMap<>();
    private final Map<TencentLocationListener, Handler> single = new LinkedHashMap<>();
    private TencentLocation location;

    public static void setUserAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Registers a listener that gets every position set from now on (and the current one, if any). */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return register(continuous, listener, Looper.myLooper());
    }

    /** Registers a listener for the next position only (the current one, if a position is already set). */
    public synchronized int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return register(single, listener, looper);
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        continuous.remove(listener);
        single.remove(listener);
    }

    /** Not in the real SDK: the run (a test or its own call) sets the device's position here. */
    public synchronized void setLocation(TencentLocation location) {
        this.location = location;
        for (Map.Entry<TencentLocationListener, Handler> e : new ArrayList<>(continuous.entrySet())) {
            deliver(e.getKey(), e.getValue());
        }
        for (Map.Entry<TencentLocationListener, Handler> e : new ArrayList<>(single.entrySet())) {
            deliver(e.getKey(), e.getValue());
        }
        single.clear();
    }

    private int register(Map<TencentLocationListener, Handler> into, TencentLocationListener listener, Looper looper) {
        if (!privacyAgreed) {
            return 1;
        }
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        if (location != null) {
            deliver(listener, handler);
            if (into == single) {
                return 0;
            }
        }
        into.put(listener, handler);
        return 0;
    }

    private void deliver(TencentLocationListener listener, Handler handler) {
        TencentLocation fix = location;
        handler.post(() -> listener.onLocationChanged(fix, 0, "ok"));
    }
}
