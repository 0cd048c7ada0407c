package app.im.kit.helper;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

import app.base.common.im.kit.notification.NotificationConfigFactory;

public class SdkOptionsHelper {
    public static SDKOptions getSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        options.statusBarNotificationConfig = NotificationConfigFactory.createDefault();
        return options;
    }

    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
