/*
 * Carries a record with a position, a remark, a double integral value, a creation date, an
 * evaluation comment and a star level.
 */
package com.soltatro.framework.network.bean.craftsman;

import lombok.Data;

@Data
public class ServicePointsBean {
    private String housePosition;
    private String remark;
    private double integralValue;
    private String createDate;
    private String evaluateComment;
    private int starLevel;
}
