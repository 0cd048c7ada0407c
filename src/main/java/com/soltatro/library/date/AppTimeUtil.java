/*
 * Reads two timestamps for the running app from the PackageManager of the BaseApplication
 * instance: the last-modified time of the installed APK file and the package's last update time.
 * Both return 0 when the package lookup fails or gives no info.
 */
package com.soltatro.library.date;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.soltatro.library.base.BaseApplication;

import java.io.File;

public class AppTimeUtil {
    /**
     * 获取 APK 最后修改时间
     */
    public static long getApkModifiedTime() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(BaseApplication.getInstance().getPackageName(), 0);
            if (appInfo != null) {
                // sourceDir is the path of the installed APK, so its file time in milliseconds
                // changes when the APK is replaced.
                File apkFile = new File(appInfo.sourceDir);
                return apkFile.lastModified(); // 毫秒
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 0 is also a valid epoch time, so callers cannot tell a failed lookup apart from a real
        // value.
        return 0;
    }

    /**
     * 获取应用最后更新时间
     */
    public static long getLastUpdateTime() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            if (packageInfo != null) {
                // lastUpdateTime is in milliseconds since the epoch, as PackageInfo defines it.
                return packageInfo.lastUpdateTime;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }
}
