/*
 * Plain Lombok data holder pairing two lists of file beans with a few descriptive fields.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class CallInputImgBean {

    private List<FileBean> bottomImages;
    private List<FileBean> topImages;
    /**
     * This is a primitive int, so it defaults to 0 when unset, unlike the nullable Long below.
     */
    private int isSteward;
    private Long sptId;
    private String sptName;
    private String sptTitle;

}
