/*
 * Carries one app version record with a getter and setter for each field, and passes every value
 * through unchanged, with no checks or comparisons.
 */
package com.soltatro.framework.network.bean.version;

public class UpdateVersionBean {
    //版本ID
    private Long versionId;
    //APP名称
    private String appName;
    //软件版本号
    private int versionCode;
    //版本号名称
    private String versionName;
    //APK地址
    private String apkUrl;
    //释放时间
    private String releaseTime;
    //强制更新
    private int isForceUpdate;
    //升级点
    private String upgradePoint;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returned as a raw int, 0 when never set; nothing here maps it to a boolean.
     */
    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }

    /**
     * Plain int, 0 when unset; this class does no comparison against any other version code.
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns the boxed Long, which is null until set. Unboxing it straight into a long would
     * throw a NullPointerException.
     */
    public Long getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setUpgradePoint(String upgradePoint) {
        this.upgradePoint = upgradePoint;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
