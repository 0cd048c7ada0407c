/*
 * Notified with the adapter position of an item that was swiped away.
 */
package com.soltatro.library.dialog3.listener;

public interface ItemSwipeListener {
    void onItemSwiped(int position);
}
