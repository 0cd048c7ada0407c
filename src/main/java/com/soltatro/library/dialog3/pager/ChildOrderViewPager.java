/*
 * A ViewPager that shows overlapping, scaled pages, with the page nearest the pager's horizontal
 * center drawn on top. initView installs ScalePageTransformer and a negative page margin.
 * getChildDrawingOrder then sorts children by the distance of their on-screen center from the
 * pager's center. dispatchTouchEvent keeps horizontal drags from being taken by a parent while
 * letting vertical ones through.
 */
package com.soltatro.library.dialog3.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ChildOrderViewPager extends ViewPager {

    private final ArrayList<Integer> drawOrder = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    private final SparseArray<Integer> indexMap = new SparseArray<>();

    public ChildOrderViewPager(Context context) {
        super(context);
        initView();
    }

    public ChildOrderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setClipToPadding(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setPageTransformer(true, new ScalePageTransformer());

        // A negative margin makes neighbouring pages overlap by a width scaled through AutoUtils;
        // with clipToPadding off, they show past the padding.
        setPageMargin(-AutoUtils.getPercentWidthSize(30));
    }


    int lastX = -1;
    int lastY = -1; //分别记录上次滑动的坐标
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //初始按下不允许父类拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                //纵向滑动时允许父类拦截，否则自己消化事件
                boolean isScrollY = deltaX < deltaY;
                // Compares raw screen movement since the previous MOVE; when vertical movement is
                // larger the parent may intercept, and otherwise it stays blocked.
                getParent().requestDisallowInterceptTouchEvent(!isScrollY);

                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Rebuilds the order at the start of each drawing pass (i == 0) or when the child count
        // has changed.
        if (i == 0 || indexMap.size() != childCount) {
            this.drawOrder.clear();
            this.indexMap.clear();
            int centerX = this.getViewCenterX(this);

            for (int j = 0; j < childCount; ++j) {
                int distance = Math.abs(centerX - this.getViewCenterX(this.getChildAt(j)));
                // Two children at the same distance would share a key in indexMap, so the second
                // one is shifted by one.
                if (this.indexMap.get(distance) != null) {
                    ++distance;
                }

                this.drawOrder.add(distance);
                this.indexMap.append(distance, j);
            }

            Collections.sort(this.drawOrder);
        }

        // drawOrder is ascending, so i = 0 maps to the farthest child and the last draw to the
        // nearest; distances of 0, 300 and 600 are drawn in the order 600, 300, 0.
        return this.indexMap.get(this.drawOrder.get(childCount - 1 - i));

    }

    private int getViewCenterX(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        // The screen x of the view's left edge plus half its width.
        return position[0] + view.getWidth() / 2;
    }

}
