/*
 * Overrides one activity window's brightness and later removes the override, leaving the system
 * setting untouched.
 */
package com.soltatro.library.date;

import android.app.Activity;
import android.view.WindowManager;

/** Sets a screen's own brightness (0-100, over the system setting) and gives it back. */
public final class BrightnessUtil {
    private BrightnessUtil() {
    }

    public static void setBrightness(Activity activity, int percent) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The percent is clamped to 1-100 and then scaled; for example, 150 gives 1.0 and 0 gives
        // 0.01.
        lp.screenBrightness = Math.max(1, Math.min(100, percent)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public static void restoreBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness control back to the system setting.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
