/*
 * A picked place carried between screens as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order. The point is written as a presence byte, followed by its two
 * doubles only when it is present.
 */
package com.soltatro.framework.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/** A place picked on the map or from a search; handed back to the caller as a Parcelable extra. */
@Data
@NoArgsConstructor
public class PoiBean implements Parcelable {
    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    private String locAddress;
    private LatLonBean point;
    private boolean selected;

    protected PoiBean(Parcel in) {
        titleName = in.readString();
        cityName = in.readString();
        ad = in.readString();
        snippet = in.readString();
        locAddress = in.readString();
        // Java evaluates the arguments left to right, so latitude is read before longitude,
        // matching the write order.
        if (in.readByte() != 0) point = new LatLonBean(in.readDouble(), in.readDouble());
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleName);
        dest.writeString(cityName);
        dest.writeString(ad);
        dest.writeString(snippet);
        dest.writeString(locAddress);
        // The presence byte lets a null point come back as null instead of a point at 0, 0.
        dest.writeByte((byte) (point != null ? 1 : 0));
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR field to rebuild PoiBean objects and arrays from a Parcel.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
