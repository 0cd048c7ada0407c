/*
 * Holds one address record as plain mutable state. Each private field is read through a getter and
 * written through a setter that only assigns, with no validation, defaults or cross-field rules,
 * so whatever a caller stores is returned unchanged. No method depends on another or on the order
 * of calls. Implementing Serializable lets instances go through Java object serialization, and
 * every field type here (String, boxed and primitive numbers, boolean) is serializable as well.
 */
package com.soltatro.framework.network.bean.address;

import java.io.Serializable;

public class AddressBean implements Serializable {


    /**
     * id : 56120145549987328
     * houseId : 0
     * isDefault : 1
     * uid : 56120145549987328
     * cityCode : 1100000000000
     * cityParentCode : 110000000000
     * areaName : 东城区
     * isComplete : 1
     * isElevator : 1
     * square : 30
     * callState : 2
     * isEditableStatus : 1
     * isOutOfArea : 1
     * isAfferent : 0
     * checkDel : 1
     */

    private String id;
    /**
     * houseId is a String here, while HomePageGrabOrderBean keeps its houseId as a Long, so moving
     * a value between the two needs a conversion; Long.parseLong throws NumberFormatException on
     * non-numeric text.
     */
    private String houseId;
    private String address;
    private String ownerName;
    private String mobile;
    /**
     * lat and lng are primitive doubles, so a record whose coordinates were never set reads 0.0
     * for both rather than null, and callers cannot tell an unset coordinate from a real zero.
     */
    private double lat;
    private double lng;
    /**
     * The int flag fields read 0 when never set, whereas uid, floor and isElevator are boxed and
     * read null; unboxing one of those three while unset, e.g. int f = getFloor(), throws
     * NullPointerException.
     */
    private int isDefault;
    /**
     * uid is a boxed Long while id is a String, so comparing them needs an explicit conversion;
     * id.equals(uid) is always false because String.equals only matches other Strings.
     */
    private Long uid;
    private String villageName;
    private String building;
    private Integer floor;
    private String cityCode;
    private String cityParentCode;
    private String areaName;
    private int isComplete;
    private Integer isElevator;
    /**
     * square is a double here but an int in HomePageGrabOrderBean and a boxed Double in
     * UpdateAddressBean; casting to int drops the fraction, e.g. 30.4 becomes 30.
     */
    private double square;

    private int callState;
    private int isEditableStatus;
    private int isOutOfArea;
    private int isAfferent;
    private int checkDel;
    /**
     * The two boolean fields use accessors named isSelect/setSelect and isHasWorking/setHasWorking
     * rather than the getX/setX pattern of the other fields, which matters to any code that maps
     * properties by accessor name.
     */
    private boolean isSelect;//引用传值之前 传入的对象 设置 是否选中
    private boolean hasWorking;       //是否在工地上班，需要前端加一个字段提示，不可选
    /**
     * isCalled and isOperationStatus are plain ints with setters placed among the getters; like
     * the other int flags they read 0 until set.
     */
    private int isCalled;       //签约的标志
    private int isOperationStatus;        //可否操作，签约-不可编辑
    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getAddress() {
        return address;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public Long getUid() {
        return uid;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getBuilding() {
        return building;
    }

    public Integer getFloor() {
        return floor;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityParentCode() {
        return cityParentCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public Integer getIsElevator() {
        return isElevator;
    }

    public double getSquare() {
        return square;
    }

    public int getCallState() {
        return callState;
    }

    public int getIsEditableStatus() {
        return isEditableStatus;
    }

    public int getIsOutOfArea() {
        return isOutOfArea;
    }

    public int getIsAfferent() {
        return isAfferent;
    }

    public int getCheckDel() {
        return checkDel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHasWorking(boolean hasWorking) {
        this.hasWorking = hasWorking;
    }

    public void setIsCalled(int isCalled) {
        this.isCalled = isCalled;
    }

    public void setIsOperationStatus(int isOperationStatus) {
        this.isOperationStatus = isOperationStatus;
    }

    public boolean isHasWorking() {
        return hasWorking;
    }

    public int getIsCalled() {
        return isCalled;
    }

    public int getIsOperationStatus() {
        return isOperationStatus;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityParentCode(String cityParentCode) {
        this.cityParentCode = cityParentCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsElevator(Integer isElevator) {
        this.isElevator = isElevator;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public void setIsEditableStatus(int isEditableStatus) {
        this.isEditableStatus = isEditableStatus;
    }

    public void setIsOutOfArea(int isOutOfArea) {
        this.isOutOfArea = isOutOfArea;
    }

    public void setIsAfferent(int isAfferent) {
        this.isAfferent = isAfferent;
    }

    public void setCheckDel(int checkDel) {
        this.checkDel = checkDel;
    }
}
