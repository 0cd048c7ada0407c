/*
 * DragSwipeCallback whose long-press drag can be switched at runtime; null keeps ItemTouchHelper's
 * default, which enables it.
 */
package com.soltatro.library.dialog3.listener;

public class ToggleDragCallback extends DragSwipeCallback {

    private Boolean longPressDragEnabled;

    public ToggleDragCallback(ItemMoveListener listener) {
        super(listener);
    }

    public void setLongPressDragEnabled(Boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The boxed Boolean lets null fall back to the superclass value.
        return longPressDragEnabled != null ? longPressDragEnabled : super.isLongPressDragEnabled();
    }

}
