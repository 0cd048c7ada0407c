/*
 * Records a refund application: credential files, a description, reason, remark, date and five
 * money amounts.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class ApplyRecordBean {
    private List<FileBean> applyCredentials;
    private String applyDescribe;
    /**
     * All five amounts are nullable Long values; reading one into a long when it is missing throws
     * NullPointerException.
     */
    private Long refundActualFreightMoney;
    private Long refundActualPorterageMoney;
    private Long actualFloatingMoney;
    private Long actualPaidServiceMoney;
    private Long refundActualTotalMoney;
    private String applyDate;
    private String refundReason;
    private String applyRemark;
}
