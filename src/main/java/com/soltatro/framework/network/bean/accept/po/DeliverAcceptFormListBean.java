/*
 * Carries an acceptFormId, a remark and an addImageList of ImageBean entries from the decorate po
 * package.
 */
package com.soltatro.framework.network.bean.accept.po;

import com.soltatro.framework.network.bean.decorate.po.ImageBean;

import java.util.List;

import lombok.Data;

@Data
public class DeliverAcceptFormListBean {
    private List<ImageBean> addImageList;
    private String acceptFormId;
    private String remark;
}
