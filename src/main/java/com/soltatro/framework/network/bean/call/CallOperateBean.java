/*
 * Holds CallButtonBean buttons, a Long sptId, event strings, title, introduce and sendButtonDesc
 * texts, and an int isShowSendButton.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallOperateBean {
    private List<CallButtonBean> buttonList;
    private Long sptId;
    private List<String> events;
    private String title;
    private String introduce;
    private String sendButtonDesc;
    private int isShowSendButton;
}
