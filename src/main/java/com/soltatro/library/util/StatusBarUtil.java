package com.soltatro.library.util;

import android.app.Activity;
import android.view.View;

/** Switches the status bar icons between dark (on a light bar) and light. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        setLightStatusBar(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setLightStatusBar(activity, darkIcons);
    }
}
