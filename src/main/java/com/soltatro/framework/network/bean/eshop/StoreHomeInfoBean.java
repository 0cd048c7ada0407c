/*
 * Carries a store's home page data: background and logo files, name, type, opening hours, address,
 * distance, coordinates, contact, sales text, and featured goods images each linked to a goods id.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class StoreHomeInfoBean {
    private FileBean homeBackground;
    private FileBean storeLogo;
    private String imAccount;
    private List<GoodsMmImageListBean> goodsMmImageList;
    private int storeType;
    private String storeName;
    private String openingHoursStart;
    private String openingHoursEnd;
    private String address;
    private String distanceStr;
    /**
     * The coordinates are primitive doubles, so an unset value reads as 0.0 rather than null.
     */
    private double storeLat;
    private double storeLon;
    private String contactTel;
    private String salesDesc;

    @Data
    public static class GoodsMmImageListBean {
        private FileBean storeHomeImageDto;
        private String goodsId;
    }
}
