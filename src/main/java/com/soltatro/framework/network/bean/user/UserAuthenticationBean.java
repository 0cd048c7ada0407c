/*
 * A read-only record of an identity check: real name, card number, front and back image URLs, an
 * int audit state and remarks text.
 */
package com.soltatro.framework.network.bean.user;

public class UserAuthenticationBean {
    private String realName;
    private String cardNumber;
    /**
     * A plain int code whose values are not defined in this class; it is 0 when never filled.
     */
    private int auditState;
    private String remarks;
    private String frontImgUrl;
    private String backImgUrl;

    public String getRealName() {
        return realName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getFrontImgUrl() {
        return frontImgUrl;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }
}
