package app.login.listener;

import android.content.Context;

/** Outcome of the one-key login screen. */
public interface LoginCallback {
    void onTokenReceived(String token);

    void onLoginFailed();

    void onOtherWayClick();

    void onWechatClick(Context context);
}
