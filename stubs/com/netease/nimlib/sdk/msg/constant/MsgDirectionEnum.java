// Stand-in for the NetEase IM SDK (MsgDirectionEnum).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum { Out, In }
