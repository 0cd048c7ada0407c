/*
 * Sends the user to the login screen, or to a new main screen when the login cache reports a
 * logged-in session. The login path is throttled by one static timestamp shared by every call, so
 * repeated triggers within half a second do nothing. Logged-out callers of navigateToMainOrLogin
 * fall through to navigateToLogin, which needs an Activity.
 */
package com.app.djartisan.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.app.djartisan.ui.thread.activity.MainActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.bravoza.frame.library.base.RKAppManager;

public class NavigationHelper {

    /**
     * Epoch milliseconds of the last accepted login navigation; 0 lets the first call through.
     */
    private static long lastNavigateTime = 0;

    @SuppressLint("HandlerLeak")
    public static void navigateToLogin(Activity activity) {
        // Throttle example: a call at t=1000 after one at t=700 is dropped (300 ms), while one at
        // t=1300 passes (600 ms).
        if ((System.currentTimeMillis() - lastNavigateTime) > 500) {
            lastNavigateTime = System.currentTimeMillis();
            boolean isLoginShown = false;
            // If the app manager throws, the login screen is treated as absent and is started.
            try {
                isLoginShown = RKAppManager.getAppManager().isActivity(LoginActivity.class);
            } catch (Exception e) {
            }
            if (!isLoginShown) {
                LoginActivity.startLogin(activity);
            }
            // The no-argument Handler uses the calling thread's looper; this delayed step runs
            // whether or not a new login screen was started above.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    RKAppManager.getAppManager().finishAllActivity(LoginActivity.class);
                }
            }.sendEmptyMessageDelayed(1, 300);
        }
    }

    public static void navigateToMainOrLogin(Context context) {
        if (LoginCache.getInstance().isLoggedIn()) {
            // An existing MainActivity is asked to finish before the new one is started.
            RKAppManager.getAppManager().finishActivity(MainActivity.class);
            context.startActivity(new Intent(context, MainActivity.class));
        } else {
            // The cast throws ClassCastException if a non-Activity context arrives here while
            // logged out.
            navigateToLogin((Activity) context);
        }
    }
}
