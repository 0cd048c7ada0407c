/*
 * Holds one row's ids, technology name, work type, remark and CommonImageBean images, plus the
 * select, notCanClick and editText booleans, which default to false.
 */
package com.soltatro.framework.network.bean.accept;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

import lombok.Data;

@Data
public class SingleAcceptanceListBean {
    private boolean select;
    private boolean notCanClick;
    private String technologyName;
    private String acceptFormId;
    private String remark;
    private boolean editText;
    private String technologyId;
    private String workType;
    private List<CommonImageBean> imageList;
}
