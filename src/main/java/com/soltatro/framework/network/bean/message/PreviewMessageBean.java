/*
 * Holds two MessageBean values, one for each message kind named in the field comments; each stays
 * null until its setter runs, so readers must check before use.
 */
package com.soltatro.framework.network.bean.message;

public class PreviewMessageBean {

    private MessageBean newsMessage;//资讯消息
    private MessageBean sysMessage;//系统消息

    public MessageBean getNewsMessage() {
        return newsMessage;
    }

    public MessageBean getSysMessage() {
        return sysMessage;
    }

    public void setNewsMessage(MessageBean newsMessage) {
        this.newsMessage = newsMessage;
    }

    public void setSysMessage(MessageBean sysMessage) {
        this.sysMessage = sysMessage;
    }
}
