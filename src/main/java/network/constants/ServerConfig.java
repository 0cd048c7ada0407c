/*
 * Picks environment settings at call time from DebugCache. In developer mode the API URL, the H5
 * URL and the flavor index come from the debug cache; otherwise they come from UrlConstants or a
 * default of 0.
 */
package network.constants;

import com.soltatro.framework.cache.DebugCache;

public final class ServerConfig {

    public static int getEnvIndex() {
        // Keyed on isDebugMode, not isDeveloper, unlike the other methods here.
        if (DebugCache.getInstance().isDebugMode()) {
            return 0;
        }
        return 1;
    }

    public static String getApiUrl() {
        if (DebugCache.getInstance().isDeveloper()) {
            return DebugCache.getInstance().getBaseUrl();
        }
        return UrlConstants.apiUrl;
    }

    public static String getH5Url() {
        if (DebugCache.getInstance().isDeveloper()) {
            return DebugCache.getInstance().getWebUrl();
        }
        return UrlConstants.h5Url;
    }

    public static int getFlavorIndex() {
        if (DebugCache.getInstance().isDeveloper()) {
            return DebugCache.getInstance().getMiniProgramType();
        }
        return 0;
    }
}
