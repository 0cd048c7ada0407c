/*
 * Draws a light gray rectangle outline around each attached child of a RecyclerView except the
 * first, giving the picture grid its cell borders. The lines use each child's current X and Y, so
 * they follow views that are translated or animating. They are drawn in onDraw, beneath the item
 * views.
 */
package com.ralneno.recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        Paint divider = new Paint();
        // 设置颜色
        divider.setColor(Color.parseColor("#d2d2d2"));

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Child index 0 is the first attached view, not adapter position 0, so after scrolling
            // the first visible cell is the one left without a frame.
            if (i == 0) {
                continue;
            }
            //分割线距离左边的距离
            float dividerLeft = parent.getChildAt(i).getX();
            //分割线的顶部坐标
            float dividerTop = parent.getChildAt(i).getY();
            //分割线的宽度
            int dividerWidth = parent.getChildAt(i).getWidth();
            //分割线的高度
            int dividerHeight = parent.getChildAt(i).getHeight();

            // Adjacent cells share edges, so the lines along shared edges are drawn twice.
            float dividerRight = dividerLeft + dividerWidth;

            float dividerBottom = dividerTop + dividerHeight;

            //上分割线
            c.drawLine(dividerLeft, dividerTop, dividerRight, dividerTop, divider);
            //左分割线
            c.drawLine(dividerLeft, dividerTop, dividerLeft, dividerBottom, divider);
            //右分割线
            c.drawLine(dividerRight, dividerTop, dividerRight, dividerBottom, divider);
            //下分割线
            c.drawLine(dividerLeft, dividerBottom, dividerRight, dividerBottom, divider);
        }
        super.onDraw(c, parent, state);
    }
}
