/*
 * Holds sessionKey, serverPublicKey, and the expire and renew times, all as strings.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

@Data
public class SessionBean {
    private String sessionKey;
    private String serverPublicKey;
    private String expireTime;
    private String renewTime;
}
