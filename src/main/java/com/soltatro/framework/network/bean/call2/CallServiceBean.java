/*
 * Carries the data needed to choose a worker for an order; Lombok's @Data generates the accessors,
 * equals, hashCode and toString, so the class holds no hand-written logic.
 */
package com.soltatro.framework.network.bean.call2;

import java.util.List;

import lombok.Data;

/**
 * 选择工人需要数据
 */
@Data
public class CallServiceBean {
    private int grabOrderItemId;
    private int isSteward;
    private String cityCode;
    private String houseDecorateTypeId;

    private List<CallServiceProcessBean> serviceProcessList;

    private List<CallServiceProcessBean> processList;

    private String sptId;
    private String houseId;
    private int room;
    private int hall;
}
