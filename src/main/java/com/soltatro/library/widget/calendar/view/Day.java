package com.soltatro.library.widget.calendar.view;

import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.state.CalendarDayState;

/** A cell of a month page: its date, its state and its row and column. */
public class Day {
    private final CalendarDayState state;
    private final CalendarDate date;
    private final int posRow, posCol;

    public Day(CalendarDayState state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public CalendarDayState getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
