package com.soltatro.framework.network.bean.common;

import lombok.Data;

/**
 * The server's reply: code (ResultCodes), msg, errInfo (e.g. the captcha URL) and the business data.
 */
@Data
public class ResultBean<T> {
    /**
     * code is a String; compare it with equals, not ==.
     */
    private String code;
    private String msg;
    private ReturnString errInfo;
    private T data;
}
