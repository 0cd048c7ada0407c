/*
 * Pairs an int from-type code with a location PoiBean.
 */
package com.soltatro.framework.network.bean.event;

import com.soltatro.framework.location.bean.PoiBean;

import lombok.Data;

@Data
public class EventLocBean {
    private int fromType;
    private PoiBean poiBean;
}
