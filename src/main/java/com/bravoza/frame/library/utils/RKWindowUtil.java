/*
 * Static helpers for the window, used for example by RKBaseActivity: screen and status bar sizes,
 * drawing under the status bar, status bar icon shade, and a snapshot of the window without its
 * status bar. The methods keep no state. They change or read the activity's window and decor view
 * only when they are called.
 */
package com.bravoza.frame.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class RKWindowUtil {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Lets the content draw under a transparent status bar. */
    public static void windowSetting(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour set below only applies when the translucent flag is off and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The new flags are OR'd into the existing ones so that flags set elsewhere are kept.
        // LAYOUT_FULLSCREEN lets the content go under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons and text (for light bars) or light ones. */
    public static void setStatusBarFontIconDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared. All other visibility flags are left
        // unchanged.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A picture of the activity's window below the status bar. */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Each size is at least 1 because Bitmap.createBitmap rejects zero sizes, which a decor
        // view has before layout.
        int width = Math.max(1, decor.getWidth()), height = Math.max(1, decor.getHeight());
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(full));
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is where the status bar ends. It is clamped so that
        // at least one row is left. For example, with height 1920 and top 72 the result is 1920
        // wide by 1848 high when the width is 1920.
        int top = Math.min(Math.max(0, frame.top), height - 1);
        return Bitmap.createBitmap(full, 0, top, width, height - top);
    }
}
