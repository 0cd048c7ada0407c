/*
 * Caps a scroll view's height at the app:max_height layout dimension and sets a minimum height of
 * one third of the screen height. Attributes are read only by the two constructors that receive an
 * AttributeSet. The context-only constructor leaves both limits at zero, so measuring uses the
 * parent's spec with no minimum.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.soltatro.library.R;
import com.bravoza.frame.library.utils.RKWindowUtil;

/**
 * <p><strong>描述：</strong>给定一个最大高度的MyScrollView。
 * <br>设置app:max_height属性就能达到效果。
 * <br>属性值默认0dp，即scrollView的高度无限高。
 */
public class MaxHeightScrollView extends MyScrollView {
    private int minHeight;
    private int maxHeight;

    public MaxHeightScrollView(final Context context) {
        super(context);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        //view的px高度最小值。默认是屏幕高度的1/3
        minHeight = RKWindowUtil.getScreenHeight(context) / 3;
        int defaultHeight = RKWindowUtil.getScreenHeight(context) * 7 / 8;
        // The default of 0 means no cap. MATCH_PARENT and WRAP_CONTENT come back negative, so they
        // also count as no cap.
        maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightScrollView_max_height, 0);
        ta.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        //如果设置了最大高度
        if (maxHeight > 0) {
            // The new spec is built from the cap alone, so the parent's mode and size are not
            // consulted. Example: a 600px cap under an EXACTLY 1000px parent spec lets the view
            // measure at most 600px.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }

        // Set before super so the measure pass sees it. Under an AT_MOST spec the cap still wins
        // when the minimum is larger.
        setMinimumHeight(minHeight);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }


}
