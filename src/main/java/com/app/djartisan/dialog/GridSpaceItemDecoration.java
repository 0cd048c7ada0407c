/*
 * Adds spacing between cells of a RecyclerView grid with a fixed column count. Horizontal spacing
 * is split across columns so adjacent cells together leave one full gap, and every row but the
 * first gets top spacing.
 */
package com.app.djartisan.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final String tag = "GridSpaceItemDecoration";
    private int spanCount;
    private int verticalSpacing;
    private int horizontalSpacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 按列均分水平间距，第一行以外的条目加上边距
        int col = position % spanCount;
        // Example with spanCount 3 and horizontalSpacing 30. Column 0 gets left 0 and right 20,
        // column 1 gets left 10 and right 10, and column 2 gets left 20 and right 0. Each pair of
        // neighbouring cells therefore adds up to 30, and the outer edges get none.
        outRect.left = col * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (col + 1) * horizontalSpacing / spanCount;
         // Positions below spanCount are the first row, so they get no top offset.
         if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }

}
