package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * One entry of QuestionAppDto.answerList: a letter, its text and an image.
 */
@Data
public class AnswerAppDto {
    private String letter;
    private String content;
    private FileBean image;
}
