// Stand-in for the NetEase IM SDK (UserInfoFieldEnum).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum { Name, AVATAR, SIGNATURE, GENDER, EMAIL, BIRTHDAY, MOBILE, EXTEND }
