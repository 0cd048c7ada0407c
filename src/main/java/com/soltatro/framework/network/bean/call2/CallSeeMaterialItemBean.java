/*
 * Holds one materialName string with Lombok-generated accessors.
 */
package com.soltatro.framework.network.bean.call2;

import lombok.Data;

@Data
public class CallSeeMaterialItemBean {
    private String materialName;
}
