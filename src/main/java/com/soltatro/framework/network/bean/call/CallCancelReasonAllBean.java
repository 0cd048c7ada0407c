/*
 * Carries the list of cancel reasons with two nullable Integer cancel counts.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallCancelReasonAllBean {
    private Integer canCancelNum;
    private List<CallCancelReasonBean> cancelReasons;
    private Integer surplusCancelNum;

}
