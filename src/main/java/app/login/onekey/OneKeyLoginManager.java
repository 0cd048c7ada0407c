package app.login.onekey;

import android.app.Activity;

import app.login.listener.LoginCallback;

/**
 * Stand-in for the carrier one-key login SDK, which can't run here: one-key login is never
 * available, so startLogin reports failure at once and the caller falls back to SMS/password login.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void startLogin(Activity activity, LoginCallback callback) {
        callback.onLoginFailed();
    }

    /** Closes the one-key screen; there is none open. */
    public void quitLogin() {
    }
}
