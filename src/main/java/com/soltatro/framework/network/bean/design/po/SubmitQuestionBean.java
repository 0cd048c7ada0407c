/*
 * Pairs a question id with the ids of its chosen options.
 */
package com.soltatro.framework.network.bean.design.po;

import java.util.List;

import lombok.Data;

@Data
public class SubmitQuestionBean {
    private List<String> questionOptionIds;
    private String questionId;
}
