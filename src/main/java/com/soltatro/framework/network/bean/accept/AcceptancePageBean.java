/*
 * Wraps a generic list of T with two int flags; Lombok generates the accessors.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class AcceptancePageBean<T> {
    private List<T> list;
    private int isClockInHouseToday;
    private int isShowEdit;
}
