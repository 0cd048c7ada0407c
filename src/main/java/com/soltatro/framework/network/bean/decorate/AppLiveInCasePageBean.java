/*
 * Pairs a list of case beans with the hasFeatured int; @Data generates accessors, equals and
 * toString.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

/**
 * 入驻案例库 页面
 */
@Data
public class AppLiveInCasePageBean {

    private List<AppDecHandpickCaseBean> appDecHandpickCaseDtos;

    private int hasFeatured;
}
