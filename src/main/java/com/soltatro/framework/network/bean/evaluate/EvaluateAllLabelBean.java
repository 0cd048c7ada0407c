/*
 * Holds three lists of EvaluateLabelBean options, readable through getters; no setters are
 * declared.
 */
package com.soltatro.framework.network.bean.evaluate;

import java.util.List;

public class EvaluateAllLabelBean {
    private List<EvaluateLabelBean> oneLayerOptions;
    private List<EvaluateLabelBean> twoLayerOptions;
    private List<EvaluateLabelBean> list;

    /**
     * Returns the stored reference, not a copy; the other two getters do the same.
     */
    public List<EvaluateLabelBean> getOneLayerOptions() {
        return oneLayerOptions;
    }

    public List<EvaluateLabelBean> getTwoLayerOptions() {
        return twoLayerOptions;
    }

    public List<EvaluateLabelBean> getList() {
        return list;
    }
}
