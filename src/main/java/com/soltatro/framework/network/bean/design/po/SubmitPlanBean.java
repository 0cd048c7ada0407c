/*
 * Carries a remark, a form id, one single image and a separate list of images.
 */
package com.soltatro.framework.network.bean.design.po;

import com.soltatro.framework.network.bean.decorate.po.ImageBean;

import java.util.List;

import lombok.Data;

@Data
public class SubmitPlanBean {
    private String remark;
    private String acceptFormId;
    private ImageBean image;
    private List<ImageBean> images;
}
