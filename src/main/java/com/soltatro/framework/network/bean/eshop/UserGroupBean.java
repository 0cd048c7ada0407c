/*
 * Describes one user group: an avatar, minimum and maximum member counts, a long remaining date, a
 * state, an end date and three ids.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class UserGroupBean {
    private String avatarUrl;
    private int maxNum;
    private int minNum;
    private long residueDate;
    private int state;
    private String endDate;
    private String id;
    private String goodsId;
    private String orderId;
}
