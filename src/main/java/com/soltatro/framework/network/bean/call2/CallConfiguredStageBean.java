/*
 * Holds one stage's string ids and name, two icon fields, a long listTotalPrice and a Long
 * floatingGold that may be null. It also holds the int goodsTotalNum, hasGoods and isEdit values
 * and a select boolean.
 */
package com.soltatro.framework.network.bean.call2;

import lombok.Data;

@Data
public class CallConfiguredStageBean {
    private String sptId;
    private String billingStageId;
    private String billingOrderId;
    private String id;
    private String stageId;
    private String billId;
    private long listTotalPrice;
    private int hasGoods;
    private String stageName;
    private String stageIcon;
    private Long floatingGold;
    private int goodsTotalNum;
    private boolean select;
    private int isEdit;
    private String iconUrl;
}
