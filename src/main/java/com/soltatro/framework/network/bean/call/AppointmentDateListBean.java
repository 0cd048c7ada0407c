package com.soltatro.framework.network.bean.call;

import lombok.Data;

/**
 * 科室预约时间
 */
@Data
public class AppointmentDateListBean {

    /**
     * appointmentVisitDate : 预约时间
     * isCanClick : 0
     * isHasAppointment : 0
     * sptTitle : 今天
     * timeDesc : 周三
     */
    //预约时间
    private String appointmentVisitDate;
    //是否可用  0可用  1不可用
    private Integer isCanClick;
    //是否被预约  0正常  1已被预约
    private Integer isHasAppointment;
    //日期标题
    private String sptTitle;
    //时间
    private String timeDesc;
    //用于UI 是否选择
    private boolean select;
}
