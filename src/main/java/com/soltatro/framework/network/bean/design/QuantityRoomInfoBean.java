/*
 * Carries a house's location ids and names, building details, images with form ids, and
 * question-and-content pairs.
 */
package com.soltatro.framework.network.bean.design;

import java.util.List;

import lombok.Data;

@Data
public class QuantityRoomInfoBean {
    private String cityCode;
    /**
     * isElevator and houseType are nullable Integer, so a missing value stays null instead of
     * becoming 0.
     */
    private Integer isElevator;
    private String villageId;
    private String villageName;
    private Integer houseType;
    private String building;
    private String unit;
    private String number;
    private String square;
    private String buildSquare;
    private String floor;
    private List<ImagesBean> images;
    private List<QuestionsBean> questions;

    @Data
    public static class ImagesBean {
        private String imageUrl;
        private String imageName;
        private String formImageId;
    }

    @Data
    public static class QuestionsBean {
        private String question;
        private String content;
    }
}
