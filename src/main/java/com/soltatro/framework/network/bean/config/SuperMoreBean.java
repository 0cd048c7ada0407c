/*
 * Groups one activity's goods list by city; Lombok @Data generates all accessors.
 */
package com.soltatro.framework.network.bean.config;

import java.util.List;

import lombok.Data;

@Data
public class SuperMoreBean {
    private int activityId;
    private String activityName;
    private String cityCode;
    private List<GoodsBean> goodsList;
}
