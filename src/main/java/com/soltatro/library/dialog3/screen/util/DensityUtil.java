/*
 * Reads the screen width, height and density from the resources' DisplayMetrics; dp2px multiplies
 * by that density.
 */
package com.soltatro.library.dialog3.screen.util;

import android.content.Context;

/** Screen size and density. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10 dp at 2.625 gives 26.75, so 27.
        return (int) (dp * getDensity(context) + 0.5f);
    }
}
