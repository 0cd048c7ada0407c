/*
 * Holds two UserGroupBean lists, an int number and a describe text.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class ActivityGroupBean {
    private List<UserGroupBean> list;
    private int number;
    private String describe;
    private List<UserGroupBean> userGroupList;
}
