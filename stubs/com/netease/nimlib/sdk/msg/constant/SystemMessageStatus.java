// Stand-in for the NetEase IM SDK (SystemMessageStatus).
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus { init, passed, declined, ignored, expired }
