package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * Identifies a question by material, paper and question ids and attaches an uploaded FileBean
 * video.
 */
@Data
public class ExamUpVideoPo {
    private Long materialId;
    private Long paperId;
    private Long questionId;
    private FileBean upVideo;
}
