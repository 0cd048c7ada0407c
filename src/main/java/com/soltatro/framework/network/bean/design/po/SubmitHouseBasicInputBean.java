/*
 * Carries form and order item ids with room counts and an inspection area, all kept as strings.
 */
package com.soltatro.framework.network.bean.design.po;

import lombok.Data;

@Data
public class SubmitHouseBasicInputBean {
    private String acceptFormId;
    private String orderItemId;
    private String bedroomNumber;
    private String hallNumber;
    private String toiletNumber;
    private String inspectionSquare;
}
