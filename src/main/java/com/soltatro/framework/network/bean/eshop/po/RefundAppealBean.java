/*
 * Carries a complaint against a refund: credential files, a nullable Integer type, a reason and
 * the refund id.
 */
package com.soltatro.framework.network.bean.eshop.po;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class RefundAppealBean {
    private List<FileBean> complainCredentials;
    private Integer complainType;
    private String complainReason;
    private String orderRefundId;
}
