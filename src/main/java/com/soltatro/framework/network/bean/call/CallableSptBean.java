/*
 * Data holder with hand-written accessors instead of Lombok, so it has no equals, hashCode or
 * toString of its own and compares by identity.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

public class CallableSptBean {

    /**
     * Read through isAvailable() and written through setAvailable(), so the property is named
     * available while the field keeps the is prefix; isSelect works the same way.
     */
    private boolean isAvailable;
    private boolean isSelect;
    private String sptCallOrderState;
    /**
     * Boxed, so it stays null until set, and unboxing a null value throws NullPointerException.
     */
    private Long sptId;
    private String sptTitle;
    private String unavailableReason;
    private List<String> sptTags;

    public String getSptCallOrderState() {
        return sptCallOrderState;
    }

    public Long getSptId() {
        return sptId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this bean.
     */
    public List<String> getSptTags() {
        return sptTags;
    }

    public String getSptTitle() {
        return sptTitle;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSptCallOrderState(String sptCallOrderState) {
        this.sptCallOrderState = sptCallOrderState;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setSptTags(List<String> sptTags) {
        this.sptTags = sptTags;
    }

    public void setSptTitle(String sptTitle) {
        this.sptTitle = sptTitle;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }
}
