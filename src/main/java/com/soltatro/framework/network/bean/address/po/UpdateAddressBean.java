/*
 * Holds the fields of an address update as plain mutable state, with each getter returning and
 * each setter assigning its field without checks. Unlike AddressBean, this class is not
 * Serializable, keeps floor as a String and keeps square as a boxed Double. Copying from
 * AddressBean therefore needs conversions: an Integer floor of 3 becomes "3", and a null floor
 * must be handled before calling toString on it.
 */
package com.soltatro.framework.network.bean.address.po;

public class UpdateAddressBean {


    /**
     * areaName : 东城区
     * cityCode : 1100000000000
     * id : 56120145549987328
     * isComplete : 1
     * isDefault : 1
     * isElevator : 1
     * square : 30.4
     */

    private String areaName;
    private String building;
    private String cityCode;
    private String floor;
    private String id;
    /**
     * isComplete is a primitive int that reads 0 when unset, while isDefault and isElevator are
     * boxed and read null. A caller can therefore tell an unset isDefault or isElevator from 0,
     * but not an unset isComplete.
     */
    private int isComplete;
    private Integer isDefault;
    private Integer isElevator;
    private double lat;
    private double lng;
    private String mobile;
    private String ownerName;
    /**
     * square is a boxed Double that may be null, while lat and lng are primitive doubles that read
     * 0.0 when unset. A square of 30.4 round-trips unchanged here, but becomes 30 if cast into
     * HomePageGrabOrderBean's int square.
     */
    private Double square;
    private String villageName;

    public String getAreaName() {
        return areaName;
    }

    public String getBuilding() {
        return building;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getIsElevator() {
        return isElevator;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Double getSquare() {
        return square;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsElevator(Integer isElevator) {
        this.isElevator = isElevator;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSquare(Double square) {
        this.square = square;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
