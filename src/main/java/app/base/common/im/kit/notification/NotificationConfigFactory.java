/*
 * Builds a status-bar notification config for IM messages with ring and vibrate on and every other
 * field left at its default.
 */
package app.base.common.im.kit.notification;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class NotificationConfigFactory {
    public static StatusBarNotificationConfig createDefault() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = true;
        config.vibrate = true;
        return config;
    }
}
