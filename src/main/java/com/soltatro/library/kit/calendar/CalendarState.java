package com.soltatro.library.kit.calendar;

/** Raised while a calendar is being set up, so set-up calls are not taken as the user's. */
public final class CalendarState {
    /**
     * One static flag is shared by every calendar. Whoever raises it must lower it when set-up
     * ends, or user row changes stop redrawing.
     */
    private static boolean initializing;

    private CalendarState() {
    }

    public static void setInitializing(boolean value) {
        initializing = value;
    }

    public static boolean isInitializing() {
        return initializing;
    }
}
