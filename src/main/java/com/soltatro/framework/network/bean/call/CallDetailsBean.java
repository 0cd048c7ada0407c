/*
 * Holds customer info, a double allowSignInDistance and a Long grabOrderItemId that may be null.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallDetailsBean {
    private CallDetailsCustomerInfoBean customerInfo;
    private double allowSignInDistance;
    private Long grabOrderItemId;
}
