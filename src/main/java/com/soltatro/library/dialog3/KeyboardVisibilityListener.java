/*
 * Watches a root view for the soft keyboard by registering itself for global layout callbacks at
 * construction. On each layout, the gap between the root view's height and the visible window
 * frame is taken as the keyboard height. When the gap crosses 300 px, keyboardShown flips and
 * listeners are notified in the order they were added. Notifications fire only on a change of
 * state.
 */
package com.soltatro.library.dialog3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private int keyboardHeight;
    /**
     * The starting state comes from the constructor; setKeyboardShown can align it without
     * notifying anyone.
     */
    private boolean keyboardShown;

    private final List<SoftKeyboardListener> listeners = new LinkedList<>();

    private final View rootView;

    public KeyboardVisibilityListener(View rootView) {
        this(rootView, false);
    }

    public KeyboardVisibilityListener(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    /**
     * The last height reported on show; hiding does not reset it.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void removeListener(SoftKeyboardListener softKeyboardListener) {
        listeners.remove(softKeyboardListener);
    }

    public void addListener(SoftKeyboardListener softKeyboardListener) {
        listeners.add(softKeyboardListener);
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        // Stored before the loop, so listeners that call getKeyboardHeight see the new value.
        this.keyboardHeight = keyboardHeight;
        for (SoftKeyboardListener softKeyboardListener : listeners) {
            // Null entries added through addListener are skipped.
            if (softKeyboardListener != null) {
                softKeyboardListener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardHidden() {
        for (SoftKeyboardListener softKeyboardListener : listeners) {
            if (softKeyboardListener != null) {
                softKeyboardListener.onKeyboardHidden();
            }
        }
    }


    public void setKeyboardShown(boolean keyboardShown) {
        this.keyboardShown = keyboardShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public void onGlobalLayout() {
        final int defaultKeyboardHeight = 300;

        Rect visibleArea = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleArea);

        // For example, a root height of 2000 with a visible frame from 0 to 1200 gives 800, which
        // is reported as a keyboard of height 800.
        final int heightDiff = rootView.getRootView().getHeight() - (visibleArea.bottom - visibleArea.top);

        if (!keyboardShown && heightDiff > defaultKeyboardHeight) {
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && heightDiff < defaultKeyboardHeight) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }
}
