/*
 * A SeekBar that can show the current progress in a popup floating above the thumb position. The
 * constructor inflates and measures the popup view once. showPopup() sets its text, shows the
 * window and moves it, and dismissPopup() hides it.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soltatro.library.R;

@SuppressLint("AppCompatCustomView")
public class SeekBarWithPopup extends SeekBar {
    private final PopupWindow popupWindow;
    private final TextView popupText;
    private final View popupView;
    private final int[] location;

    public SeekBarWithPopup(Context context) {
        this(context, null);
    }

    @SuppressLint("InflateParams")
    public SeekBarWithPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupView = LayoutInflater.from(context).inflate(R.layout.item_seek_pop, null);
        popupText = popupView.findViewById(R.id.pop_tv);
        // The freshly inflated view has not been laid out, so its width and height are 0 here;
        // showPopup later sizes the window from the measured size taken below.
        popupWindow = new PopupWindow(popupView, popupView.getWidth(), popupView.getHeight(), true);
        location = new int[2];
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    public void showPopup(int progressText) {
        popupText.setText(progressText + "");
        float sbWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float progressWidth =  sbWidth * 1.0f / getMax();
        // Maps progress to a pixel offset along the padded track: with a 1000 px track, max 100
        // and progress 40, the offset is 400.
        int moveToX = (int) (progressText * progressWidth);
        if (popupWindow != null) {

            try {
                getLocationOnScreen(location);
                // The window is shown first and then repositioned with update(), centred over the
                // offset with its bottom at the bar's top edge. Any exception is printed and the
                // popup is left as it is.
                popupWindow.showAsDropDown(this, location[0], location[1]);
                int x = moveToX + location[0] + getPaddingLeft() - getViewWidth(popupView) / 2;
                int y = location[1] - getViewHeight(popupView);
                popupWindow.update(x, y, getViewWidth(popupView), getViewHeight(popupView));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private int getViewHeight(View v) {
        return v.getMeasuredHeight();
    }

    private int getViewWidth(View v) {
        return v.getMeasuredWidth();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
