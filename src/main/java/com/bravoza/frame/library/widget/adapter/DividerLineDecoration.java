/*
 * RecyclerView decoration that reserves space below each item except the last and paints a line
 * into that gap. getItemOffsets makes the room and onDraw fills it, both using the same test on
 * adapter positions.
 */
package com.bravoza.frame.library.widget.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** One-pixel light grey line under every item of a vertical list except the last. */
public class DividerLineDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public DividerLineDecoration(Context context) {
        paint.setColor(0xFFEBEBEB);
        // About half a dp and at least 1 px: density 3 gives round(1.5)=2, and density 1 rounds
        // 0.5 up to 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
            int top = child.getBottom();
            // Drawn from the child's bottom edge across the parent's inner width, filling exactly
            // the gap reserved for it.
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
