package app.im.kit.common.module.base.setup;

import android.content.Context;

import lib.base.app.im.uikit.api.ContactSelector;

/** Brings the IM kit up: keeps the application context and hooks the kit to the SDK's observers. */
public class KitSetup {
    private static Context context;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static void start() { ContactSelector.init(); }

    public static Context getContext() { return context; }
}
