/*
 * Carries one call record as plain fields with hand-written getters and setters and no other
 * logic, so each setter overwrites its field and each getter returns it unchanged.
 */
package com.soltatro.framework.network.bean.call;

/**
 * Every field is an object type, so any field that was never set reads as null rather than a
 * default such as zero.
 */
public class CallRecordBean {

    /**
     * 电话地址
     */
    private String address;

    /**
     * 电话地址Id
     */
    private String addressId;

    /**
     * 呼叫日期
     */
    private String callDate;

    /**
     * 通话单Id
     */
    private Long callOrderId;

    /**
     * 呼叫状态
     */
    private String callStatus;

    /**
     * 城市id
     */
    private String cityCode;

    /**
     * 房屋id
     */
    private String houseId;

    /**
     * 技能包背景颜色
     */
    private String sptBgColor;

    /**
     * 技能包颜色
     */
    private String sptColor;

    /**
     * 技能包id
     */
    private Long sptId;

    /**
     * 技能包名称
     */
    private String sptName;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCallDate() {
        return callDate;
    }

    /**
     * The value is a boxed Long, so a caller that unboxes it into a long must check for null
     * first.
     */
    public Long getCallOrderId() {
        return callOrderId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Both colour strings are returned as stored, because neither the getters nor the setters
     * check their format.
     */
    public String getSptBgColor() {
        return sptBgColor;
    }

    public String getSptColor() {
        return sptColor;
    }

    public Long getSptId() {
        return sptId;
    }

    public String getSptName() {
        return sptName;
    }

    /**
     * Setters accept null and do no validation, so passing null clears the field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallOrderId(Long callOrderId) {
        this.callOrderId = callOrderId;
    }

    /**
     * callStatus is kept as free text here, unlike the int callStatus in CallServiceListBean.
     */
    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setSptBgColor(String sptBgColor) {
        this.sptBgColor = sptBgColor;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }
}
