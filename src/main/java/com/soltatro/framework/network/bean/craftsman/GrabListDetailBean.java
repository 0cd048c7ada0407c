/*
 * Flattens its fields into a Parcel and rebuilds them. writeToParcel writes each field with
 * writeValue, and the Parcel constructor, reached through CREATOR, reads them back with readValue
 * in the same order. Because writeValue tags each value with its type, boxed fields such as
 * alsoMoney or isHouseImages come back null when they were written as null.
 */
package com.soltatro.framework.network.bean.craftsman;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GrabListDetailBean implements Parcelable {
    private String houseMember;
    private String skillPackageTypeColour;
    private String skillPackageTypeBgColour;
    private String skillPackageTypeName;
    private String houseDistance;
    private String houseName;
    private Long alsoMoney;
    private Long totalMoney;
    private int changeArtCount;
    private Integer isHouseImages;
    private String orderId;
    private long countDownTime;
    private String houseId;
    private String grabOrderId;
    private double longitude;
    private double latitude;
    private List<HouseImagesBean> houseImages;

    public GrabListDetailBean() {
    }

    protected GrabListDetailBean(Parcel in) {
        // readValue needs a class loader to rebuild serialized values such as the entries of the
        // image list.
        ClassLoader loader = getClass().getClassLoader();
        houseMember = (String) in.readValue(loader);
        skillPackageTypeColour = (String) in.readValue(loader);
        skillPackageTypeBgColour = (String) in.readValue(loader);
        skillPackageTypeName = (String) in.readValue(loader);
        houseDistance = (String) in.readValue(loader);
        houseName = (String) in.readValue(loader);
        alsoMoney = (Long) in.readValue(loader);
        totalMoney = (Long) in.readValue(loader);
        // changeArtCount, countDownTime, longitude and latitude are primitives, so writeToParcel
        // never writes null for them and these casts always unbox to a value.
        changeArtCount = (Integer) in.readValue(loader);
        isHouseImages = (Integer) in.readValue(loader);
        orderId = (String) in.readValue(loader);
        countDownTime = (Long) in.readValue(loader);
        houseId = (String) in.readValue(loader);
        grabOrderId = (String) in.readValue(loader);
        longitude = (Double) in.readValue(loader);
        latitude = (Double) in.readValue(loader);
        houseImages = (List) in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format itself and must match the reads in the Parcel
        // constructor field for field.
        dest.writeValue(houseMember);
        dest.writeValue(skillPackageTypeColour);
        dest.writeValue(skillPackageTypeBgColour);
        dest.writeValue(skillPackageTypeName);
        dest.writeValue(houseDistance);
        dest.writeValue(houseName);
        dest.writeValue(alsoMoney);
        dest.writeValue(totalMoney);
        dest.writeValue(changeArtCount);
        dest.writeValue(isHouseImages);
        dest.writeValue(orderId);
        dest.writeValue(countDownTime);
        dest.writeValue(houseId);
        dest.writeValue(grabOrderId);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeValue(houseImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild instances, and newArray sizes the arrays
     * for typed Parcel reads.
     */
    public static final Creator<GrabListDetailBean> CREATOR = new Creator<GrabListDetailBean>() {
        @Override
        public GrabListDetailBean createFromParcel(Parcel source) {
            return new GrabListDetailBean(source);
        }

        @Override
        public GrabListDetailBean[] newArray(int size) {
            return new GrabListDetailBean[size];
        }
    };

    /**
     * Serializable rather than Parcelable, so writeValue stores each image through Java
     * serialization inside the Parcel.
     */
    @Data
    public static class HouseImagesBean implements Serializable {
        private String imageUrl;
        private String imageName;
    }
}
