/*
 * The handler is installed once, and it keeps the handler that was installed before it so it can
 * pass each crash on. The restart is wrapped in a catch so that a failure while restarting still
 * reaches the previous handler.
 */
package com.bravoza.frame.library.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash, closes every activity and restarts at the given
 * (login) screen in a new task, then lets the previous handler end the process.
 */
public class RKCrashHandler implements Thread.UncaughtExceptionHandler {

    private static RKCrashHandler instance;
    private final Context context;
    private final Class<?> restartClass;
    private final Thread.UncaughtExceptionHandler previous;

    private RKCrashHandler(Context context, Class<?> restartClass) {
        // The application context is used when there is one, so the handler does not hold on to
        // the activity that created it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.restartClass = restartClass;
        // The earlier handler is saved before this one replaces it, so each crash is passed on to
        // it.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized RKCrashHandler getInstance(Context context, Class<?> restartClass) {
        // Only the first call installs a handler. Later calls return that first instance and
        // ignore the context and class they are given.
        if (instance == null) instance = new RKCrashHandler(context, restartClass);
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("RKCrashHandler", "uncaught exception in " + thread.getName(), e);
        try {
            RKAppManager.getAppManager().finishAllActivity();
            if (restartClass != null) {
                // NEW_TASK is required to start an activity from a non-activity context.
                // CLEAR_TASK empties the task before the restart screen opens.
                context.startActivity(new Intent(context, restartClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } catch (Exception ignored) {
        }
        // When no earlier handler existed, the method simply returns.
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
