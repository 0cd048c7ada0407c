/*
 * Resizes an activity's first content child when the soft keyboard covers part of the window.
 * attach() builds an instance that listens for global layout changes on that child. For a
 * LifecycleOwner activity, the listener is removed on ON_DESTROY. Each layout pass recomputes the
 * child's height only when the visible frame's bottom differs from the last one seen.
 */
package com.soltatro.library.dialog3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zhy.autolayout.utils.AutoUtils;

import app.util.NavigationBarUtils;

public class KeyboardAdjuster {

    /**
     * Static and shared across instances. adjustLayout stores the navigation bar height here, or 0
     * when there is none, and a local variable of the same name shadows it inside the height
     * calculation.
     */
    private static int keyboardHeight;
    private FrameLayout.LayoutParams contentParams;
    private View contentView;
    private int previousVisibleBottom;

    public static void attach(Activity activity){
        new KeyboardAdjuster(activity);
    }

    private KeyboardAdjuster(final Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        /*Global listener for changes to global layout*/
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout(activity);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The child must sit in a FrameLayout for this cast, and the same params object is changed
        // on every adjustment.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) activity;
            owner.getLifecycle()
                    .addObserver((LifecycleEventObserver) (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                        }
                    });
        }
    }

    private void adjustLayout(Activity activity) {
        int visibleBottom = getVisibleBottom();
        keyboardHeight = NavigationBarUtils.getNavigationBarHeight(activity);
        if (!NavigationBarUtils.hasNavigationBar(activity)) {
            keyboardHeight = 0;
        }
        // Example: root 2400 px, no navigation bar, visible bottom 1500. The covered part is 900,
        // more than a quarter (600), so the height becomes 1500 plus a scaled 128. A covered part
        // of a quarter or less restores the full 2400.
        if (visibleBottom != previousVisibleBottom) {
            int screenHeight = contentView.getRootView().getHeight() - keyboardHeight;
            int keyboardHeight = screenHeight - visibleBottom;
            if (keyboardHeight > (screenHeight / 4)) {
                contentParams.height = (screenHeight - keyboardHeight) + AutoUtils.getPercentHeightSize(128);
            } else {
                contentParams.height = screenHeight;
            }
            contentView.requestLayout();
            previousVisibleBottom = visibleBottom;
        }
    }

    private int getVisibleBottom() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
