package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Request fields for an authentication application: a mobile, a city code and name, a package id,
 * a type, a real name and a card number.
 */
@Data
public class ApplyAuthenticateInsertPo {
    private String mobile;
    private String cityCode;
    private String cityName;
    private Long skillPackageId;
    private int type;
    private String realName;
    private String cardNumber;
}
