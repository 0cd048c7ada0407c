/*
 * Receives the chosen CalendarDate, and an int whenever the shown page changes.
 */
package com.soltatro.library.dialog3.calendar.api;

import com.soltatro.library.dialog3.calendar.model.CalendarDate;

public interface CalendarSelectListener {
    void onDateSelected(CalendarDate date);

    void onPageChanged(int props);
}
