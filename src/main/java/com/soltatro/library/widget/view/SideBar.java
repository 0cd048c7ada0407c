/*
 * A vertical index strip. Its height is split evenly among the index labels: onDraw centres each
 * label in its slot and draws the selected one darker, and dispatchTouchEvent maps the touch Y to
 * a slot. The list starts as the 27 entries of indexLetters and can be replaced through
 * setIndexText. While a finger is down the background changes, and on each change of slot the
 * listener gets the label and the optional hint TextView shows it. Lifting the finger restores the
 * background, clears the selection and hides the hint.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideBar extends View {

    private List<String> indexList;
    /**
     * Arrays.asList wraps this array without copying, so the default list reads its current
     * elements.
     */
    public static String[] indexLetters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    /**
     * -1 means nothing is selected, so the first touch on any slot counts as a change.
     */
    private int currentIndex = -1;

    private TextView hintView;
    private OnTouchingLetterChangedListener touchingLetterListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * An empty list draws nothing and leaves touches doing nothing.
     */
    public void setIndexText(ArrayList<String> indexList) {
        // The caller's list is kept as given, and the current selection index is not reset.
        this.indexList = indexList;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener touchingLetterListener) {
        this.touchingLetterListener = touchingLetterListener;
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.bg_sidebarinit);
        indexList = Arrays.asList(indexLetters);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = currentIndex;
        OnTouchingLetterChangedListener listener = touchingLetterListener;
        // Truncating conversion. With height 540 and 27 labels, y=100 gives 100/540*27 = 5, which
        // is "E". A touch just above the top, between -20 and 0, also truncates to 0. Values
        // further out fall outside the list and are ignored below.
        final int c = (int) (y / getHeight() * indexList.size());

        // Every other action, including down, move and cancel, takes the pressed branch.
        if (action == MotionEvent.ACTION_UP) {
            setBackgroundResource(R.drawable.bg_sidebarinit);
            currentIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }

        } else {
            setBackgroundResource(R.drawable.bg_sidebar);
            // Comparing with the previous selection makes the listener and hint update once per
            // slot change, not on every move event.
            if (oldIndex != c) {
                if (c >= 0 && c < indexList.size()) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(indexList.get(c));
                    }
                    if (hintView != null) {
                        hintView.setText(indexList.get(c));
                        hintView.setVisibility(View.VISIBLE);
                    }

                    currentIndex = c;
                    invalidate();
                }
            }

        }

        // super is never called, so every event is consumed here and onTouchEvent or any
        // OnTouchListener does not run.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        if (indexList.isEmpty()) {
            return;
        }
        // Integer division: 540/27 gives 20px slots, while 550 also gives 20 and leaves the last
        // 10px empty.
        int singleHeight = height / indexList.size();// 获取每一个字母的高度

        for (int i = 0; i < indexList.size(); i++) {
            paint.setColor(Color.parseColor("#999999"));
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 字母加粗
            paint.setAntiAlias(true); // 设置画笔的锯齿效果
            // Size comes from AutoUtils' percent height scaling of 20 design units.
            paint.setTextSize(AutoUtils.getPercentHeightSize(20));
            // 选中的状态
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2F - paint.measureText(indexList.get(i)) / 2F;
            // drawText treats y as the baseline, so the baseline sits at the slot's middle and the
            // glyphs rise above it.
            float yPos = singleHeight * i + singleHeight / 2f;

            canvas.drawText(indexList.get(i), xPos, yPos, paint);
            // Reset clears every setting, including the selected label's fake bold, which is why
            // each iteration sets colour, typeface and size again.
            paint.reset();// 重置画笔
        }
    }


}
