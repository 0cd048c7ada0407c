package com.soltatro.library.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soltatro.library.dialog3.calendar.CalendarUtils;
import com.soltatro.library.dialog3.calendar.component.attr.WeekStart;
import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.render.DayRenderer;
import com.soltatro.library.dialog3.calendar.state.CalendarDayState;

/**
 * One month as 6 rows of 7 days, the first row starting on weekStart; days of the months
 * before and after fill the first and last rows. A tapped day is handed to the OnDayClick.
 */
@SuppressLint("ViewConstructor")
public class CalendarPage extends View {
    public static final int ROWS = 6, COLUMNS = 7;

    public interface OnDayClick {
        void onDayClick(Day day);
    }

    private final DayRenderer renderer;
    private final WeekStart weekStart;
    private final OnDayClick onDayClick;
    private CalendarDate seedDate;
    private Day[] days = new Day[0];
    private float downX, downY;

    public CalendarPage(Context context, WeekStart weekStart, DayRenderer renderer, OnDayClick onDayClick) {
        super(context);
        this.weekStart = weekStart;
        this.renderer = renderer;
        this.onDayClick = onDayClick;
    }

    /** The month shown (its first day). */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed, CalendarDate selected) {
        seedDate = new CalendarDate(seed.year, seed.month, 1);
        days = layoutMonth(seedDate.year, seedDate.month, weekStart, selected);
        invalidate();
    }

    public Day[] getDays() {
        return days;
    }

    /** The 42 cells of a month (month 1-12), row by row. */
    public static Day[] layoutMonth(int year, int month, WeekStart weekStart, CalendarDate selected) {
        Day[] out = new Day[ROWS * COLUMNS];
        int first = CalendarUtils.getWeekdayIndex(year, month, weekStart);
        int count = CalendarUtils.getDaysInMonth(year, month), before = CalendarUtils.getDaysInMonth(year, month - 1);
        for (int i = 0; i < out.length; i++) {
            int d = i - first + 1;
            CalendarDate date;
            CalendarDayState state;
            if (d < 1) {
                date = new CalendarDate(year, month - 1, before + d);
                state = CalendarDayState.PAST_MONTH;
            } else if (d > count) {
                date = new CalendarDate(year, month + 1, d - count);
                state = CalendarDayState.NEXT_MONTH;
            } else {
                date = new CalendarDate(year, month, d);
                state = date.isSameDate(selected) ? CalendarDayState.SELECT : CalendarDayState.CURRENT_MONTH;
            }
            out[i] = new Day(state, date, i / COLUMNS, i % COLUMNS);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() / COLUMNS, h = getHeight() / ROWS;
        if (renderer == null || w == 0 || h == 0) return;
        for (Day day : days) renderer.drawDay(canvas, day, w, h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) < slop && Math.abs(e.getY() - downY) < slop) {
            Day day = dayAt(e.getX(), e.getY());
            if (day != null && onDayClick != null) onDayClick.onDayClick(day);
        }
        return true;
    }

    Day dayAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0 || days.length == 0) return null;
        int col = (int) (x * COLUMNS / getWidth()), row = (int) (y * ROWS / getHeight());
        if (col < 0 || col >= COLUMNS || row < 0 || row >= ROWS) return null;
        return days[row * COLUMNS + col];
    }
}
