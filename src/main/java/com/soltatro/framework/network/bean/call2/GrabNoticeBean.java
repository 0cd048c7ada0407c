/*
 * Holds two strings, a grabCode and a grabTips text.
 */
package com.soltatro.framework.network.bean.call2;

import lombok.Data;

@Data
public class GrabNoticeBean {
    private String grabCode;
    private String grabTips;
}
