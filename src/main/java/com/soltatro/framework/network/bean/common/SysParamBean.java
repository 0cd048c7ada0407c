/*
 * Gathers per-request system parameters: app type, method name, timestamp, device and OS details,
 * charset, session key, access token and app version. A flag turns on debug access. The ext map
 * holds any further key/value pairs not covered by a field.
 */
package com.soltatro.framework.network.bean.common;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SysParamBean {

    private String appType;
    private String method;
    /**
     * A primitive, so it reads 0 until setTimestamp is called.
     */
    private long timestamp;
    private String systemName;
    private String deviceId;
    private String brand;
    private String systemVersion;
    private String model;
    private String charset;
    private String sessionKey;
    private String accessToken;
    private String appVerName;
    /**
     * Reads 0 until set, like the timestamp.
     */
    private int appVerCode;

    /**
     * Defaults to false.
     */
    private boolean safeAccessDebug;

    /**
     * Starts as an empty map, so getExt does not return null unless setExt(null) has been called.
     * ConcurrentHashMap rejects null keys and values, so putting a null throws
     * NullPointerException.
     */
    private ConcurrentMap<String, Object> ext = new ConcurrentHashMap<>();

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public int getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    /**
     * Stores the given map itself, so the caller and this bean share it and later changes on
     * either side are seen by both.
     */
    public void setExt(ConcurrentMap<String, Object> ext) {
        this.ext = ext;
    }

    /**
     * Returns the live map, not a copy, so writing through it changes this bean's extras directly.
     */
    public ConcurrentMap<String, Object> getExt() {
        return ext;
    }

    /**
     * A boolean getter, so it takes the JavaBeans "is" prefix instead of "get".
     */
    public boolean isSafeAccessDebug() {
        return safeAccessDebug;
    }

    public void setSafeAccessDebug(boolean safeAccessDebug) {
        this.safeAccessDebug = safeAccessDebug;
    }
}
