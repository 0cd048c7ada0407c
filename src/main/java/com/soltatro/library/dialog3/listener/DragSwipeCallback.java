/*
 * ItemTouchHelper callback that allows drag-to-reorder without swiping and reports each accepted
 * move to an ItemMoveListener as adapter positions.
 */
package com.soltatro.library.dialog3.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    private ItemMoveListener listener;

    public DragSwipeCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items only trade places with items of the same view type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (listener != null) {
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning true tells ItemTouchHelper that the move happened, so the listener is expected
        // to move the data and notify the adapter.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            // 上下左右拖动
            dragFlags = 15;
        } else {
            // 仅上下拖动
            dragFlags = 3;
        }
        // Swipe flags of 0 disable swiping, which is why onSwiped is empty.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

}
