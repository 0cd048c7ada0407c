package app.im.kit.event.callback.listener;

import android.content.Context;

/** Told when the IM account is signed out from elsewhere (kicked out, forbidden). */
public interface KitCallback {
    void onEvent(Context context);
}
