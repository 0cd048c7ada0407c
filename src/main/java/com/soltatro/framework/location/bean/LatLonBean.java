/*
 * A latitude and longitude pair; Lombok generates the accessors, equals and the two-argument
 * constructor.
 */
package com.soltatro.framework.location.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LatLonBean {
    private double latitude;
    private double longitude;
}
