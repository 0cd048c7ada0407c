/*
 * Plain mutable data holder for one person's entry under a check item: identifiers, address, time,
 * the goods entries and image proofs. Each getter returns its field as stored and each setter
 * overwrites it, with no checks, conversion or copying, so it is filled field by field and read
 * back the same way.
 */
package com.soltatro.framework.network.bean.materials;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

public class CheckGoodsItemUserBean {

    private String address;//监理 申请地址
    private String artisanId;//监理或者工匠 编号
    /**
     * Kept as a String, so the codes in the comment arrive as text such as "1" or "2" and must be
     * compared as strings, not ints.
     */
    private String artisanType;//，1 监理 ，2工匠
    private String checkId;// check_info_item 编号
    private String createDate;//申请 时间
    /**
     * Each element is an InventoryMaterialsBean; the setter keeps the caller's list reference, so
     * later changes to that list show through the getter.
     */
    private List<InventoryMaterialsBean> goodsList;
    private String houseId;//房子编号
    private List<CommonImageBean> images;//凭证
    private String realName;// 名字


    public String getAddress() {
        return address;
    }

    public String getArtisanId() {
        return artisanId;
    }

    public String getArtisanType() {
        return artisanType;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<InventoryMaterialsBean> getGoodsList() {
        return goodsList;
    }

    public String getHouseId() {
        return houseId;
    }

    public List<CommonImageBean> getImages() {
        return images;
    }

    public String getRealName() {
        return realName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }

    public void setArtisanType(String artisanType) {
        this.artisanType = artisanType;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoodsList(List<InventoryMaterialsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setImages(List<CommonImageBean> images) {
        this.images = images;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
