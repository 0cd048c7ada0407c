/*
 * Holds one item's ids, address and name, its int state and complaint fields, an arbitration
 * reason, images and nested AcceptFormRectifyListBean records.
 */
package com.soltatro.framework.network.bean.accept;

import com.soltatro.framework.network.bean.decorate.ImageListBean;

import java.util.List;

import lombok.Data;

@Data
public class RectifyListBean {
    private String technologyId;
    private String address;
    private String houseId;
    private int state;
    private int complainState;
    private int isCanComplain;
    private String arbitrationReason;
    private int complainResultType;
    private String technologyName;
    /**
     * This is the decorate package's ImageListBean, not the one nested in AcceptListBean.
     */
    private List<ImageListBean> imageList;
    private List<AcceptFormRectifyListBean> acceptFormRectifyList;
    private String acceptFormId;
}
