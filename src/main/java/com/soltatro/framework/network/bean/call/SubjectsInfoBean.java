/*
 * Describes one subject in a space: title, tip, option type, required flag, explanations, options
 * or text settings, plus error display state.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SubjectsInfoBean implements Serializable {

    private String collectName;
    private Integer collectType;
    private Long id;
    private int isRequired;
    private int optionType;
    private Long spaceId;
    private List<SubjectExplainBean> subjectExplains;
    private List<SubjectOptionBean> subjectOptions;
    private SubjectTextBean subjectText;
    private String title;
    private String tipDesc;
    private SubjectOptionBean optionBean;
    /**
     * Lombok drops the is prefix for this boolean, so its accessors are isShowError() and
     * setShowError().
     */
    private boolean isShowError;//用于判断是否显示错误提示
    private int errorType;
    private String errorDesc;

}
