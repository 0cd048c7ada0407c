/*
 * Read-only record that groups a creation date and a real name with a list of
 * InventoryMaterialsBean goods.
 */
package com.soltatro.framework.network.bean.materials;

import java.util.List;

public class InventoryMaterialsRecordBean {
    private String createDate;
    private String realName;
    private List<InventoryMaterialsBean> goodsList;

    public String getCreateDate() {
        return createDate;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never filled.
     */
    public List<InventoryMaterialsBean> getGoodsList() {
        return goodsList;
    }
}
