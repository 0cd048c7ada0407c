/*
 * Holds a design's image lists as a Lombok data bean and groups some of them for display.
 * getImageList wraps the quantity-room, design and handpick-case lists into labelled
 * HouseDesignBean entries, while ichnographyImages and productionDrawings are carried but not
 * grouped.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.decorate.po.ImageBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DesignDrawInfoBean {
    private List<ImageBean> handpickCaseImages;
    private List<ImageBean> ichnographyImages;
    private List<ImageBean> productionDrawings;
    private List<ImageBean> quantityRoomImages;
    private List<ImageBean> designImages;

    /**
     * Builds a new list on each call in a fixed order: quantity-room, then design, then
     * handpick-case. Any list that CollectionUtils.isEmpty reports as empty is skipped, so with
     * only design images set the result has one entry.
     */
    public List<HouseDesignBean> getImageList() {
        List<HouseDesignBean> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getQuantityRoomImages())) {
            list.add(HouseDesignBean.builder()
                    .imageList(getQuantityRoomImages())
                    .imageType("量房")
                    .build());
        }
        if (!CollectionUtils.isEmpty(getDesignImages())) {
            list.add(HouseDesignBean.builder()
                    .imageList(getDesignImages())
                    .imageType("设计图")
                    .build());
        }
        if (!CollectionUtils.isEmpty(getHandpickCaseImages())) {
            list.add(HouseDesignBean.builder()
                    .imageList(getHandpickCaseImages())
                    .imageType("入住照")
                    .build());
        }
        return list;
    }
}
