// Stand-in for the NetEase IM SDK (MsgStatusEnum).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum { sending, success, fail, read, unread }
