/*
 * Stores app-wide settings in the "system" preferences file through BaseCache: the chosen city as
 * JSON, search history lists under caller keys, a version marker and several boolean flags. Each
 * getter reads the stored value on every call, so a write is visible to the next read without any
 * in-memory copy. Toggle methods read the current flag and write its inverse.
 */
package com.soltatro.framework.cache;

import app.startup.AppVersion;

import com.soltatro.framework.network.bean.common.CityBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppSettingsCache extends BaseCache {

    private static AppSettingsCache instance;

    private AppSettingsCache() {
        super("system");
    }

    public static AppSettingsCache getInstance() {
        if (instance == null) {
            instance = new AppSettingsCache();
        }
        return instance;
    }

    public void setCity(CityBean cityBean) {
        putObject("city", cityBean);
    }

    public String getCityCode() {
        CityBean city = getCity();
        // Returns an empty string when no city is stored or the stored JSON fails to parse, since
        // getCity then yields null.
        return city == null ? "" : city.getCityCode();
    }

    public String getCityName() {
        CityBean city = getCity();
        return city == null ? "" : city.getCityName();
    }

    public boolean isAgreed() {
        return getBoolean("agree");
    }

    public boolean isEditionChanged() {
        String edition = AppVersion.getVersionName();
        // Compares the stored version name with the running one, so this reports true until
        // markEditionUpdated has stored the current version.
        return !getString("edition").equals(edition);
    }

    public boolean isFirstOpen() {
        // Flags read with getBooleanOr fall back to the given default when the key was never
        // written; showHot, showMoney and speak default to true, the others in this class to
        // false.
        return getBooleanOr("isFirstOpen", false);
    }


    public boolean isLocationPermissionGranted() {
        return getBoolean("locationPermission");
    }


    public boolean isIndividualization() {
        return getBoolean("individualization");
    }

    public boolean hasPermissions() {
        return getBoolean("permissions");
    }

    public boolean isShowHot() {
        return getBooleanOr("showHot", true);
    }

    public boolean isShowMoney() {
        return getBooleanOr("showMoney", true);
    }

    public boolean isSpeak() {
        return getBooleanOr("speak", true);
    }

    public void toggleAgree() {
        putBoolean("agree", !isAgreed());
    }

    public void markEditionUpdated() {
        String edition = AppVersion.getVersionName();
        putString("edition", edition);
    }

    public void markFirstOpenDone() {
        putBoolean("isFirstOpen", true);
    }

    public void toggleLocationPermission() {
        putBoolean("locationPermission", !isLocationPermissionGranted());
    }

    public void toggleIndividualization() {
        putBoolean("individualization", !isIndividualization());
    }

    public void markPermissionsGranted() {
        putBoolean("permissions", true);
    }

    public void toggleSpeak() {
        putBoolean("speak", !isSpeak());
    }

    public CityBean getCity() {
        return getObject("city", new TypeToken<CityBean>() {
        }.getType());
    }

    public List<String> getSearchHistory(String key) {
        return getList(key, new TypeToken<List<String>>() {
        }.getType());
    }


    public void setShowMoney(boolean b) {
        putBoolean("showMoney", b);
    }

    public void setHistoryList(String key, List<String> histories) {
        // Keeps only the last 20 entries: with 25 items the sublist spans indices 5 to 24.
        if (histories.size() > 20) {
            histories = histories.subList(histories.size() - 20, histories.size());
        }
        putList(key, histories);
    }

    public void setShowHot(boolean b) {
        putBoolean("showHot", b);
    }
}
