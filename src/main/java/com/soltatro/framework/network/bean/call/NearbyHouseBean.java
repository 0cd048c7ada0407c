package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class NearbyHouseBean {

    /**
     * address : null
     * houseId : null
     * houseImage : {"fileKey":"null","originalFileKey":"null","scale":"null"}
     * square : 0
     * totalFee : 0
     * callOrderId : null
     * distance : 0
     * geoHash : null
     * houseLat : null
     * houseLng : null
     */

    private String address;
    private String houseId;
    private FileBean houseImage;
    /**
     * Primitive fields default to 0 when the response gives no value, matching the sample where
     * square, totalFee and distance are 0.
     */
    private double square;
    private long totalFee;
    private String callOrderId;
    private double distance;
    private String geoHash;
    /**
     * A house with no coordinates reads as latitude 0 and longitude 0 rather than null.
     */
    private double houseLat;
    private double houseLng;

}
