/*
 * Holds the last map location in memory and in the "location" preferences file as JSON, reading
 * the file only while the in-memory copy is null.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.message.bean.MapLocationBean;
import com.google.gson.reflect.TypeToken;

public class LocationCache extends BaseCache {

    private static LocationCache instance;

    private MapLocationBean location;

    private LocationCache() {
        super("location");
    }

    public static LocationCache getInstance() {
        if (instance == null) {
            instance = new LocationCache();
        }
        return instance;
    }

    public void setLocation(MapLocationBean location) {
        this.location = location;
        putObject("MAP_LOCATION", location);
    }

    public MapLocationBean getLocation() {
        if (location != null) {
            return location;
        }
        // A stored null or unparsable value leaves the field null, so the file is read again on
        // the next call.
        location = getObject("MAP_LOCATION", new TypeToken<MapLocationBean>() {
        }.getType());
        return location;
    }

    public String getAdCode() {
        MapLocationBean locationBean = getLocation();
        return locationBean == null ? "" : locationBean.getAdCode();
    }
}
