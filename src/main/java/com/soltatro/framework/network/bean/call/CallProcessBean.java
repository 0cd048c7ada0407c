/*
 * Lombok data holder for one call process step: title, message and time as text.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallProcessBean {

    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String message;
    /**
     * 时间
     */
    private String time;
}
