package com.soltatro.library.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pages through months; page START_POSITION is the month the adapter starts from. */
public class MonthPager extends ViewPager {
    public static final int START_POSITION = 1000;
    private int viewHeight;
    private final int rowIndex = CalendarPage.ROWS;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Moves by offset months (a day of the month before or after was tapped). */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    /** The row of the selected day on the page (the number of rows when none). */
    public int getRowIndex() {
        return rowIndex;
    }
}
