/*
 * Generic page that holds a list of T plus an int isClockInHouseToday.
 */
package com.soltatro.framework.network.bean.order;

import java.util.List;

import lombok.Data;

@Data
public class WorkEventPageBean<T> {
    private List<T> list;
    private int isClockInHouseToday;
}
