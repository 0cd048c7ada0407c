/*
 * Callback pair signalling when some calendar operation starts and finishes.
 */
package com.soltatro.library.dialog3.calendar.api;

public interface CalendarListener {
    void onStart();
    void onFinish();
}
