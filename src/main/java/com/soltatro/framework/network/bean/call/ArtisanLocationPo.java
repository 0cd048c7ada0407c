/*
 * Pairs a city code string with a LocationBean from the house po package.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.house.po.LocationBean;

import lombok.Data;

@Data
public class ArtisanLocationPo {
    private String cityCode;
    private LocationBean location;
}
