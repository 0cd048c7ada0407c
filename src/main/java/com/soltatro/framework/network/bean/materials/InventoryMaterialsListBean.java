/*
 * Read-only wrapper around an InventoryMaterialsBean list, which stays null unless filled
 * externally.
 */
package com.soltatro.framework.network.bean.materials;

import java.util.List;

public class InventoryMaterialsListBean {
    private List<InventoryMaterialsBean> list;

    public List<InventoryMaterialsBean> getList() {
        return list;
    }
}
