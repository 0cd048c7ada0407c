// Stand-in for autolayout's AutoLayoutConifg [sic] (not served by any registry): the design size that AutoUtils scales from and the screen size it scales to.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    // The code's sizes are pixels of a 750 x 1334 (@2x) design: AdvertBannerHelper doubles the server's point sizes.
    public static final int DESIGN_WIDTH = 750, DESIGN_HEIGHT = 1334;
    private static AutoLayoutConifg instance;
    private final int screenWidth, screenHeight;

    private AutoLayoutConifg(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    // Reads the screen size again (the callers do so after a rotation back from landscape).
    public static AutoLayoutConifg newInstance(Context context) {
        return instance = new AutoLayoutConifg(context.getResources());
    }

    public static AutoLayoutConifg getInstance() {
        if (instance == null) instance = new AutoLayoutConifg(Resources.getSystem());
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
