/*
 * Wraps a single list of CallMaterialListBean entries, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.call2;

import java.util.List;

import lombok.Data;

@Data
public class CallMaterialBean {
    private List<CallMaterialListBean> materialList;
}
