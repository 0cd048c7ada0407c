/*
 * Persists the access token as JSON and a user name in the "login" preferences file; login state
 * is derived entirely from whether the token can be read back.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.google.gson.reflect.TypeToken;

public class LoginCache extends BaseCache {

    private static LoginCache instance;

    private LoginCache() {
        super("login");
    }

    public static LoginCache getInstance() {
        if (instance == null) {
            instance = new LoginCache();
        }
        return instance;
    }


    public void setAccessToken(AccessTokenBean accessToken) {
        putObject("accessToken", accessToken);
    }

    public String getUserName() {
        return getString("userName");
    }

    public boolean isLoggedIn() {
        // False when no token was stored, setAccessToken(null) was called, or the JSON no longer
        // parses.
        return getAccessToken() != null;
    }

    public void setUserName(String userName) {
        putString("userName", userName);

    }

    public AccessTokenBean getAccessToken() {
        return getObject("accessToken", new TypeToken<AccessTokenBean>() {}.getType());
    }
}
