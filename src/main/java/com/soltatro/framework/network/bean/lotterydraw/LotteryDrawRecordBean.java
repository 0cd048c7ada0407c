/*
 * Lombok @Data generates accessors for a record of date, int flow, float money and remark.
 */
package com.soltatro.framework.network.bean.lotterydraw;

import lombok.Data;

@Data
public class LotteryDrawRecordBean {
    private String createDate;
    private int flow;
    private float money;
    private String remark;
}
