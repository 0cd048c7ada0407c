// Stand-in for the NetEase IM SDK (StatusCode).
package com.netease.nimlib.sdk.auth;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR;

    public boolean wontAutoLogin() { return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR; }
}
