/*
 * Groups a goods name with its list of WorkEventSingleBean entries.
 */
package com.soltatro.framework.network.bean.order;

import java.util.List;

import lombok.Data;

@Data
public class WorkEventBean {
    private String goodsName;
    private List<WorkEventSingleBean> workEventList;
}
