// Stand-in for the NetEase IM SDK (SDKOptions).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
