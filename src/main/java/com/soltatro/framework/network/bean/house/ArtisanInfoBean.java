/*
 * Plain holder of eleven fields, ten strings and an int sex, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.house;

import lombok.Data;

@Data
public class ArtisanInfoBean {
    private String avatarUrl;
    private String mobile;
    private String nickname;
    private int sex;
    private String sptName;
    private String uid;
    private String userName;
    private String sptColour;
    private String sptBgColor;
    private String sptImage;
    private String realName;
}
