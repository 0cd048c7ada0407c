/*
 * Holds name, mobile, address, avatar and id strings for a bill, plus the int flags isScan, isBuy
 * and isUser.
 */
package com.soltatro.framework.network.bean.billing;

import lombok.Data;

@Data
public class SeeBillBean {
    private String realName;
    private String nickname;
    private String mobile;
    private String address;
    private String billingId;
    private String houseId;
    private String avatarUrl;
    private int isScan;
    private int isBuy;
    private int isUser;
}
