/*
 * Splits CallStageBean entries into configured and not-configured lists, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallStewardStageBean {
    private List<CallStageBean> configuredStageList;
    private List<CallStageBean> notConfiguredStageList;
}
