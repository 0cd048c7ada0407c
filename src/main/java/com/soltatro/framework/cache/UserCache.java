/*
 * Persists the current user's UserBean as JSON in the "user" preferences file and derives the uid
 * that ImCache appends to its per-user keys.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.network.bean.user.UserBean;
import com.google.gson.reflect.TypeToken;

public class UserCache extends BaseCache {

    private static UserCache instance;

    private UserCache() {
        super("user");
    }

    public static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }


    public void setUserInfo(UserBean userInfo) {
        putObject("userInfo", userInfo);
    }

    public Long getUid() {
        UserBean userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUid();
        }
        // Without a stored user the uid falls back to 0.
        return 0L;
    }

    public UserBean getUserInfo() {
        return getObject("userInfo", new TypeToken<UserBean>() {
        }.getType());
    }
}
