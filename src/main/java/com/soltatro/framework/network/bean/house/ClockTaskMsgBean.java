/*
 * Pairs a work item type code with its description.
 */
package com.soltatro.framework.network.bean.house;

import lombok.Data;

@Data
public class ClockTaskMsgBean {
    private int workItemType;
    private String workItemDesc;
}
