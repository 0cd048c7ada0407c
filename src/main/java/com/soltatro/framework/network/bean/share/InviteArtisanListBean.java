package com.soltatro.framework.network.bean.share;

import lombok.Data;

/**
 * One person's real name and nickname, mobile, creation date and avatar url, plus two int status
 * codes.
 */
@Data
public class InviteArtisanListBean {
    private String realName;
    private String nickname;
    private String mobile;
    private String createDate;
    private String avatarUrl;
    private int nameStatus;
    private int skillPackageStatus;
}
