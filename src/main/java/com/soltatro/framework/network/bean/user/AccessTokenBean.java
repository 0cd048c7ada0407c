package com.soltatro.framework.network.bean.user;

/**
 * Read-only result holding an access token, a system key and two int states, storeStatus and
 * signedTreaty.
 */
public class AccessTokenBean {
    private String accessToken;
    private String systemKey;
    /**
     * Both int fields read 0 when absent.
     */
    private int storeStatus;
    private int signedTreaty;

    public String getAccessToken() {
        return accessToken;
    }

    public String getSystemKey() {
        return systemKey;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public int getSignedTreaty() {
        return signedTreaty;
    }
}
