/*
 * Holds a template's id and name, an int goodsTotal and a list of FileBean images.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class BillTemplateBean {
    private String name;
    private int goodsTotal;
    private List<FileBean> images;
    private String id;
}
