/*
 * Names one stored file by its key, its URL and an optional display name. It is Serializable, so
 * it can be held inside other serialized objects.
 */
package com.soltatro.framework.network.bean.common;

import java.io.Serializable;

public class FileBean implements Serializable {
    private String objectKey;  //文件key
    private String objectUrl;  //文件地址
    private String objectName; //文件名称

    /**
     * Leaves every field null until the setters fill them.
     */
    public FileBean(){}

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    /**
     * The two-argument form leaves objectName null, so callers reading the name must allow for
     * that.
     */
    public FileBean(String objectKey, String objectUrl) {
        this.objectKey = objectKey;
        this.objectUrl = objectUrl;
    }

    public FileBean(String objectKey, String objectUrl, String objectName) {
        this.objectKey = objectKey;
        this.objectUrl = objectUrl;
        this.objectName = objectName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
