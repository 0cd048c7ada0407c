/*
 * Holds address, userName, mobile, houseId and grabOrderItemId, all as strings.
 */
package com.soltatro.framework.network.bean.billing;

import lombok.Data;

@Data
public class SendHouseBean {
    private String address;
    private String userName;
    private String mobile;
    private String houseId;
    private String grabOrderItemId;
}
