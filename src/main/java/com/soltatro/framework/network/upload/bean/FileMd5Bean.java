/*
 * A mutable holder of an object's MD5, name and suffix plus a local image path, with a getter and
 * a setter for each field. The FileVerify entity stores the same four names, so values can move
 * across field by field.
 */
package com.soltatro.framework.network.upload.bean;

public class FileMd5Bean {
    private String objectMd5;
    private String objectName;
    private String objectSuffix;
    private String imgPath;

    public String getObjectMd5() {
        return objectMd5;
    }

    public void setObjectMd5(String objectMd5) {
        this.objectMd5 = objectMd5;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectSuffix() {
        return objectSuffix;
    }

    public void setObjectSuffix(String objectSuffix) {
        this.objectSuffix = objectSuffix;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
