/*
 * Keeps the app version name, the app version code and a device id in a BaseCache named "device".
 * getInstance creates the object on first use.
 */
package com.soltatro.framework.cache;

/**
 * Description: 获取设备信息
 */
@Deprecated
public class DeviceCache extends BaseCache {

    private static DeviceCache instance = null;

    /**
     * Key names for the two version entries; the device id uses an inline key instead.
     */
    private static String appVersionKey = "app_version";
    private static String appVersionCodeKey = "app_version_code";

    public static DeviceCache getInstance() {
        if (instance == null) {
            instance = new DeviceCache();
        }
        return instance;
    }

    protected DeviceCache() {
        super("device");
    }

    public void setAppVersionCode(int version) {
        putInt(appVersionCodeKey, version);
    }

    public int getAppVersionCode() {
        // Hands 0 to getIntOr as the fallback for a code that was never saved.
        return getIntOr(appVersionCodeKey, 0);
    }

    public String getDeviceId() {
        return getString("deviceId");
    }

    public void setAppVersion(String version) {
        putString(appVersionKey, version);
    }

    public void setDeviceId(String deviceId) {
        putString("deviceId", deviceId);
    }

    public String getAppVersion() {
        return getString(appVersionKey);
    }

}
