package com.soltatro.library.dialog3.calendar.render;

import android.graphics.Canvas;

import com.soltatro.library.widget.calendar.view.Day;

/** Draws one day cell of a month page; each page draws with its own copy. */
public interface DayRenderer {
    /** Updates the cell's views for its current day. */
    void bindDay();

    /**
     * Draws day into a cell of the given size in pixels.
     */
    void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight);

    /**
     * Each CalendarPage gets its own copy, so a copy must not share per-cell state with others.
     */
    DayRenderer createCopy();
}
