package com.soltatro.framework.network.bean.renlavel;

import java.util.List;

/**
 * Same shape as VirtualGoodsAttrBean, but for specs: a specs name with a list of ValuesBean
 * entries, each holding one value string.
 */
public class VirtualGoodsSpecBean {
    private String specsName;
    private List<ValuesBean> values;

    /**
     * A separate type from VirtualGoodsAttrBean.ValuesBean despite the shared simple name; its one
     * field is virtualSpecsVal.
     */
    public static class ValuesBean {
        private String virtualSpecsVal;

        public String getVirtualSpecsVal() {
            return virtualSpecsVal;
        }
    }

    public String getSpecsName() {
        return specsName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }
}
