/*
 * Lombok-generated holder for one question option, whose relationalSubjects list lets an option
 * nest its follow-up SubjectsInfoBean questions.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

public @Data class SubjectOptionBean implements Serializable {
    //题目选项ID
    private Long id;
    //是否选择
    private int isChoice;
    //题目选项
    private String optionContent;
    //题目选项描述
    private String optionDescription;
    //下一题(关联的题目)
    private List<SubjectsInfoBean> relationalSubjects;
}
