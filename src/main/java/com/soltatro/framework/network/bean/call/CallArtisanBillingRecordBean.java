/*
 * Pairs customer info with a list of QueryMyTemplateVGoodsListBean entries in artisanBillingInfo.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallArtisanBillingRecordBean {
    private CallDetailsCustomerInfoBean customerInfo;
    private List<QueryMyTemplateVGoodsListBean> artisanBillingInfo;
}
