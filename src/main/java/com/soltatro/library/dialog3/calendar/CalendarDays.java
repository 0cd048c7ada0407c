package com.soltatro.library.dialog3.calendar;

/**
 *
 * 简单描述：天
 *
 */
public class CalendarDays {
    /**
     * Friday
     */
    public static final int FRIDAY = 6;
    /**
     * Saturday
     */
    public static final int SATURDAY = 7;//周六

}
