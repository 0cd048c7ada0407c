/*
 * Wraps one nullable Long share inventory fee.
 */
package com.soltatro.framework.network.bean.house;

import lombok.Data;

@Data
public class ListFeesReqBean {
    private Long shareInventoryFee;
}
