package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Submits a letter for a question; questionId is a String, while paperId and materialId are Long.
 */
@Data
public class SubmitOptionPo {
    private Long paperId;
    private Long materialId;
    private String questionId;
    private String letter;
}
