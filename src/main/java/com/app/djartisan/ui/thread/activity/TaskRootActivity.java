package com.app.djartisan.ui.thread.activity;

import android.os.Bundle;

import com.app.djartisan.common.NavigationHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

/**
 * The login class the app hands the library (crash restart, "log in" requests): it shows no page
 * and sends the user to home when logged in, else to the login screen.
 */
public class TaskRootActivity extends BaseSliderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes onward and finishes at once, so this activity never stays on the back stack.
        NavigationHelper.navigateToMainOrLogin(this);
        finish();
    }

    @Override
    protected boolean isSliderEnabled() {
        return false;
    }
}
