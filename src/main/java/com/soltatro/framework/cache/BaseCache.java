/*
 * Wraps one private SharedPreferences file per subclass, named by prefixing the subclass's name,
 * and offers typed getters and setters over it. Objects and lists are stored as JSON strings made
 * with Gson and parsed back with a caller-supplied Type, so each subclass passes a TypeToken for
 * the value it reads. Every write uses apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.soltatro.framework.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soltatro.library.base.BaseApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseCache {

    private final SharedPreferences preferences;

    protected BaseCache(String name) {
        // Mode 0 is Context.MODE_PRIVATE; subclasses passing the same name share one file and so
        // one key space.
        preferences = BaseApplication.getInstance().getSharedPreferences("soltatro_cache_" + name, 0);
    }

    protected void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    protected void putInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    protected int getInt(String key) {
        return getIntOr(key, 0);
    }

    protected long getLong(String key) {
        if (preferences != null) {
            return preferences.getLong(key, 0);
        }
        return 0;
    }

    protected String getString(String key) {
        if (preferences != null) {
            return preferences.getString(key, "");
        }
        return "";
    }

    protected void remove2(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    protected int getIntOr(String key, int defaultValue) {
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns the float stored by putDouble widened to double, e.g. 0.1 written comes back as
     * 0.10000000149011612.
     */
    protected double getFloat(String key) {
        if (preferences != null) {
            return preferences.getFloat(key, 0);
        }
        return 0;
    }

    protected void putDouble(String key, double value) {
        if (preferences != null) {
            preferences.edit().putFloat(key, (float) value).apply();
        }
    }

    protected void putBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    protected void putLong(String key, long value) {
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    protected <T> List<T> getList(String key, Type type) {
        String result = getString(key);
        // A missing key reads as an empty string, so never-written keys and values cleared by
        // putList(null) both give a new empty list; malformed JSON gives the same.
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>(0);
        }
        try {
            final Gson gson = new Gson();
            return gson.fromJson(result, type);
        } catch (Exception e) {
            return new ArrayList<>(0);
        }
    }

    protected boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }

    protected boolean getBooleanOr(String key, boolean b) {
        if (preferences != null) {
            return preferences.getBoolean(key, b);
        }
        return b;
    }

    protected <T> T getObject(String key, Type type) {
        String result = getString(key);
        // Returns null for a missing or empty value and for JSON that Gson cannot parse into the
        // given type.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            final Gson gson = new Gson();
            return gson.fromJson(result, type);
        } catch (Exception e) {
            return null;
        }
    }

    protected <T> void putObject(String key, T value) {
        final Gson gson = new Gson();
        // A null value is written as an empty string, which getObject later reads back as null.
        String result = value == null ? "" : gson.toJson(value);
        putString(key, result);
    }

    protected <T> void putList(String key, List<T> value) {
        final Gson gson = new Gson();
        String result = value == null ? "" : gson.toJson(value);
        putString(key, result);
    }

}
