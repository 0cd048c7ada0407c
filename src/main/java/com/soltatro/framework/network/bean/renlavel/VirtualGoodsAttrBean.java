package com.soltatro.framework.network.bean.renlavel;

import java.util.List;

/**
 * Read-only attribute: a name with a list of ValuesBean entries, each holding one value string.
 */
public class VirtualGoodsAttrBean {
    private String attrName;
    private List<ValuesBean> values;

    /**
     * A static nested class, so it can be created without an outer instance; it shares its simple
     * name with VirtualGoodsSpecBean.ValuesBean, so code using both must qualify each with its
     * outer class.
     */
    public static class ValuesBean {
        private String virtualAttrVal;

        public String getVirtualAttrVal() {
            return virtualAttrVal;
        }
    }

    public String getAttrName() {
        return attrName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }
}
