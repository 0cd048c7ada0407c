/*
 * An integer stepper: add and subtract buttons around a DigitEditText, bounded by minNum and
 * maxNum, both 0 until their setters run. A button click parses the field, steps by one, and
 * either writes the new number and reports it or shakes the button and reports onLimitChanged.
 * Typed numbers are handled only after setKeyboardView registers the field with a
 * DigitKeyboardView and installs a value listener that clamps committed text. Listener calls are
 * optional and skipped when none is set.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.soltatro.library.R;
import com.soltatro.library.databinding.ViewDigitStepBinding;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.IntegerUtils;
import app.util.StringUtils;

public class DigitStepView extends LinearLayout implements View.OnClickListener {

    private final ViewDigitStepBinding binding;
    private DigitKeyboardView keyboardView;
    private int minNum;
    private int maxNum;
    private NumChangeListener numChangeListener;

    public DigitStepView(Context context) {
        this(context, null);
    }

    @SuppressLint("CustomViewStyleable")
    public DigitStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The root is inflated without a parent and then added, so it takes this layout's default
        // params rather than those in its XML.
        binding = ViewDigitStepBinding.inflate(LayoutInflater.from(context));
        removeAllViews();
        addView(binding.getRoot());
        binding.btnAdd.setOnClickListener(this);
        binding.btnSubtract.setOnClickListener(this);

        int btnWidth;
        int etWidth;
        int tvTextSize;
        int btnTextSize;

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // WRAP_CONTENT is a negative constant, so it is kept unscaled; only real pixel widths pass
        // through AutoUtils.getPercentWidthSize.
        btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (btnWidth != ViewGroup.LayoutParams.WRAP_CONTENT)
            btnWidth = AutoUtils.getPercentWidthSize(btnWidth);
        // The field width defaults to 80 px before scaling; text sizes default to 0, which keeps
        // the layout's sizes below.
        etWidth = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80));
        tvTextSize = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        btnTextSize = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0));
        ta.recycle();
        LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.btnAdd.setLayoutParams(paramsBtn);
        binding.btnSubtract.setLayoutParams(paramsBtn);
        if (btnTextSize != 0) {
            binding.btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            binding.btnSubtract.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(etWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.et.setLayoutParams(paramsTv);
        if (tvTextSize != 0) {
            binding.et.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    //动画
    private Animation createShakeAnimation() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(150);
        TranslateAnimation animation = new TranslateAnimation(5, -5, 0, 0);
        //先超出正常范围，然后在弹进来。
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(50);
        //动画重复次数
        animation.setRepeatCount(3);
        //动画重复模式，可以设置REVERSE
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public void disableInput() {
        binding.btnAdd.setClickable(false);
        binding.btnSubtract.setClickable(false);
        binding.et.setEnabled(false);
    }

    public void enableInput() {
        binding.btnAdd.setClickable(true);
        binding.btnSubtract.setClickable(true);
        binding.et.setEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // The keypad is hidden without committing, and the click then reads the raw field text.
        if (keyboardView != null) {
            keyboardView.hide();
        }
        binding.et.clearFocus();
        int value = 0;
        if (v.getId() == R.id.btnAdd) {
            value = (binding.et.getText() == null ? 0 : IntegerUtils.parseIntSafe(binding.et.getText().toString()).intValue() + 1);
            // With maxNum 5 and text "5", add computes 6, shakes, reports onLimitChanged(true,
            // false) and leaves the text at "5".
            if (value > maxNum) {
                animateAndNotify(binding.btnAdd, true, false);
                return;
            }
        } else if (v.getId() == R.id.btnSubtract) {
            value = (binding.et.getText() == null ? 0 : IntegerUtils.parseIntSafe(binding.et.getText().toString()).intValue() - 1);
            if (value < minNum) {
                animateAndNotify(binding.btnSubtract, false, true);
                return;
            }
        }
        binding.et.setText(StringUtils.toStringSafe(value));
        notifyNumChanged(binding.et, value);
    }

    /**
     * Each call adds the field to the keyboard's list again. With minNum 1 and maxNum 99,
     * committing "150" shows "99", reports onLimitChanged(true, false), then onNumChanged with 99.
     */
    public void setKeyboardView(DigitKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        // A typed value is clamped into [minNum, maxNum] and the cursor is placed at the end.
        // numChangeListener receives the number after clamping.
        binding.et.setETValueListener((value) -> {
            int number = IntegerUtils.parseIntSafe(value);
            // The min check runs first; a value clamped up to minNum is still checked against
            // maxNum.
            if (number < minNum) {
                String s = StringUtils.toStringSafe(minNum);
                binding.et.setText(s);
                binding.et.setSelection(s.length());
                animateAndNotify(null, false, true);
                number = minNum;
            }
            if (number > maxNum) {
                String s = StringUtils.toStringSafe(maxNum);
                binding.et.setText(s);
                binding.et.setSelection(s.length());
                animateAndNotify(null, true, false);
                number = maxNum;
            }
            notifyNumChanged(binding.et, number);
        });
        keyboardView.addEditText(binding.et);
    }

    /**
     * Does not re-check the current text; the bound applies from the next click or commit.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setNumChangeListener(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    private void notifyNumChanged(View view, int num) {
        if (numChangeListener != null) {
            numChangeListener.onNumChanged(view, num);
        }
    }

    /**
     * more means the upper bound was hit and less the lower. A null view skips the shake and its
     * vibration but still reports the limit.
     */
    private void animateAndNotify(View view, boolean more, boolean less) {
        if (view != null) {
            view.startAnimation(createShakeAnimation());
        }
        if (numChangeListener != null) {
            numChangeListener.onLimitChanged(more, less);
        }
    }

    public interface NumChangeListener {
        void onNumChanged(View view, int num);

        void onLimitChanged(boolean more, boolean less);
    }

}
