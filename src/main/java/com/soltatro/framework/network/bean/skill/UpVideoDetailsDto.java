package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * Details for one video task: the actual title, requirement and content text, three FileBean files
 * (readImage, video and upVideo), and passState with an opinion.
 */
@Data
public class UpVideoDetailsDto {
    private String actualTitle;
    private String actualRequire;
    private FileBean readImage;
    private String title;
    private String remark;
    private FileBean video;
    private String actualContent;
    private String passState;
    private String opinion;
    private FileBean upVideo;
}
