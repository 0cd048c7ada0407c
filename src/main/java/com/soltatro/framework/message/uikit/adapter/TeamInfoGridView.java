package com.soltatro.framework.message.uikit.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The member grid; it is laid out at full height since it sits inside a scrolling page. */
public class TeamInfoGridView extends GridView {
    public TeamInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with AT_MOST and a very large height makes the grid measure every row instead
        // of scrolling on its own. The shift keeps the size inside the bits a MeasureSpec has for
        // size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
