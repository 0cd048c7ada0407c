package com.soltatro.framework.network.bean.taskstack;

/**
 * Read-only key and value strings, without AttributeListBean's int type field.
 */
public class RequestAttributeListBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
