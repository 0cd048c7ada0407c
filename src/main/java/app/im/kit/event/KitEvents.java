package app.im.kit.event;

import android.content.Context;

import app.im.kit.event.callback.listener.KitCallback;

public class KitEvents {
    private static KitCallback callback;

    public static void setCallback(KitCallback c) { callback = c; }

    public static void dispatch(Context context) {
        if (callback != null) callback.onEvent(context);
    }
}
