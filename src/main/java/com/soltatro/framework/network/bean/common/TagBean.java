/*
 * Holds the colours and text of one tag; Lombok's @Data generates the accessors, and the
 * constructor sets all three fields at once.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

/**
 * 标签对象
 */
@Data
public class TagBean {
    private String bgColor;                     //背景颜色
    private String textColor;                  //字体颜色
    private String textContent;               //文本内容

    public TagBean(String bgColor, String textColor, String textContent) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textContent = textContent;
    }
}
