/*
 * Holds functionCode, functionName, angleMark and imgUrl strings, a CmdBean cmdSet and an int
 * activityProgressState.
 */
package com.soltatro.framework.network.bean.config;

import lombok.Data;

@Data
public class UserFunctionBean {
    private String functionCode;
    private CmdBean cmdSet;
    private int activityProgressState;
    private String functionName;
    private String angleMark;
    private String imgUrl;
}
