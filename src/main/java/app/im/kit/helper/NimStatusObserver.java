package app.im.kit.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.StatusCode;

import app.im.kit.common.module.base.setup.KitSetup;
import app.im.kit.event.KitEvents;

/** Watches the IM sign-in state; a sign-out that won't come back by itself is handed to KitEvents. */
public class NimStatusObserver {
    private static final NimStatusObserver instance = new NimStatusObserver();

    private final Observer<StatusCode> observer = code -> {
        if (code.wontAutoLogin()) KitEvents.dispatch(KitSetup.getContext());
    };

    public static NimStatusObserver getInstance() { return instance; }

    public void observe(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, register);
    }
}
