/*
 * Carries one filter criterion, a filter type id plus its list of string values; Lombok supplies
 * accessors, equals, hashCode, toString, a builder and both constructors.
 */
package com.soltatro.framework.network.bean.house.po;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 筛选参数po
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FilterPoBean {

    private String typeId;//筛选类型id(价格、户型、楼盘...)

    private List<String> value;//rangeValue(最低价-最高价、最低面积-最高面积，), circleValue、multiElement(多选:["学校","公交","卖场"...])、singleElement ("无限制")
}
