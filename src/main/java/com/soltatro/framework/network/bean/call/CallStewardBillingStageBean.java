/*
 * Holds string ids, a stage name and a remark, a CallStewardBillingMaterialBean list, and two
 * Longs, grabOrderItemId and estimatedMoney, which are null until set.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallStewardBillingStageBean {
    private String id;
    private String stageId;
    private String stageName;
    private String remark;
    private List<CallStewardBillingMaterialBean> materialList;
    private Long grabOrderItemId;
    private Long estimatedMoney;
}
