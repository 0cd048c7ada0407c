// Stand-in for the NetEase IM SDK (VerifyType).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType { DIRECT_ADD, VERIFY_REQUEST }
