package app.util;

import android.os.SystemClock;

/**
 * Double-click guard shared by all click handlers: a call returns true (the click may go on) only
 * when at least the interval has passed since the previous call. Every call restarts the interval.
 * The callers reach it under several names; they all mean the same check.
 */
public final class ClickUtil {
    private static final int MIN_INTERVAL = 500;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private ClickUtil() {
    }

    public static synchronized boolean canClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        boolean allowed = now - lastClickTime >= interval;
        lastClickTime = now;
        return allowed;
    }

    public static boolean canClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isValidClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isValidClick(int interval) {
        return canClick(interval);
    }

    public static boolean isClickAllowed() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isClickAllowed(int interval) {
        return canClick(interval);
    }

    public static boolean isFastClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isNotFastClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isClickable() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean allowClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isAllowed() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean checkClick() {
        return canClick(MIN_INTERVAL);
    }

    public static boolean isValid() {
        return canClick(MIN_INTERVAL);
    }

    /** True when the interval has passed since the last tap (the debug unlock resets its count then). */
    public static boolean isRapidClick(int interval) {
        return canClick(interval);
    }

    public static boolean canClickWithInterval(int interval) {
        return canClick(interval);
    }
}
