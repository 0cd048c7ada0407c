/*
 * Notified when a list item is dragged from one position to another.
 */
package com.soltatro.library.dialog3.listener;

public interface ItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
