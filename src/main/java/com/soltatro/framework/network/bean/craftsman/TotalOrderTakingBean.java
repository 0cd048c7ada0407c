/*
 * Summarises one taken order with its address, status text, number, time, type name, owner, a Long
 * amount and id.
 */
package com.soltatro.framework.network.bean.craftsman;

import lombok.Data;

@Data
public class TotalOrderTakingBean {
    private String address;
    private String orderStatusDesc;
    private String orderNumber;
    private String orderTakingTime;
    private String skillPackageTypeName;
    private String ownerName;
    private Long workMoney;
    private String orderId;
}
