/*
 * Carries one acceptance form entry, with its node and action buttons, through Lombok getters and
 * setters.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppAcceptFromListBean {
    //验收表id
    private String acceptFormId;
    //工种类型
    private int workType;
    //节点名称
    private String technologyName;
    //节点id
    private String technologyId;
    //是否需要整改
    private int isRectify;
    //是否可整改
    private int isCanRectify;

    //验收时间
    private String actionDate;
    //摊铺，节点点击按钮列表
    private List<ActionListBean> actionList;

    /**
     * Boxed, so it may be null, unlike the int fields, which default to zero.
     */
    private Long houseId;
}
