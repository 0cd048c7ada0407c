package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Result with an int status, keeping mobile and userMobile as separate fields.
 */
@Data
public class ApplyAuthenticateResultDto {
    private int status;
    private String mobile;
    private String realName;
    private String cardNumber;
    private String userMobile;
}
