// Stand-in for autolayout's AutoUtils (not served by any registry): scales design pixels by screen size over design size.
package com.zhy.autolayout.utils;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {
    public static int getPercentWidthSize(int val) {
        return (int) ((long) val * AutoLayoutConifg.getInstance().getScreenWidth() / AutoLayoutConifg.DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        return (int) ((long) val * AutoLayoutConifg.getInstance().getScreenHeight() / AutoLayoutConifg.DESIGN_HEIGHT);
    }

    public static int getPercentWidthSizeBigger(int val) {
        return ceil(val, AutoLayoutConifg.getInstance().getScreenWidth(), AutoLayoutConifg.DESIGN_WIDTH);
    }

    public static int getPercentHeightSizeBigger(int val) {
        return ceil(val, AutoLayoutConifg.getInstance().getScreenHeight(), AutoLayoutConifg.DESIGN_HEIGHT);
    }

    private static int ceil(int val, int screen, int design) {
        return (int) Math.ceil((double) val * screen / design);
    }
}
