/*
 * Persists the session and RSA key beans as JSON through BaseCache. It opens the same "system"
 * file as AppSettingsCache, so its keys session and RsaKeyBean share a key space with those
 * settings and must not collide.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.network.bean.common.RsaKeyBean;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.google.gson.reflect.TypeToken;

public class SessionCache extends BaseCache {

    private static SessionCache instance;

    private SessionCache() {
        super("system");
    }

    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }

    public void setSession(SessionBean sessionBean) {
        putObject("session", sessionBean);
    }

    public SessionBean getSession() {
        return getObject("session", new TypeToken<SessionBean>() {
        }.getType());
    }

    public void setRsaKey(RsaKeyBean rsaKeyBean) {
        putObject("RsaKeyBean", rsaKeyBean);
    }

    public RsaKeyBean getRsaKey() {
        // Returns null when nothing is stored or parsing fails.
        return getObject("RsaKeyBean", new TypeToken<RsaKeyBean>() {
        }.getType());
    }
}
