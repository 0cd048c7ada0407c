/*
 * Stores one cookie string under a fixed key in a BaseCache named "Cookie". The first call to
 * getInstance creates the shared object when the field is null, and later calls reuse it.
 */
package com.soltatro.framework.cache;

/**
 * Description: Cookie缓存
 */
public class CookieCache extends BaseCache {

    private final String cookieKey = "cookkey";

    protected CookieCache() {
        super("Cookie");
    }

    private static CookieCache instance = null;

    public static CookieCache getInstance() {
        if (instance == null) {
            instance = new CookieCache();
        }
        return instance;
    }

    public String getCookie() {
        return getString(cookieKey);
    }

    public void setCookie(String cookie) {
        putString(cookieKey, cookie);
    }

}
