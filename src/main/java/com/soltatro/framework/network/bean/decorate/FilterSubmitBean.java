/*
 * Pairs one filter type id with its list of string values.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class FilterSubmitBean {
    private String typeId;
    private List<String> value;
}
