package com.soltatro.library.dialog3.calendar.state;

/** Where a cell's day stands on a month page. */
public enum CalendarDayState {
    /**
     * Tapping a PAST_MONTH or NEXT_MONTH day also turns the pager one page that way.
     */
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
