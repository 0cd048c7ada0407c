/*
 * Mutable year-month-day value with 1-based months, plus helpers that derive dates by
 * day-of-month, month or week offsets. withDay, addMonths, addWeeks and copy each return a new
 * object and leave the receiver unchanged. Month lengths come from CalendarUtils, while addWeeks
 * relies on java.util.Calendar for rollover.
 */
package com.soltatro.library.dialog3.calendar.model;

import com.soltatro.library.dialog3.calendar.CalendarUtils;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarDate implements Serializable {
    private static final long serialVersionUID = 1;
    public int year;
    public int month;
    public int day;

    /**
     * Folds the month only once and keeps the day as given: any month above 12 becomes January of
     * year+1, and any month below 1 becomes December of year-1.
     */
    public CalendarDate(int year, int month, int day) {
        int tempYear = year;
        int tempMonth = month;
        if (month > 12) {
            tempYear++;
            tempMonth = 1;
        } else if (month < 1) {
            tempYear--;
            tempMonth = 12;
        }

        setYear(tempYear);
        setMonth(tempMonth);
        setDay(day);
    }

    /**
     * 返回本月指定日的新对象；0 及负数换算为上个月的日期，越界时返回原日期的副本
     */
    public CalendarDate withDay(int day) {
        int currentMonth = CalendarUtils.getDaysInMonth(year, month);
        int previousMonth = CalendarUtils.getDaysInMonth(year, month - 1);

        return day > currentMonth ? new CalendarDate(year, month, this.day)
                : day > 0 ? new CalendarDate(year, month, day)
                : day > 0 - previousMonth ? new CalendarDate(year, month - 1, previousMonth + day)
                : new CalendarDate(year, month, this.day);
    }

    /**
     * The result's day is today's day-of-month from the no-arg constructor, not this date's day.
     */
    public CalendarDate addMonths(int months) {
        CalendarDate c = new CalendarDate();
        int tempMonth = month + months;
        if (months > 0) {
            if (tempMonth > 12) {
                // Example: month 11 plus 3 gives 14, so year+1 and month 2; a total of 24 gives
                // year+1 and month 12 through the zero remainder.
                c.setYear(year + (tempMonth - 1) / 12);
                int value = tempMonth % 12;
                c.setMonth(value != 0 ? value : 12);
            } else {
                c.setYear(year);
                c.setMonth(tempMonth);
            }
        } else if (tempMonth == 0) {
            c.setYear(year - 1);
            c.setMonth(12);
        } else if (tempMonth < 0) {
            // Example: month 2 minus 5 gives -3, so year-1 and month 12-3=9; a total of -12 gives
            // year-2 and month 12.
            c.setYear(year + (tempMonth / 12) - 1);
            tempMonth = 12 - Math.abs(tempMonth) % 12;
            c.setMonth(tempMonth != 0 ? tempMonth : 12);
        } else {
            c.setYear(year);
            c.setMonth(tempMonth == 0 ? 12 : tempMonth);
        }
        return c;
    }

    public CalendarDate addWeeks(int weeks) {
        CalendarDate s = new CalendarDate();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so shift by one on the way in and out.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.add(Calendar.DAY_OF_MONTH, weeks * 7);

        s.setYear(c.get(Calendar.YEAR));
        s.setMonth(c.get(Calendar.MONTH) + 1);
        s.setDay(c.get(Calendar.DAY_OF_MONTH));

        return s;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        // Zero-pads month and day to two digits and leaves the year unpadded.
        return year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
    }

    public CalendarDate() {
        setYear(CalendarUtils.getCurrentYear());
        setMonth(CalendarUtils.getCurrentMonth());
        setDay(CalendarUtils.getDayOfMonth());
    }

    public boolean isSameDate(CalendarDate s) {
        if (s == null) return false;
        return (this.getYear() == s.getYear() && this.getMonth() == s.getMonth() && this.getDay() == s.getDay());
    }

    public CalendarDate copy() {
        return new CalendarDate(year, month, day);
    }
}
