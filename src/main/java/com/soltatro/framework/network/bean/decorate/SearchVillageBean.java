/*
 * Holds an area name, a village name and a house count, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.decorate;

import lombok.Data;

@Data
public class SearchVillageBean {
    private String areaName;

    private int houseCount;

    private String villageName;
}
