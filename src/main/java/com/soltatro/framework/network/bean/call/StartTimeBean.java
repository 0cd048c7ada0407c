/*
 * Pairs a description with a list of start-date entries.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class StartTimeBean {

    private String description;//描述
    private List<StartDateListBean> startDateList;//开工时间
}
