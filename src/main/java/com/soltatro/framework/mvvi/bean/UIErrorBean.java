package com.soltatro.framework.mvvi.bean;

import lombok.Data;

/** An error handed from a view model to its screen: the server's code, its message and any extra data. */
@Data
public class UIErrorBean {
    private String code;
    private String errorMsg;
    private Object data;

    public UIErrorBean(String code) {
        this.code = code;
    }

    public UIErrorBean(String code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public UIErrorBean(String code, String errorMsg, Object data) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
