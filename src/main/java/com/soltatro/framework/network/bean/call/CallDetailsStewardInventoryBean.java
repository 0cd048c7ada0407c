/*
 * Pairs a stageName with a list of CallDetailsStewardMaterialBean materials, through Lombok
 * accessors.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallDetailsStewardInventoryBean {
    private String stageName;
    private List<CallDetailsStewardMaterialBean> materials;
}
