/*
 * Detects the soft keyboard by watching a view's visible height, moves a LinearLayout's content to
 * match and notifies a callback. The first layout pass only records a baseline height, and
 * detach() removes the listener.
 */
package com.soltatro.library.dialog3;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class SoftKeyboardWatcher {
    private View rootView;
    private int lastHeight = 0;
    /**
     * Lowered to 161 when Build.BRAND contains the brand string checked in the constructor.
     */
    private int threshold = 200; //可见高度变化超过该值时认为键盘弹出或收起
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private String brand = "";

    public SoftKeyboardWatcher(final View view, final LinearLayout layout, final KeyboardCallback callback) {
        rootView = view;
        brand = Build.BRAND;
        if (brand.contains("vivo")) {
            threshold = 161;
        }

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                //可见区域高度
                int height = rect.height();
                // A change no larger than the threshold leaves lastHeight untouched, so small
                // changes keep being measured against the last recorded height. The callback must
                // be non-null.
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }

                if (lastHeight == height) return;
                // Example: baseline 2000, new height 1200. The drop of 800 exceeds 200, so the
                // layout moves to the top with 80 px padding and the callback receives 800.
                if (lastHeight - height > threshold) {
                    //键盘弹出
                    layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    layout.setPadding(0, 80, 0, 0);
                    callback.onKeyboardShown(lastHeight - height);
                    lastHeight = height;

                } else if (height - lastHeight > threshold) {
                    //键盘收起
                    layout.setGravity(Gravity.CENTER);
                    layout.setPadding(0, 0, 0, 0);
                    lastHeight = height;
                    callback.onKeyboardHidden();
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void detach() {
        if (rootView != null && listener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public interface KeyboardCallback {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardHidden();
    }
}
