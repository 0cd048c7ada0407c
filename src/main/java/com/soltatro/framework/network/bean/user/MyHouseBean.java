/*
 * Groups one house's houseId and villageName strings, a total fee as a primitive long, a list of
 * DynamicListBean entries and one ToolInfoBean object, each with a plain getter and setter.
 */
package com.soltatro.framework.network.bean.user;

import com.soltatro.framework.network.bean.decorate.ToolInfoBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;

import java.util.List;

public class MyHouseBean {
    private List<DynamicListBean> dynamicList;
    private String houseId;
    /**
     * As a primitive long, houseTotalFee reads 0 when never set and can never be null, unlike the
     * Long amounts in the pay beans.
     */
    private long houseTotalFee;
    private String villageName;
    private ToolInfoBean toolList;

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<DynamicListBean> getDynamicList() {
        return this.dynamicList;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public long getHouseTotalFee() {
        return this.houseTotalFee;
    }

    public ToolInfoBean getToolList() {
        return this.toolList;
    }

    public String getVillageName() {
        return this.villageName;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseTotalFee(long houseTotalFee) {
        this.houseTotalFee = houseTotalFee;
    }

    public void setToolList(ToolInfoBean toolList) {
        this.toolList = toolList;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
