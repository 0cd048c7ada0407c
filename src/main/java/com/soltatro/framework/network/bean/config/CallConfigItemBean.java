/*
 * Describes one second-level option with its service ID, display texts, icon file and selection
 * flag; Lombok's @Data generates the accessors.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * 首单打包价格配置列表项
 */
@Data
public class CallConfigItemBean {
    private String callConfigId;     //标识码ID
    private String secondTitle;      //二级标题
    private String secondTitleDesc;  //标签描述
    private String sptId;            //二级服务ID
    private String sptTitle;         //二级服务名称
    /**
     * For a boolean field named isSelect, Lombok generates isSelect() and setSelect(boolean).
     */
    private boolean isSelect;        //是否选中
    private String callButtonSpan;   //选中按钮显示
    private FileBean iconImage;      //icon资源
    private int houseType;
}
