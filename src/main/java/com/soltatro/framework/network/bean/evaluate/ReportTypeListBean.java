/*
 * Holds a report type's id and name plus a selection flag, which is the only field with a setter.
 */
package com.soltatro.framework.network.bean.evaluate;

public class ReportTypeListBean {
    private String name;
    private boolean select;
    private String id;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }
}
