package com.soltatro.library.dialog3.listener;

import androidx.annotation.j0;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.m_2;

/**
 * Drag-only item callback. Swiping is disabled because the swipe flags are 0.
 */
public class DragSwipeCallback extends m_2.f_2 {

    private ItemMoveListener listener;

    public DragSwipeCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean b(@j0 RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        // Only items of the same view type may swap places. Returning false stops the move.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (listener != null) {
            // The listener must move the data itself. This method only reports adapter positions.
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void b(@j0 RecyclerView.d0 viewHolder, int direction) {

    }

    @Override
    public int c(RecyclerView recyclerView, @j0 RecyclerView.d0 viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            // 上下左右拖动
            dragFlags = 15;
        } else {
            // 仅上下拖动
            dragFlags = 3;
        }
        return m_2.f_2.d(dragFlags, 0);
    }

}
