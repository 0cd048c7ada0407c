/*
 * Holds an image's key, its upload result address and its display address, and implements
 * Parcelable so it can travel inside Android Bundles and Intents. writeToParcel and the protected
 * constructor must write and read the three strings in the same order, and CREATOR connects them
 * for the platform.
 */
package com.soltatro.framework.network.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片
 */
public class CommonImageBean implements Parcelable {
    private String objectKey; // 图片的标识
    private String objectUrl; // 上传图片的返回地址
    private String imageUrl; // 图片地址


    public String getImageUrl() {
        return imageUrl;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    @Override

    public int describeContents() {
        return 0;
    }

    /**
     * 按顺序写入各字段
     */

    @Override

    public void writeToParcel(Parcel dest, int flag) {
        // The order here is key, upload address, display address; changing it without changing the
        // constructor below shifts each value into the wrong field.
        dest.writeString(objectKey);
        dest.writeString(objectUrl);
        dest.writeString(imageUrl);
    }

    /**
     * 创建类自身的实例
     */

    public static final Creator<CommonImageBean> CREATOR = new Creator<CommonImageBean>() {
        /**
         * 从parcel中创建出类的实例
         */

        @Override

        public CommonImageBean createFromParcel(Parcel parcel) {

            return new CommonImageBean(parcel);
        }

        @Override
        public CommonImageBean[] newArray(int size) {

            return new CommonImageBean[size];
        }
    };



    /**
     * 读取出数据，注意顺序
     */

    protected CommonImageBean(Parcel parcel) {
        // These reads mirror writeToParcel exactly, and a null string written there comes back as
        // null.
        objectKey = parcel.readString();
        objectUrl = parcel.readString();
        imageUrl = parcel.readString();
    }

}
