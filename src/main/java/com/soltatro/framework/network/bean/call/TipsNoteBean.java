/*
 * Holds a tip's text along with background and font colour strings.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class TipsNoteBean {
    private String text;
    private String bgColor;
    private String fontColor;
}
