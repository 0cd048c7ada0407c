/*
 * Reads the app's version code and name from PackageManager on first use and caches them in static
 * fields.
 */
package app.startup;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.soltatro.library.base.BaseApplication;

public class AppVersion {
    private static String versionName = "";
    private static int versionCode = 0;

    public static int getVersionCode(){
        // Only a positive code is cached, so a failed lookup, which leaves 0, is retried on the
        // next call.
        if (versionCode > 0){
            return versionCode;
        }
        versionCode = 0;
        try {
            versionCode = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 16384).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    public static String getVersionName(){
        // The name follows the same rule: an empty result is looked up again next time.
        if (!TextUtils.isEmpty(versionName)){
            return versionName;
        }
        versionName = "";
        try {
            versionName = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 16384).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }
}
