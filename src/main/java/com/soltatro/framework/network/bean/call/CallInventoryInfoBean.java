/*
 * Plain Lombok data holder tying a call order to a house and a fee.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallInventoryInfoBean {

    private String callOrderId;
    private String houseAddress;
    private String houseId;
    /**
     * This is a primitive long, so it reads 0 rather than null when never set.
     */
    private long inventoryFee;

}
