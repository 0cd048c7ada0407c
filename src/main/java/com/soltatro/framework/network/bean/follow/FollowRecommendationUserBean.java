/*
 * Holds a user's avatar URL and nickname.
 */
package com.soltatro.framework.network.bean.follow;

import lombok.Data;

@Data
public class FollowRecommendationUserBean {
    private String avatarUrl;
    private String nickname;
}
