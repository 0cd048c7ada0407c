/*
 * Keeps debug and developer settings in a BaseCache named "debug": several flags, two route tags,
 * a mini-program type and two URL overrides that fall back to built-in addresses when empty. The
 * developer flag expires. isDeveloper parses a stored time string through DateFormatter and,
 * outside debug mode, clears the expired state through reset. Every change to the developer flag
 * also calls RetrofitClient.reset.
 */
package com.soltatro.framework.cache;

import android.text.TextUtils;

import app.net.client.RetrofitClient;

import com.soltatro.library.date.DateFormatter;

import java.util.Date;

/**
 * Description: debug缓存
 */
public class DebugCache extends BaseCache {

    private DebugCache() {
        super("debug");
    }

    private static DebugCache instance = null;

    public static DebugCache getInstance() {
        if (instance == null) {
            instance = new DebugCache();
        }
        return instance;
    }

    /**
     * Clears only the developer, route-tag, safe-access and logger flags; debug mode, both URLs,
     * the net route tag and the mini-program type keep their stored values.
     */
    public void reset(){
        setDeveloper(false);
        setRouteTag(false);
        setSafeAccessDebug(false);
        setShowLogger(false);
    }

    /**
     * 开发者模式
     */
    public void setDeveloper(boolean on) {
        putBoolean("developer", on);
        // Runs on every call, including the one made from reset, so each toggle of the flag
        // triggers a RetrofitClient reset.
        RetrofitClient.reset();
    }

    /**
     * debug模式
     */
    public boolean isDebugMode() {
        return getBoolean("debugMode");
    }

    /**
     * 开发者模式，过期后自动重置
     */
    public boolean isDeveloper() {
        boolean isDeveloper = getBoolean("developer");
        // Debug mode keeps the developer flag from expiring. Example: a stored time that parses to
        // 1000 ms, checked at 2000 ms, is past, so the method returns false and calls reset.
        if(!isDebugMode() && isDeveloper){
            if(getDeveloperTime()<new Date().getTime()){
                isDeveloper = false;
                reset();
            }
        }
        return isDeveloper;
    }

    public long getDeveloperTime() {
        return DateFormatter.parseToMillis(getString("developerTime"));
    }

    public String getWebUrl() {
        String url = getString("mBaseUrl");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank override yields
        // the built-in address; getBaseUrl does the same with the separate "baseUrl" key.
        if (TextUtils.isEmpty(url)) {
            return "https://m.service.example/";
        } else {
            return url;
        }
    }

    public int getMiniProgramType() {
        return getInt("miniProgramType");
    }

    public void setDeveloperTime(String time) {
        putString("developerTime", time);
    }

    public void setWebUrl(String url) {
        putString("mBaseUrl", url);
    }


    public boolean isShowLogger() {
        return getBoolean("showLogger");
    }

    public boolean isRouteTag() {
        return getBoolean("routeTag");
    }

    /**
     * 打开路由tag
     */
    public void setRouteTag(boolean on) {
        putBoolean("routeTag", on);
    }

    /**
     * 是否显示logger
     */
    public void setShowLogger(boolean on) {
        putBoolean("showLogger", on);
    }

    /**
     * 请求服务器接口的baseUrl
     */
    public void setBaseUrl(String baseUrl) {
        putString("baseUrl", baseUrl);
    }

    /**
     * 后台API路由tag
     */
    public String getNetRouteTag() {
        return getString("netRouteTag");
    }

    public boolean isSafeAccessDebug() {
        return getBoolean("safeAccessDebug");
    }

    /**
     * 后台API路由tag
     */
    public void setNetRouteTag(String routeTag) {
        putString("netRouteTag", routeTag);
    }

    public String getBaseUrl() {
        String url = getString("baseUrl");
        if (TextUtils.isEmpty(url)) {
            return "https://api.service.example";
        } else {
            return url;
        }
    }

    public void setDebugMode(boolean on) {
        putBoolean("debugMode", on);
    }

    public void setMiniProgramType(int miniProgramType) {
        putInt("miniProgramType", miniProgramType);
    }

    public void setSafeAccessDebug(boolean safeAccessDebug) {
        putBoolean("safeAccessDebug", safeAccessDebug);
    }
}
