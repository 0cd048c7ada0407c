/*
 * Static date helpers for a calendar view, plus a little shared scroll state. The helpers take
 * months as 1 to 12 and convert to and from java.util.Calendar, whose months start at 0 and whose
 * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. scrollOffset records the top of the
 * RecyclerView that smoothScrollRecyclerView moves, and each animation step writes it back.
 * enabled is a plain global flag with a getter and setter.
 */
package com.soltatro.library.dialog3.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.component.attr.WeekStart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class
 */

public final class CalendarUtils {

    /**
     * Start point for smoothScrollRecyclerView; it is expected to match the RecyclerView's current
     * top, which each animation step writes back here.
     */
    private static int scrollOffset = 0;

    private static boolean enabled = true;

    private CalendarUtils() {
    }

    /**
     * @return the day of today
     */
    public static int getDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DATE);
    }

    /**
     * @param year
     * @param month [1-12]
     * @return the number of days in the month
     */
    public static int getDaysInMonth(int year, int month) {
        int daysInMonth = 0;
        // Month 13 becomes January of the next year, and month 0 becomes December of the previous
        // year.
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        int[] arrDay = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: 2000 gets 29 days in February, while 1900 gets 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arrDay[1] = 29;
        }
        try {
            daysInMonth = arrDay[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return daysInMonth;
    }

    public static boolean isEnabled() {
        return enabled;
    }
    /**
     * @return the current year
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return (cal.get(Calendar.YEAR));
    }
    /**
     * @return the scroll offset
     */
    public static int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * @param year
     * @param month [1-12]
     * @return the weekday index of the first day of the month
     */
    public static int getWeekdayIndex(int year, int month, WeekStart weekStart) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getFirstDayOfMonth(year, month));

        // With a Sunday start, the index is DAY_OF_WEEK minus one, so Sunday is 0 and Saturday is
        // 6.
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekStart == WeekStart.Sunday) {
            return i;
        } else {
            // With a Monday start, adding 5 and wrapping at 7 maps Monday (2) to 0, Saturday (7)
            // to 5 and Sunday (1) to 6.
            i = cal.get(Calendar.DAY_OF_WEEK) + 5;
            return i >= 7 ? i - 7 : i;
        }
    }

    /**
     * @return the current month(1-12)
     */
    public static int getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) + 1;
    }

    public static CalendarDate getNextSunday(CalendarDate date) {
        Calendar cal = Calendar.getInstance();
        String dateString = date.toString();
        Date d = new Date();
        try {
            // The date's string form is parsed with the pattern yyyy-M-d; if parsing fails, d
            // keeps the current time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
            d = dateFormat.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        cal.setTime(d);
        // A day other than Sunday moves forward 8 - DAY_OF_WEEK days, so Wednesday (4) plus 4
        // lands on Sunday; a Sunday is returned unchanged.
        if (cal.get(Calendar.DAY_OF_WEEK) != 1) {
            cal.add(Calendar.DATE, 7 - cal.get(Calendar.DAY_OF_WEEK) + 1);
        }

        return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getFirstDayOfMonth(int year, int month) {
        // The month is padded to two digits so the string fits yyyy-MM-dd, so month 3 gives
        // "-03-01"; on a parse error the current time is returned instead.
        String monthStr = month > 9 ? String.valueOf(month) : ("0" + month);
        String date = year + "-" + monthStr + "-01";
        Date data = new Date();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            data = dateFormat.parse(date);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return data;
    }

    public static int clampViewTop(View view, int dy, int maxTop, int minTop) {
        final int originTop = view.getTop();

        // clamp takes (value, min, max), so here maxTop acts as the lower bound and minTop as the
        // upper bound.
        final int newTop = clamp(originTop - dy, maxTop, minTop);
        final int dyConsumed = newTop - originTop;

        view.offsetTopAndBottom(dyConsumed);
        // Returns how much of dy was used, in dy's sign: top 100, dy 30 and bounds 0 to 200 give a
        // new top of 70, dyConsumed of -30 and a result of 30.
        return -dyConsumed;
    }

    public static int getTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static CalendarDate getSaturdayOfWeek(CalendarDate date) {
        Calendar cal = Calendar.getInstance();
        String dateString = date.toString();
        Date d = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
            d = dateFormat.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        cal.setTime(d);

        // Weeks run Sunday to Saturday here: a Saturday (7) adds 0 days and a Sunday (1) adds 6.
        cal.add(Calendar.DATE, 7 - cal.get(Calendar.DAY_OF_WEEK));

        return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
    }

    public static void setEnabled(boolean enabled) {
        CalendarUtils.enabled = enabled;
    }

    public static void smoothScrollRecyclerView(final CoordinatorLayout coordinatorLayout, final RecyclerView recyclerView, int endScrollY, int duration) {
        Scroller scroller = new Scroller(coordinatorLayout.getContext());
        int startScrollY = scrollOffset;

        scroller.startScroll(0, startScrollY, 0, endScrollY - startScrollY, duration);

        ViewCompat.postOnAnimation(recyclerView, new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    // Moves the view so its top equals the scroller's current Y, then records that
                    // top and tells CoordinatorLayout that its dependent views must update.
                    int offset = scroller.getCurrY() - recyclerView.getTop();
                    recyclerView.offsetTopAndBottom(offset);
                    CalendarUtils.setScrollOffset(recyclerView.getTop());
                    coordinatorLayout.dispatchDependentViewsChanged(recyclerView);

                    // Reposts itself for the next frame until computeScrollOffset reports that the
                    // scroll has finished.
                    ViewCompat.postOnAnimation(recyclerView, this);
                }
            }
        });
    }

    public static void setScrollOffset(int scrollOffset) {
        CalendarUtils.scrollOffset = scrollOffset;
    }

    private static int clamp(int i, int min, int max) {
        if (i > max)
            return max;
        if (i < min)
            return min;
        return i;
    }


}
