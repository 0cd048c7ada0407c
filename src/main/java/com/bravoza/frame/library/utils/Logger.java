package com.bravoza.frame.library.utils;

import android.util.Log;

/** Switchable log; messages longer than logMaxSize are written in several pieces. */
public class Logger {

    /**
     * Public and mutable; changes apply to later calls.
     */
    public static int logMaxSize = 3000;
    private static boolean logEnable = true;
    private static boolean logEnableView;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    /** Only stored: this build has no on-screen log view. */
    public static void setLogEnableView(boolean enable) {
        logEnableView = enable;
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (!logEnable) return;
        String text = String.valueOf(msg);
        // A zero or negative size becomes 1, so the loop always advances.
        int size = Math.max(1, logMaxSize);
        // i == 0 prints an empty message once; null prints "null". Example: 7000 chars at 3000
        // give 3000, 3000 and 1000.
        for (int i = 0; i < text.length() || i == 0; i += size) {
            Log.println(priority, tag, text.substring(i, Math.min(text.length(), i + size)));
        }
    }
}
