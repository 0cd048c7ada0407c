/*
 * Holds a store's profile: coordinates, id, logo image, name, address, sales text, type and
 * operating-state codes, and a list of brand names. Each method only reads or writes one field.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

public class StoreDetailInfoBean {
    /**
     * Primitive doubles read 0.0 when unset, so a missing location looks the same as the real
     * point at latitude 0, longitude 0. Nothing here checks the valid ranges of -90 to 90 and -180
     * to 180.
     */
    private double storeLat;
    private double storeLon;
    private String storeId;
    private CommonImageBean storeLogo;
    private String storeName;
    private String address;
    private String salesDesc;
    /**
     * Both codes are ints that read 0 when unset, which matches neither of the documented values 1
     * and 2.
     */
    private int storeType;//店铺类型 1=商家，2=供应商
    private int state;//店铺状态：1营业 2停止营业
    /**
     * Holds names only; the getter returns the same list object, which stays null until set.
     */
    private List<String> brandList;//品牌曝光（品牌名称列表）


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }

    public double getStoreLon() {
        return storeLon;
    }

    public void setStoreLon(double storeLon) {
        this.storeLon = storeLon;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public CommonImageBean getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(CommonImageBean storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
