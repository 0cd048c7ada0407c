/*
 * ItemTouchHelper callback for swipe-only lists. Dragging is off, and each completed swipe passes
 * the item's adapter position to an ItemSwipeListener.
 */
package com.soltatro.library.dialog3.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    private final ItemSwipeListener listener;

    public SwipeCallback(ItemSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            // ItemTouchHelper leaves the view swiped out, so the listener should update the
            // adapter for this position.
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also get left swipe; staggered
        // grids and other managers get 0.
        if (layoutManager instanceof LinearLayoutManager) {
            // 向左滑动
            swipeFlags = 4;
        } else {
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags);
    }

}
