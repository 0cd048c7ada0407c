/*
 * The vertical over-scroll limit is fixed when the view is built and replaces whatever vertical
 * limit ScrollView asks for.
 */
package com.bravoza.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** ScrollView that may be pulled a little past its ends and springs back. */
public class RKElasticScrollView extends ScrollView {

    private final int maxOverScroll;

    public RKElasticScrollView(Context context) {
        this(context, null);
    }

    public RKElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The limit is 100dp in pixels: for example, 200px at density 2, truncated to an int.
        maxOverScroll = (int) (100 * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced. The horizontal limit and the other arguments pass
        // through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScroll, isTouchEvent);
    }
}
