/*
 * Carries one clock-in: a type code, remark, house id, location, and two photo lists.
 */
package com.soltatro.framework.network.bean.house.po;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class ArtisanClockBean {
    private int clockInType;
    private String remark;
    private String houseId;
    /**
     * LocationBean is not imported, so it resolves from this same po package.
     */
    private LocationBean clockInLocation;
    private List<FileBean> scenePhotos;
    private List<FileBean> materialPhotos;
}
