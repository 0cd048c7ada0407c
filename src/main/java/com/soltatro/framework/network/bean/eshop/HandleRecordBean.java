/*
 * Records who handled a case, its state name, a success flag and two dates.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class HandleRecordBean {
    private String handlerName;
    private String stateName;
    private int isSuccessful;
    private String settlementDate;
    private String handleDate;
}
