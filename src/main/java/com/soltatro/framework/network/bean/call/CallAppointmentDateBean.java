/*
 * Describes one appointment day with a list of date entries, and Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallAppointmentDateBean {
    private List<AppointmentDateListBean> appointmentDateList;
    private String dayDesc;
    private String weekDesc;
    private boolean select;
}
