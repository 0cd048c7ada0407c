/*
 * A numeric stepper made of a text field between a decrease and an increase button, holding its
 * value in amount, which is kept at or above zero and capped by goodsStorage. Typed text goes
 * through afterTextChanged, which cuts it to two decimals, parses it and rewrites the field when
 * the value is out of range. Each rewrite goes back through the same watcher. Button clicks step
 * by 1, or by 0.01 in decimal mode, redisplay the value and report it to the listener. A step past
 * either bound makes the device vibrate and the whole view shake instead.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.KeyboardUtils;
import app.util.NumberUtils;

public class AmountInputView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountEditText;
    private AmountCart2View.OnCart2AmountChangeListener amountChangeListener;
    private boolean numberDecimal;
    /**
     * Last value accepted from the field or the buttons; afterTextChanged compares new text
     * against it to end its own re-entry.
     */
    private double amount;
    /**
     * Upper bound: increase is refused at or above it, and typed values above it are replaced by
     * it.
     */
    private double goodsStorage = 10000;

    /**
     * Any message posted here selects the whole field text, on the looper of the thread that built
     * the view.
     */
    @SuppressLint("HandlerLeak")
    private final Handler selectAllHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            amountEditText.selectAll();
        }
    };

    public AmountInputView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated into this view itself. The text watcher is attached before any text
     * is set, so the initial setText in updateInputType already runs through afterTextChanged.
     */
    public AmountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount_cart_app, this);

        amountEditText = findViewById(R.id.etAmount);
        RKAnimationRelativeLayout decreaseBtn = findViewById(R.id.left_Decrease);
        RKAnimationRelativeLayout increaseBtn = findViewById(R.id.right_Increase);
        decreaseBtn.setOnClickListener(this);
        increaseBtn.setOnClickListener(this);

        amountEditText.addTextChangedListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int tvTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        tvTextSize = AutoUtils.getPercentWidthSize(tvTextSize);
        numberDecimal = ta.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        ta.recycle();
        // Zero means the attribute was not given, so the layout's own text size is kept.
        if (tvTextSize != 0) {
            amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        updateInputType();
    }

    /**
     * Switches the field between whole and decimal keyboards and redisplays amount, so the field
     * matches the new mode.
     */
    private void updateInputType() {
        if (numberDecimal) {
            amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setText(amount);
    }

    private void onValueChanged() {

    }

    /**
     * Each call also vibrates for 150 ms. The shake moves 5 px to -5 px in 50 ms and runs four
     * passes in total, reversing each time.
     */
    @NonNull
    private Animation getThisAnimation() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        //平移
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


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field leaves amount at its previous value.
        if (s.toString().isEmpty()) return;

        // "12.345" splits into "12" and "345", so the field is rewritten to "12.34", and the
        // re-entered call parses that. "12." splits into just "12" and parses as 12.0.
        String[] ss = s.toString().trim().split("\\.");
        if (ss.length > 1 && ss[1].length() > 2) {
            amountEditText.setText(ss[0] + "." + ss[1].substring(0, 2));
        } else {
            double newAmount;
            try {
                newAmount = Double.parseDouble(s.toString());
                // Setting the field re-enters this method; this stops it once the shown text
                // parses back to the stored amount.
                if (newAmount == amount) {
                    return;
                }
                amount = newAmount;
            } catch (Exception e) {
                amount = 0;
                setText2(amount);
                return;
            }
            // With a bound of 10000, typing 12000 briefly stores 12000; the rewrite to the bound
            // then re-enters and stores 10000.
            if (newAmount > goodsStorage) {
                setText2(goodsStorage);
            } else if (newAmount < 0) {
                amount = 0;
                setText2(amount);
            }
        }
    }


    /**
     * Only the inner field loses focus; the layout's own clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        amountEditText.clearFocus();
    }

    public double getAmount() {
        return amount;
    }

    public EditText getEtAmount() {
        return amountEditText;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Decrease works only above zero and is clamped there. In whole mode, 0.5 minus 1 becomes
        // 0. The listener gets the value truncated to an int, so 2.75 is reported as 2.
        if (v.getId() == R.id.left_Decrease) {
            if (amount > 0) {
                // The keyboard is hidden and focus dropped before the field is rewritten, so a
                // half-typed entry is simply replaced.
                KeyboardUtils.hideKeyboard(amountEditText);
                amountEditText.clearFocus();
                amount = amount - (numberDecimal ? 0.01 : 1);
                if (amount < 0) {
                    amount = 0;
                }
                setText(amount);
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(this, Double.valueOf(amount).intValue());
                }
            } else {
                startAnimation(getThisAnimation());
            }
        } else if (v.getId() == R.id.right_Increase) {
            if (amount < goodsStorage) {
                KeyboardUtils.hideKeyboard(amountEditText);
                amountEditText.clearFocus();
                amount = (amount + (numberDecimal ? 0.01 : 1));
                setText(amount);
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(this, Double.valueOf(amount).intValue());
                }
            } else {
                startAnimation(getThisAnimation());
            }
        }
    }

    /**
     * Does not re-check the current amount; the new bound applies from the next input or click.
     */
    public void setGoodsStorage(double goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public void setNumberDecimal(boolean numberDecimal) {
        this.numberDecimal = numberDecimal;
        updateInputType();
    }

    public void setOnAmountChangeListener(AmountCart2View.OnCart2AmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }


    /**
     * Unlike setText2, this also calls the onValueChanged hook. Both re-enter afterTextChanged
     * through the watcher.
     */
    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        amountEditText.setText(NumberUtils.formatDecimal(amount));
        onValueChanged();
    }

    @SuppressLint("SetTextI18n")
    public void setText2(double amount) {
        amountEditText.setText(NumberUtils.formatDecimal(amount));
    }

    public void requestAmountFocus() {
        amountEditText.requestFocus();
    }

}
