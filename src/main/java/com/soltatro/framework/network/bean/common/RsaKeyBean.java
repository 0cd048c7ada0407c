/*
 * Holds an aesPassword together with privateKey and publicKey strings.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

@Data
public class RsaKeyBean {
    private String aesPassword;
    private String privateKey;
    private String publicKey;
}
