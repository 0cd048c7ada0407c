package com.soltatro.framework.network.bean.taskstack;

/**
 * Read-only key/value entry with an int type, while RequestAttributeListBean has the same key and
 * value but no type.
 */
public class AttributeListBean {
    private String key;
    private String value;
    private int type;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
