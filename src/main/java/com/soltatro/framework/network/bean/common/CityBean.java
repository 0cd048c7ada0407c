/*
 * Describes one node in a region tree: its id, code, name, parent code, initials, level and leaf
 * flag. Child nodes of the same type sit in nodeCityList, so a whole subtree can travel as one
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. Children are written with writeTypedList and read back with createTypedArrayList, which
 * rebuild each child through CREATOR, recursing down the tree.
 */
package com.soltatro.framework.network.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityBean implements Parcelable {
    /**
     * The id is a boxed Long, so it can be null, and the parcel code marks that case with a flag
     * byte.
     */
    private Long cityId;
    private String cityCode;
    private String cityName;
    private String cityParentCode;
    private String initials;
    private int leaf;
    private int level;
    private String mark;

    private int isAppUsing;
    private int isArtisanUsing;
    private int isDelete;

    /**
     * Children of this node, each holding its own nodeCityList, so the tree can nest to any depth.
     */
    private List<CityBean> nodeCityList;

    /**
     * Public no-arg constructor, kept beside the protected Parcel constructor used by CREATOR.
     */
    public CityBean() {}

    public String getCityCode() {
        return cityCode;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityParentCode() {
        return cityParentCode;
    }

    public String getInitials() {
        return initials;
    }

    public int getIsAppUsing() {
        return isAppUsing;
    }

    public int getIsArtisanUsing() {
        return isArtisanUsing;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getLeaf() {
        return leaf;
    }

    public int getLevel() {
        return level;
    }

    public String getMark() {
        return mark;
    }

    public List<CityBean> getNodeCityList() {
        return nodeCityList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityParentCode(String cityParentCode) {
        this.cityParentCode = cityParentCode;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setIsAppUsing(int isAppUsing) {
        this.isAppUsing = isAppUsing;
    }

    public void setIsArtisanUsing(int isArtisanUsing) {
        this.isArtisanUsing = isArtisanUsing;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNodeCityList(List<CityBean> nodeCityList) {
        this.nodeCityList = nodeCityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeLong takes a primitive, so unboxing a null id would throw a
        // NullPointerException. A 0 byte marks null, and a 1 byte is followed by the value.
        if (cityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cityId);
        }
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.cityParentCode);
        dest.writeString(this.initials);
        dest.writeInt(this.leaf);
        dest.writeInt(this.level);
        dest.writeString(this.mark);
        dest.writeInt(this.isAppUsing);
        dest.writeInt(this.isArtisanUsing);
        dest.writeInt(this.isDelete);
        // A null list is written as a -1 count, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.nodeCityList);
    }

    protected CityBean(Parcel in) {
        // Mirrors the flag byte from writeToParcel: 0 restores a null id, and any other value
        // means a long follows.
        if (in.readByte() == 0) {
            this.cityId = null;
        } else {
            this.cityId = in.readLong();
        }
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.cityParentCode = in.readString();
        this.initials = in.readString();
        this.leaf = in.readInt();
        this.level = in.readInt();
        this.mark = in.readString();
        this.isAppUsing = in.readInt();
        this.isArtisanUsing = in.readInt();
        this.isDelete = in.readInt();
        // Each child is rebuilt through CREATOR, and so through this same constructor, down to the
        // leaves.
        this.nodeCityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
