/*
 * Carries a complaint's description, three date strings and a nullable Integer status.
 */
package com.soltatro.framework.network.bean.decorate;

import lombok.Data;

@Data
public class ComplainBean {
    private String arbitrationDesc;
    private String modifyDate;
    private String operateTime;
    private String createDate;
    private Integer status;
}
