// Stand-in for the Umeng share SDK's PlatformConfig: keeps the platform keys it is given.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String secret) {
        KEYS.put("weixin", appId);
    }

    public static void setQQZone(String appId, String key) {
        KEYS.put("qq", appId);
    }

    public static void setWXFileProvider(String authority) {
        KEYS.put("weixin.fileprovider", authority);
    }
}
