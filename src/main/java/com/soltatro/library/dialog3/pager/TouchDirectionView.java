/*
 * A view that classifies a drag by its direction from the touch-down point and blocks parent
 * interception only for horizontal drags. Every event first re-allows interception, so the block
 * lasts only while the current move stays horizontal.
 */
package com.soltatro.library.dialog3.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class TouchDirectionView extends View {

    private float lastDownX;
    private float lastDownY;
    /**
     * These are character codes, so the switch in dispatchTouchEvent can match the char literals
     * that getSwipeDirection returns.
     */
    private static final int LEFT = 'l';
    private static final int TOP = 't';
    private static final int RIGHT = 'r';
    private static final int BOTTOM = 'b';

    public TouchDirectionView(Context context) {
        super(context);
    }

    public TouchDirectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDirectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getSwipeDirection(float distancesX, float distanceY) {
        // A tie counts as vertical, so dx 20 and dy 20 returns 'b'.
        if (Math.abs(distancesX) > Math.abs(distanceY)) {//水平
            if (distancesX > 0) {//向右滑动
                return 'r';
            }
            return 'l';
        }

        if (distanceY > 0) {//向下滑动
            return 'b';
        }
        return 't';
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //每次先允许 parent view 拦截
        getParent().requestDisallowInterceptTouchEvent(false);

        float newX = event.getX();
        float newY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = newX;
                lastDownY = newY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the ACTION_DOWN point rather than from the previous move, so the
                // direction reflects the whole drag so far.
                int direction = getSwipeDirection(newX - lastDownX, newY - lastDownY);
                switch (direction) {
                    case LEFT: //水平滑动时不让 parent view 拦截
                    case RIGHT:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Horizontal moves are consumed here and never reach
                        // super.dispatchTouchEvent.
                        return true;
                    case TOP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case BOTTOM:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;

        }
        return super.dispatchTouchEvent(event);
    }

}
