/*
 * Read-only bank card details: a logo, the bank name, the card number and two separate ids, id and
 * bankId.
 */
package com.soltatro.framework.network.bean.pay;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization; every field is a String, which is
 * serializable too.
 */
public class BankCardInfoBean implements Serializable {
    private String bankLogo;
    private String bankName;
    private String bankNumber;
    private String id;
    private String bankId;

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getId() {
        return id;
    }

    public String getBankId() {
        return bankId;
    }
}
