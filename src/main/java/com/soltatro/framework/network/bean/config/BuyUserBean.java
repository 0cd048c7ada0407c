/*
 * Holds an avatar URL, a nickname, a beforeDateStr and an int type.
 */
package com.soltatro.framework.network.bean.config;

import lombok.Data;

@Data
public class BuyUserBean {
    private String avatarUrl;
    private String nickname;
    private String beforeDateStr;
    private int type;
}
