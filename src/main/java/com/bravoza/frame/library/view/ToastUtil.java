package com.bravoza.frame.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts; a new message replaces the one on screen. Empty messages and null contexts show nothing. */
public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        // Cancelling first makes the new message replace the old one instead of queuing behind it.
        if (toast != null) toast.cancel();
        // The application context keeps this static Toast from holding an activity.
        toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        // The text comes from the context; empty text shows nothing.
        if (context != null) show(context, context.getText(resId));
    }
}
