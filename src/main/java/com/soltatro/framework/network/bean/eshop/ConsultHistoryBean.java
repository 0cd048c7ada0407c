/*
 * Pairs one apply record with one handle record.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class ConsultHistoryBean {
    private ApplyRecordBean applyRecord;
    private HandleRecordBean handleRecord;
}
