/*
 * A NestedScrollView that takes vertical drags away from its children, leaves mostly horizontal
 * ones to them, and reports scrolling to two optional listeners. onInterceptTouchEvent stores the
 * down position, both raw and local, in fields and compares each move against it. onScrollChanged
 * asks for more content when scrolling down near the end of its first child and passes every
 * scroll change on. Load-more state is two flags: loadMoreEnabled gates the callback, while
 * loadingMore is set by tryStartLoading and cleared only by setEnableLoadMore.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.zhy.autolayout.utils.AutoUtils;

public class MyScrollView extends NestedScrollView {
    private int lastRawY;
    private int touchSlop;
    /**
     * Local coordinates of the last ACTION_DOWN, used by the horizontal test.
     */
    private float lastX = 0, lastY = 0;
    protected boolean loadMoreEnabled = false;
    protected boolean loadingMore = false;

    public MyScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    //处理滑动冲突
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, not from the previous move. With a 16px
                // slop, a down at raw Y 500 followed by a move to 520 gives 20, so the drag is
                // intercepted. This runs before the horizontal test, so a diagonal drag past the
                // slop is taken even if it is mostly sideways.
                int dealtaY = (int) ev.getRawY() - lastRawY;
                if (Math.abs(dealtaY) > touchSlop) {
                    return true;
                }
                break;
        }
        float curX = ev.getX();
        float curY = ev.getY();
        // Reached only while vertical travel is within the slop. A move whose horizontal distance
        // from the down exceeds its vertical distance returns false, so the child keeps the
        // gesture.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float xd = Math.abs(curX - lastX);
                float yd = Math.abs(curY - lastY);
                if (xd > yd) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                lastX = curX;
                lastY = curY;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


    private void setSlop(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public MyScrollView.OnLoadMoreListener loadMoreListener;
    public MyScrollView.OnCustomScrollChangeListener customScrollListener;


    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Returns the previous value and sets the flag. The first call after setEnableLoadMore returns
     * false and later calls return true. onScrollChanged does not read this flag, so repeated
     * onLoadMore calls are filtered only where the listener calls this.
     */
    public boolean tryStartLoading() {
        boolean originBool = loadingMore;
        loadingMore = true;
        return originBool;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (loadMoreListener != null) {
            View view = getChildAt(0);
            int viewHeight = view.getHeight();
            // Load-more is checked only when the scroll moves down.
            if (t > oldt) {

                // Fires once scrollY passes the first child's height minus 3000 AutoUtils height
                // units, scaled to the screen. It can fire on every further downward scroll step.
                if (loadMoreEnabled && getScrollY() > (viewHeight -
                        AutoUtils.getPercentHeightSize(3000))) {
                    loadMoreListener.onLoadMore();
                }
            }
        }
        if (customScrollListener != null) {
            customScrollListener.onCustomScrollChanged(l, t, oldl, oldt);
        }

    }

    /**
     * Also clears loadingMore, so the next tryStartLoading returns false.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.loadMoreEnabled = enableLoadMore;
        loadingMore = false;
    }

    public void setOnCustomScrollChangeListener(MyScrollView.OnCustomScrollChangeListener listener) {
        this.customScrollListener = listener;
    }

    public void setOnLoadMoreListener(MyScrollView.OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

}
