/*
 * Mutable holder for one calendar cell: day text d, display text show, an int type, a ymd string
 * and a today flag, with no validation of any value.
 */
package com.soltatro.framework.network.bean.house;

public class CalendarBean {
    /**
     * 日
     */
    private String d;
    private String show;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int type;
    /**
     * 当前日历时间
     */
    private String ymd;
    /**
     * 是否为当天
     */
    private boolean isToday;

    public String getD() {
        return this.d;
    }

    public String getShow() {
        return this.show;
    }

    public int getType() {
        return this.type;
    }

    public String getYmd() {
        return this.ymd;
    }

    public boolean isToday() {
        return this.isToday;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setShow(String show) {
        this.show = show;
    }

    /**
     * The field is isToday but the accessors are isToday() and setToday(), so JavaBeans-style
     * tools see a property named today.
     */
    public void setToday(boolean today) {
        this.isToday = today;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }
}
