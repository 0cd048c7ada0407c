/*
 * Lombok @Data holder for a map location: coordinates as doubles plus address text and region
 * names and codes.
 */
package com.soltatro.framework.message.bean;

import lombok.Data;

@Data
public class MapLocationBean {
    private String city;
    private double latitude;
    private double longitude;
    private String address;
    private String adCode;
    private String province;
    private String district;
    private String cityCode;
}
