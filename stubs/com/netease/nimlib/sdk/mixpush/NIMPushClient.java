// Stand-in for the NetEase IM SDK (NIMPushClient): keeps the handler; no vendor push reaches this machine.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) { handler = h; }
}
