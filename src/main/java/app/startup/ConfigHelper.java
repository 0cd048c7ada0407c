/*
 * Supplies per-app-type configuration values and runs the one-time setup of analytics and social
 * sharing. init reads the analytics key and channel from manifest meta-data and runs the
 * UMConfigure preInit, policy-grant and init calls in that order. It then switches page tracking
 * to manual mode and registers the share platform keys from getPlatformKeys along with the file
 * provider authority.
 */
package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.soltatro.library.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class ConfigHelper {

    /**
     * Immutable wrapper around a single string value.
     */
    public static class ServerEnv {
        private final String value;

        public ServerEnv(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static ServerEnv createServerEnv(int app) {
        if (app == 2) {
            return new ServerEnv("");
        } else {
            return new ServerEnv("");
        }
    }

    public static class PlatformKeys {
        private String wechatId;
        private String wechatSecret;
        private String qqId;
        private String qqKey;

        /**
         * Leaves all four keys null.
         */
        public PlatformKeys() {
        }

        public PlatformKeys(String wechatId, String wechatSecret, String qqId, String qqKey) {
            this.wechatId = wechatId;
            this.wechatSecret = wechatSecret;
            this.qqId = qqId;
            this.qqKey = qqKey;
        }

        public String getQqId() {
            return qqId;
        }

        public String getQqKey() {
            return qqKey;
        }

        public String getWechatId() {
            return wechatId;
        }

        public String getWechatSecret() {
            return wechatSecret;
        }

    }

    @NonNull
    public static PlatformKeys getPlatformKeys() {
        // The key set is chosen by AppConfig.getAppType(); the default branch covers every other
        // type, so a PlatformKeys object is always returned.
        switch (AppConfig.getAppType()){
            case 1:
                return new PlatformKeys("", "", "", "");
            case 2:
                return new PlatformKeys("", "", "", "");
            case 3:
                return new PlatformKeys("", "", "", "");
            case 4:
                return new PlatformKeys("", "", "", "");
            default:
                return new PlatformKeys("", "", "", "");
        }
    }

    public static void init(@NonNull Context context) {
        PlatformKeys platformKeys = getPlatformKeys();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Requires the manifest to declare meta-data; only NameNotFoundException is caught
            // here, so other failures propagate to the caller.
            String key = applicationInfo.metaData.getString("UMENG_APPKEY");
            String channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
            UMConfigure.preInit(context, key, channelName);
            UMConfigure.submitPolicyGrantResult(context, true);
            UMConfigure.init(context, key, channelName, 1, "");
            //选用MobclickAgent.PageMode.LEGACY_MANUAL手动统计方式。
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so sharing keys are registered even when the analytics lookup
        // fails.
        PlatformConfig.setWeixin(platformKeys.getWechatId(), platformKeys.getWechatSecret());
        PlatformConfig.setQQZone(platformKeys.getQqId(), platformKeys.getQqKey());
        // The authority is the package name followed by .fileprovider.
        PlatformConfig.setWXFileProvider(BaseApplication.getInstance().getPackageName() + ".fileprovider");
    }

}
