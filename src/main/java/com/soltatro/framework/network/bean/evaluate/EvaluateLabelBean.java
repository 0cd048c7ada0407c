/*
 * Holds a label's value, name, type and a selection flag; only the flag has a setter.
 */
package com.soltatro.framework.network.bean.evaluate;

public class EvaluateLabelBean {
    private int value;
    private String name;
    private boolean select;
    private int type;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Sets the selection flag, the only field that code outside the class can change.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }
}
