/*
 * Groups a store's brand images as a list together with one license image, all of type
 * CommonImageBean. The getters return the stored references, and either may be null until set.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

public class StoreCertificationBean {
    private List<CommonImageBean> brandImageList;
    private CommonImageBean licenseImage;

    public List<CommonImageBean> getBrandImageList() {
        return brandImageList;
    }

    public void setBrandImageList(List<CommonImageBean> brandImageList) {
        this.brandImageList = brandImageList;
    }

    public CommonImageBean getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(CommonImageBean licenseImage) {
        this.licenseImage = licenseImage;
    }
}
