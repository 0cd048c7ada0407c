/*
 * Pairs customer info with CallDetailsStewardInventoryBean entries, each a stage name plus its
 * materials.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallArtisanConstructionPlanBean {
    private CallDetailsCustomerInfoBean customerInfo;
    private List<CallDetailsStewardInventoryBean> stewardBillingInventoryInfo;
}
