// Stand-in for the NetEase IM SDK (FriendFieldEnum).
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum { ALIAS, EXTENSION }
