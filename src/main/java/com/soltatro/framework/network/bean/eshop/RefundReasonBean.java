/*
 * Holds one selectable refund reason: its id, its text and a boolean selection flag that starts
 * false. Each method only reads or writes one field, so nothing here keeps the selection exclusive
 * across a list of reasons.
 */
package com.soltatro.framework.network.bean.eshop;

public class RefundReasonBean {


    private String id;

    private String returnReason;

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }
}
