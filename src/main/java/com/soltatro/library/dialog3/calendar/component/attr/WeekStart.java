package com.soltatro.library.dialog3.calendar.component.attr;

/** The weekday in a month page's first column. */
public enum WeekStart {
    /**
     * A week can only start on one of these two days.
     */
    Sunday, Monday
}
