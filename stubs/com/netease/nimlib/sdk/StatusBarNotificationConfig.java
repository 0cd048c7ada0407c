// Stand-in for the NetEase IM SDK (StatusBarNotificationConfig).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
