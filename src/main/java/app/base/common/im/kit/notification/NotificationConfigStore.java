/*
 * Stores the config as Gson JSON under the key config in the private im_notification preferences
 * file. getConfig() returns null until setConfig() has stored one, so callers need their own
 * fallback.
 */
package app.base.common.im.kit.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.soltatro.library.base.BaseApplication;

/** The user's IM notification settings, kept in preferences. */
public class NotificationConfigStore {
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("im_notification", Context.MODE_PRIVATE);
    }

    public static StatusBarNotificationConfig getConfig() {
        String json = prefs().getString("config", null);
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setConfig(StatusBarNotificationConfig config) {
        prefs().edit().putString("config", new Gson().toJson(config)).apply();
    }
}
