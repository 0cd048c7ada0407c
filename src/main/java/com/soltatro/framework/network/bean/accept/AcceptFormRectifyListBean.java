/*
 * Holds the workerHead and workerName strings, the skill package type fields, a remark, a
 * createDate string and an image list; Lombok's @Data supplies the accessors.
 */
package com.soltatro.framework.network.bean.accept;

import com.soltatro.framework.network.bean.decorate.ImageListBean;

import java.util.List;

import lombok.Data;

@Data
public class AcceptFormRectifyListBean {
    private String workerHead;
    private String workerName;
    private String skillPackageTypeName;
    private String skillPackageTypeColour;
    private int skillPackageType;
    private String remark;
    private String createDate;
    private List<ImageListBean> imageList;
}
