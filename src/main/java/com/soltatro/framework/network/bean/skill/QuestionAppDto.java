package com.soltatro.framework.network.bean.skill;

import java.util.List;

import lombok.Data;

/**
 * Holds a question text with an int type, a String id and AnswerAppDto options.
 */
@Data
public class QuestionAppDto {
    private String question;
    private int type;
    private List<AnswerAppDto> answerList;
    private String id;
}
