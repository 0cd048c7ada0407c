/*
 * Holds an image list, remark and int type; Lombok @Data generates the accessors.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class AcceptanceListBean {
    private List<FileBean> imageList;
    private String remark;
    private int type;
}
