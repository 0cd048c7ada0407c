/*
 * Lombok @Data holder for a product activity's type code, number and activity price.
 */
package com.soltatro.framework.message.bean;

import lombok.Data;

@Data
public class ImProductActivityBean {
    private int typeCode;
    private String number;
    private Long activityPrice;
}
