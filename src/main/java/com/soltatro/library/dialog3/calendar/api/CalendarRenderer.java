/*
 * Contract for drawing one Day onto a Canvas, plus copying and releasing the renderer.
 */
package com.soltatro.library.dialog3.calendar.api;

import android.graphics.Canvas;

import com.soltatro.library.widget.calendar.view.Day;

public abstract interface CalendarRenderer {
    CalendarRenderer copy();

    void drawDay(Canvas canvas, Day day);
    void recycle();
}
