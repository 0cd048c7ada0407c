/*
 * Groups one first-level title with its list of second-level items; isShowIcon is an int flag, not
 * a boolean.
 */
package com.soltatro.framework.network.bean.config;

import java.util.List;

import lombok.Data;

/**
 * 首单打包价格配置
 */
@Data
public class CallConfigBean {
    private String firstTitle;    //一级标题
    private int isShowIcon;       //是否展示Icon
    private List<CallConfigItemBean> secondTitles;    //二级标题列表
    private int firstTitleCallConfigId;    //一级标识码ID
}
