// Stand-in for the JPush SDK's JPushInterface (an outside push service, not served by any registry): it keeps the
// registration id, alias, tags and push state it is given, and hands a notification that the run opens with
// openNotification to the app's receiver as the SDK's "notification opened" broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId = "";
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();
    private static boolean stopped = true;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            // Made at once here, whereas the SDK gets its id from its server some time after init.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        stopped = false;
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? new LinkedHashSet<>() : new LinkedHashSet<>(newTags);
    }

    public static synchronized void resumePush(Context context) {
        stopped = registrationId.isEmpty();
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    /**
     * Ignored: openNotification does not check these days or hours.
     */
    public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
    }

    /**
     * Not in the real SDK: the run (a test or its own call) taps a notification it posts to this device. Nothing
     * arrives while push is stopped or before init; otherwise the app's receiver gets the opened broadcast.
     */
    public static synchronized boolean openNotification(Context context, String alert, String extras) {
        if (stopped) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extras));
        return true;
    }
}
