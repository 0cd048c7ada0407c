// Stand-in for the NetEase IM SDK (AttachStatusEnum).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum { def, transferring, transferred, fail }
