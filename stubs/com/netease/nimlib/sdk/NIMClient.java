// Stand-in for the NetEase IM SDK (NIMClient): no IM server can be had here, so services keep what the app hands them in memory.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static String account;
    private static boolean notify;
    private static StatusBarNotificationConfig notificationConfig;

    public static void config(Context ctx, LoginInfo info, SDKOptions options) {
        context = ctx;
        if (info != null) account = info.getAccount();
    }

    /**
     * Does nothing in this stub; the real SDK starts its services here.
     */
    public static void initSDK() { }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            try {
                s = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, s);
        }
        return (T) s;
    }

    public static void toggleNotification(boolean on) { notify = on; }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) { notificationConfig = config; }

    /** Account signed in through AuthService, or null. */
    public static String getCurrentAccount() { return account; }

    static void setCurrentAccount(String a) { account = a; }
}
