/*
 * Holds safeType, encryptedData, sign and sessionKey strings, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

@Data
public class ParamEncryptBean {
    private String safeType;
    private String encryptedData;
    private String sign;
    private String sessionKey;
}
