/*
 * Carries the same building fields as QuantityRoomInfoBean, but with ImageBean images, only a
 * village id, and questions as SubmitQuestionBean option-id lists.
 */
package com.soltatro.framework.network.bean.design.po;

import com.soltatro.framework.network.bean.decorate.po.ImageBean;

import java.util.List;

import lombok.Data;

@Data
public class SubmitQuantityRoomBean {
    private String acceptFormId;
    private List<ImageBean> images;
    private String buildSquare;
    private String building;
    private String floor;
    private Integer houseType;
    private Integer isElevator;
    private String number;
    private String square;
    private String unit;
    private List<SubmitQuestionBean> questions;
    private String villageId;
}
