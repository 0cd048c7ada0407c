/*
 * Stores and reads one AcceptCacheBean per current user, uid and format through the BaseCache
 * store named "accept". getCache and putCache both build the same key, so a bean is found only
 * under the user who was logged in when it was put.
 */
package com.app.djartisan.cache.accept;

import com.soltatro.framework.cache.BaseCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.accept.AcceptCacheBean;
import com.google.gson.reflect.TypeToken;

public class AcceptCache extends BaseCache {

    private static AcceptCache instance;

    public static AcceptCache getInstance() {
        if (instance == null) {
            instance = new AcceptCache();
        }
        return instance;
    }

    private AcceptCache() {
        super("accept");
    }

    /**
     * Joins the logged-in user's uid, the given uid and the format with underscores; for current
     * uid "7", uid "42" and format "pdf" the key is "7_42_pdf".
     */
    private String buildKey(String uid, String format) {
        return UserCache.getInstance().getUid() + "_" + uid + "_" + format;
    }

    public AcceptCacheBean getCache(String uid, String format) {
        return (AcceptCacheBean) getObject(buildKey(uid, format), new TypeToken<AcceptCacheBean>() {}.getType());
    }

    public void putCache(String uid, String format, AcceptCacheBean bean) {
        putObject(buildKey(uid, format), bean);
    }
}
