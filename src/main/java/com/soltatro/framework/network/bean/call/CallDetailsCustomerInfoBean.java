/*
 * Holds double lat and lng values plus callAddress, callDate, orderNumber and customerName
 * strings.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallDetailsCustomerInfoBean {
    private double lat;
    private double lng;
    private String callAddress;
    private String callDate;
    private String orderNumber;
    private String customerName;
}
