/*
 * Holds one selectable call time slot, made of a day, a weekday name, period text, a type code and
 * a selected flag, each with a plain getter and setter.
 */
package com.soltatro.framework.network.bean.call;

/**
 * 呼叫时间选择
 */
public class CallDayTimeBean {
    private String day;// 几号
    private String desc;// 时间段
    private String nameWeek;// 星期几
    private boolean select;// 是否选中
    /**
     * The type is a string code, not an int, so compare it with string equality.
     */
    private String type;// 1-6点到12点，2-12点到18点，2-18点到23点

    public String getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public String getNameWeek() {
        return nameWeek;
    }

    public boolean getSelect() {
        return select;
    }

    public String getType() {
        return type;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNameWeek(String nameWeek) {
        this.nameWeek = nameWeek;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(String type) {
        this.type = type;
    }
}
