/*
 * Holds address form input: elevator and house-info codes, a selected village, building details, a
 * cache flag and image attributes.
 */
package com.soltatro.framework.network.bean.design;

import com.ralneno.bean.ImageAttr;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmAddressCacheBean {
    private Integer elevator;
    private VillageBean vlistBean;
    private Integer houseInfo;
    private String building;
    private String unit;
    private String number;
    private String square;
    private String buildSquare;
    private String floorEt;
    /**
     * Lombok generates isCache and setCache for this primitive boolean, which is false until set.
     */
    private boolean cache;
    private List<ImageAttr> imageAttrs;
}
