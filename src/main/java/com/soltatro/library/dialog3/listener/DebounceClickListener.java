/*
 * Base click listener that forwards a click only when at least one second has passed since the
 * previous click.
 */
package com.soltatro.library.dialog3.listener;

import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {
    private static long lastClickTime = 0;
    private static final long CLICK_INTERVAL_MS = 1000;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime >= CLICK_INTERVAL_MS) {
            onDebouncedClick(v);
        }
        // Static and updated even for dropped clicks, so all instances share one throttle.
        lastClickTime = currentTimeMillis;
    }

    public abstract void onDebouncedClick(View v);
}
