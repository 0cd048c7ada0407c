/*
 * Holds the inspectionSquare, bedroomNumber, hallNumber and toiletNumber values, all as strings.
 */
package com.soltatro.framework.network.bean.accept;

import lombok.Data;

@Data
public class HouseBasicInputInfoBean {
    private String inspectionSquare;
    private String bedroomNumber;
    private String hallNumber;
    private String toiletNumber;
}
