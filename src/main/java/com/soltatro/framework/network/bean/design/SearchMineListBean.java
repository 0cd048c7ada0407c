/*
 * Models a question with its id, content and a list of options, each with an id, text and select
 * flag.
 */
package com.soltatro.framework.network.bean.design;

import java.util.List;

import lombok.Data;

@Data
public class SearchMineListBean {
    private List<OptionListBean> optionList;
    private String questionId;
    private String question;
    private String content;

    @Data
    public static class OptionListBean {
        /**
         * Toggled through Lombok's setSelect and read with isSelect.
         */
        private boolean select;
        private String questionOptionId;
        private String content;
    }
}
