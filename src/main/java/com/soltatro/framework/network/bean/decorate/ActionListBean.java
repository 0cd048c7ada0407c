/*
 * Records one action entry: its name, date, type code, remark, platform-rectify flag and attached
 * images.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class ActionListBean {
    private String actionName;
    private int isPlatformRectify;
    private String actionDate;
    private List<ImageListBean> imageList;
    private int actionType;
    private String remark;
}
