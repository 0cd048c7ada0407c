/*
 * Picks the map key by app type: types 1 and 2 each get their own key, and any other type falls
 * through to the last return.
 */
package app.location.key;

import app.startup.AppConfig;

public class MapKeyProvider {

    public static String getMapKey() {
        if (AppConfig.getAppType() == 1) {
            return "TENCENT_MAP_KEY_APP_1";
        } else if (AppConfig.getAppType() == 2) {
            return "TENCENT_MAP_KEY_APP_2";
        }
        return "";
    }

}
