package com.soltatro.framework.network.bean.pay;

/**
 * Read-only holder of a single sign string, null unless filled.
 */
public class AliPayInfoBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
