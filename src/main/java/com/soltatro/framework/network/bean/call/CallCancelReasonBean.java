/*
 * Holds one cancel reason with its config ID and text, plus a selection flag with a plain getter
 * and setter.
 */
package com.soltatro.framework.network.bean.call;

/**
 * 取消原因
 */
public class CallCancelReasonBean {
     private Long reasonConfigItemId;// 原因ID
     private String cancelReason;// 取消原因

     /**
      * This flag is separate from the reason data: it starts false and changes only through
      * setSelect.
      */
     private boolean isSelect;


    public String getCancelReason() {
        return cancelReason;
    }

    public Long getReasonConfigItemId() {
        return reasonConfigItemId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setReasonConfigItemId(Long reasonConfigItemId) {
        this.reasonConfigItemId = reasonConfigItemId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
