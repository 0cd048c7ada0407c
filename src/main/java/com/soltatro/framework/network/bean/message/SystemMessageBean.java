/*
 * Read-only system message that holds a cmd string with its params, plus a title, content and
 * creation date.
 */
package com.soltatro.framework.network.bean.message;

public class SystemMessageBean {
    private String cmd;
    /**
     * params is kept as one raw String, and the class does no parsing of it.
     */
    private String params;
    private String title;
    private String content;
    private String createDate;

    public String getCmd() {
        return cmd;
    }

    public String getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
