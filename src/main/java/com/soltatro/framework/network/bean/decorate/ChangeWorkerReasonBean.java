/*
 * Holds an appointment status and a list of selectable reason remarks.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class ChangeWorkerReasonBean {
    private int appointmentStatus;
    private List<ReasonListBean> reasonList;

    @Data
    public static class ReasonListBean {
        private String remark;
        /**
         * Marks a reason as chosen; Lombok names its accessors isSelect and setSelect.
         */
        private boolean select;
    }
}
