package com.app.djartisan.ui.thread.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.app.djartisan.R;
import com.app.djartisan.common.NavigationHelper;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

/**
 * Shown by the splash to a first-run or new-version user: it shows the splash page, records the
 * current version as seen, then goes on to home or login (a tap on the page goes on at once).
 */
public class WelcomeActivity extends BaseSliderActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tap and the 2-second timer both call goOn; this flag lets only the first one navigate.
     */
    private boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access);
        // The version is marked as seen on creation, before either way out.
        AppSettingsCache.getInstance().markEditionUpdated();
        findViewById(R.id.img).setOnClickListener(v -> goOn());
        handler.postDelayed(this::goOn, 2000);
    }

    private void goOn() {
        // Also skips if the page is already closing.
        if (navigated || isFinishing()) {
            return;
        }
        navigated = true;
        NavigationHelper.navigateToMainOrLogin(this);
        finish();
    }

    @Override
    protected boolean isSliderEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timer so goOn cannot run after the page is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
