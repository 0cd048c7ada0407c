package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * Two FileBean files, readImage and video, with title and remark strings.
 */
@Data
public class MaterialVideoDto {
    private FileBean readImage;
    private FileBean video;
    private String title;
    private String remark;
}
