// Stand-in for the NetEase IM SDK: lets the stand-in's services set the signed-in account.
package com.netease.nimlib.sdk;

public class NIMClientAccess {
    public static void setAccount(String account) { NIMClient.setCurrentAccount(account); }
}
