package com.soltatro.library.dialog3.listener;

import androidx.annotation.j0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

/**
 * Swipe-only item callback. Moves are always refused.
 */
public class SwipeCallback extends m_2.f_2 {

    private final ItemSwipeListener listener;

    public SwipeCallback(ItemSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean b(@j0 RecyclerView recyclerView, @j0 RecyclerView.d0 viewHolder, @j0 RecyclerView.d0 target) {
        return false;
    }

    @Override
    public void b(@j0 RecyclerView.d0 viewHolder, int direction) {
        if (listener != null) {
            // Only the position is reported. Removing or restoring the item is up to the listener.
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public int c(RecyclerView recyclerView, @j0 RecyclerView.d0 viewHolder) {
        int swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // 向左滑动
            swipeFlags = 4;
        } else {
            // Other layout managers get no swipe directions.
            swipeFlags = 0;
        }
        return m_2.f_2.d(0, swipeFlags);
    }

}
