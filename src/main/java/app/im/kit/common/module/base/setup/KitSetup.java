package app.im.kit.common.module.base.setup;

import android.content.Context;

import java.io.File;

import app.im.kit.helper.SdkOptionsHelper;
import lib.base.app.im.uikit.api.ContactSelector;

/** Brings the IM kit up: keeps the application context and makes its cache folder. */
public class KitSetup {
    private static Context context;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static void start() {
        new File(SdkOptionsHelper.getAppCacheDir(context)).mkdirs();
        ContactSelector.init();
    }

    public static Context getContext() { return context; }
}
