/*
 * Collects three dated image sets, for quantity room, ichnography and design, plus one goods line
 * with its price, unit and count.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class WorkingPlanBean {
    private List<AcceptFormImageBean> quantityRoomImages;
    private String quantityRoomDate;
    private List<AcceptFormImageBean> ichnographyImages;
    private String ichnographyDate;
    private List<AcceptFormImageBean> designImages;
    private String designDate;
    private String goodsImage;
    private String goodsName;
    private String specsVal;
    /**
     * price is a nullable Long; shopCount is a primitive int that reads 0 when unset.
     */
    private Long price;
    private String unitName;
    private int shopCount;
}
