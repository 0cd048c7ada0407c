/*
 * Holds a BigDecimal number and two lists of evaluation entries; only list can be replaced through
 * a setter.
 */
package com.soltatro.framework.network.bean.evaluate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing an instance also needs number and every list element to be serializable; BigDecimal
 * is.
 */
public class GoodsEvaluateBean implements Serializable {
    private BigDecimal number;
    private List<EvaluateAppListBean> evaluateAppList;
    private List<EvaluateAppListBean> list;

    public BigDecimal getNumber() {
        return number;
    }

    public List<EvaluateAppListBean> getEvaluateAppList() {
        return evaluateAppList;
    }

    public List<EvaluateAppListBean> getList() {
        return list;
    }

    /**
     * Replaces the stored list reference; evaluateAppList cannot be changed this way.
     */
    public void setList(List<EvaluateAppListBean> list) {
        this.list = list;
    }
}
