/*
 * A ViewPager whose swipe paging stays off until setScroll(true). The intercept and touch handlers
 * both check the flag on each event. While it is off, intercept returns false so children still
 * get their touches, and onTouchEvent returns true so events reaching the pager are consumed
 * without paging. setCurrentItem is not touched by these overrides.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * describe：ViewPager不可滑动
 */
public class NoScrollViewPager extends ViewPager {
    // 是否可以进行滑动
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }


    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled)
            return super.onInterceptTouchEvent(ev);
        else
            return false;

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return true;
    }


    /**
     * Takes effect from the next touch event.
     */
    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
