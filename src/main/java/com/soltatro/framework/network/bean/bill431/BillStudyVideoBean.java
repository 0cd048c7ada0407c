/*
 * Holds study name, title and remark strings plus two FileBean values: a video and a read image.
 */
package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class BillStudyVideoBean {
    private String studyName;
    private FileBean video;
    private String title;
    private String remark;
    private FileBean readImage;
}
