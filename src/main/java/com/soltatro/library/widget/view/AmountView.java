/*
 * A quantity stepper with a floor and a ceiling: the floor is 0 when allowZero is set, otherwise
 * one step (0.01 with numberDecimal, else 1), and the ceiling is goodsStorage. Clicks and typed
 * text both end in setText, which recolours the buttons from the amount field and puts the cursor
 * at the end; changes are reported through OnAmountViewChangeListener, with onBoundaryReached for
 * refused steps and capped input. Gaining focus schedules selectAllHandler to select the text,
 * unless setText has run since its last message.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.KeyboardUtils;
import app.util.NumberUtils;

/**
 * 商品数量加减控件
 */

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountEdit;
    private final Button decreaseButton;
    private final Button increaseButton;
    private OnAmountViewChangeListener listener;
    private double goodsStorage = 10000;// 默认允许添加的最大数量
    private double amount;
    private boolean allowZero;
    private boolean numberDecimal;
    /**
     * setText clears this and selectAllHandler sets it again after each message, so one
     * programmatic change skips exactly one focus select-all.
     */
    private boolean selectAll = true;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        amountEdit = findViewById(R.id.etAmount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        amountEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectAllHandler.removeMessages(1);
                selectAllHandler.sendEmptyMessageDelayed(1, 100);
            }
        });
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // -2 equals LayoutParams.WRAP_CONTENT, so an unset btnWidth keeps wrap size and only a
        // given width is scaled.
        int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, -2);
        if (buttonWidth != -2) {
            buttonWidth = AutoUtils.getPercentWidthSize(buttonWidth);
        }
        // tvWidth defaults to 80 px before AutoUtils scaling; text sizes of 0 keep the sizes from
        // the layout.
        int textWidth = AutoUtils.getPercentWidthSize(typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80));
        int textSize = AutoUtils.getPercentWidthSize(typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        int buttonTextSize = AutoUtils.getPercentWidthSize(typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0));
        numberDecimal = typedArray.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        typedArray.recycle();

        // One LayoutParams instance is shared by both buttons, each at full height.
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnParam);
        increaseButton.setLayoutParams(btnParam);
        if (buttonTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(tvParam);
        if (textSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Must run after the buttons are found, since it reaches updateButtonColors; with amount 0
        // and allowZero false, the view starts at 1, or 0.01 in decimal mode.
        updateInputType();
    }

    /**
     * Besides switching the keyboard type, lifts a zero amount to one step when zero is not
     * allowed, then rewrites the text.
     */
    private void updateInputType() {
        if (numberDecimal) {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (!allowZero && amount == 0) {
                amount = 0.01;
            }
        } else {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (!allowZero && amount == 0) {
                amount = 1;
            }
        }
        setText(amount);
    }

    /**
     * Greys (#999999) the decrease button when amount equals the floor and the increase button
     * when it equals goodsStorage, else #666666; the tests are exact, so 1.5 with a floor of 1
     * keeps the darker colour.
     */
    private void updateButtonColors() {
        double minAmount;
        if (allowZero) {
            minAmount = 0;
        } else {
            minAmount = numberDecimal ? 0.01 : 1;
        }
        if (amount == minAmount) {
            decreaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            decreaseButton.setTextColor(Color.parseColor("#666666"));
        }

        if (amount == goodsStorage) {
            increaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            increaseButton.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Vibrates for 150 ms and returns a 5 px to -5 px shake, 50 ms per pass, repeated three times
     * in reverse.
     */
    @NonNull
    private Animation getThisAnimation() {
        Vibrator vib = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(150);
        TranslateAnimation mytranslateanimaD0 = new TranslateAnimation(5, -5, 0, 0);
        mytranslateanimaD0.setInterpolator(new OvershootInterpolator());
        mytranslateanimaD0.setDuration(50);
        mytranslateanimaD0.setRepeatCount(3);
        mytranslateanimaD0.setRepeatMode(Animation.REVERSE);
        return mytranslateanimaD0;
    }

    /**
     * Only onAmountChanged must be written; onBoundaryReached has an empty default.
     */
    public abstract static class OnAmountViewChangeListener {
        public abstract void onAmountChanged(View view, double amount);

        /**
         * amount equals
         * <p>0</p>
         * or
         * <p>goodsStorage</p>
         */
        public void onBoundaryReached(double boundaryAmount) {}
    }

    /**
     * updateButtonColors reads the amount field, not this argument, so callers set the field
     * first; the text change then runs afterTextChanged.
     */
    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        updateButtonColors();
        amountEdit.setText(NumberUtils.formatDecimal(amount));
        amountEdit.setSelection(amountEdit.length());
        setSelectAll(false);
    }

    public double getAmount() {
        return amount;
    }

    public int getIntAmount() {
        // Truncates toward zero, e.g. 2.75 gives 2.
        return Double.valueOf(getAmount()).intValue();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        String[] tmp = s.toString().trim().split("\\.");
        // Digits past the second decimal are cut, not rounded, e.g. "0.019" becomes "0.01"; the
        // rewrite re-enters this method.
        if (tmp.length > 1 && tmp[1].length() > 2) {
            amountEdit.setText(tmp[0] + "." + tmp[1].substring(0, 2));
            amountEdit.setSelection(amountEdit.length());
            return;
        }
        double val;
        try {
            val = Double.parseDouble(s.toString());
            // Returns when the text parses to amount, as after onClick and the resets below, which
            // set the field before the text.
            if (val == amount) {
                return;
            }
            // With zero disallowed, typing 0 becomes one step (1, or 0.01 in decimal mode) and is
            // reported at once.
            if (!allowZero && val == 0) {
                amount = numberDecimal ? 0.01 : 1;
                setText(amount);
                amountEdit.setSelection(amountEdit.length());
                if (listener != null) {
                    listener.onAmountChanged(this, amount);
                }
                return;
            }
            // Negative text leaves amount and the field as they are.
            if (val < 0) {
                return;
            }
            amount = val;
        } catch (Exception e) {
            // Unparseable text, such as a lone ".", falls back to the floor without a callback.
            amount = allowZero ? 0 : numberDecimal ? 0.01 : 1;
            setText(amount);
            amountEdit.setSelection(amountEdit.length());
            return;
        }
        // Reports the cap, then rewrites the text; the re-entrant call stores goodsStorage and
        // fires onAmountChanged, e.g. typing 120 with storage 100 reports 100.
        if (val > goodsStorage) {
            if (listener != null) {
                listener.onBoundaryReached(goodsStorage);
            }
            setText(goodsStorage);
            amountEdit.setSelection(amountEdit.length());
        } else {
            // Values between 0 and the floor, such as 0.5 in whole mode, are raised to the floor;
            // the rewrite parses back to amount, so no callback follows.
            double minAmount = allowZero ? 0 : numberDecimal ? 0.01 : 1;
            if (val < minAmount) {
                amount = allowZero ? 0 : numberDecimal ? 0.01 : 1;
                setText(amount);
                amountEdit.setSelection(amountEdit.length());
            } else {
                updateButtonColors();
                if (listener != null) {
                    listener.onAmountChanged(this, amount);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The floor is 0, 0.01 or 1, from allowZero and numberDecimal.
        double minAmount = allowZero ? 0 : numberDecimal ? 0.01 : 1;

        if (viewId == R.id.btnDecrease) {
            if (amount > minAmount) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                // The field changes before setText so afterTextChanged sees an equal value; the
                // clamp only acts on a fraction, e.g. 0.5 in whole mode with zero allowed gives
                // -0.5, reset to 0.
                amount -= numberDecimal ? 0.01 : 1;
                if (amount < 0) {
                    amount = allowZero ? 0 : numberDecimal ? 0.01 : 1;
                }
                setText(amount);
            } else {
                if (listener != null) {
                    // The lower bound is reported as 0 even when the floor is 0.01 or 1.
                    listener.onBoundaryReached(0);
                }
                startAnimation(getThisAnimation());
            }
        } else if (viewId == R.id.btnIncrease) {
            if (amount < goodsStorage) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                amount += numberDecimal ? 0.01 : 1;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
                if (listener != null) {
                    listener.onBoundaryReached(goodsStorage);
                }
            }
        }
        // Reached after every click, refused ones included, so a click at a bound also reports the
        // unchanged amount.
        if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    // 修改商品库存
    public void setGoodsStorage(double goodsStorage) {
        this.goodsStorage = goodsStorage;
    }


    /**
     * @param allow 通过代码设置是否允许为０
     */
    public void setNumber(boolean allow) {
        // Changing the floor goes through updateInputType, so turning zero off while amount is 0
        // raises it to one step.
        this.allowZero = allow;
        updateInputType();
    }

    /**
     * @param numberDecimal 是否小数
     */
    public void setNumberDecimal(boolean numberDecimal) {
        this.numberDecimal = numberDecimal;
        updateInputType();
    }


    public double getGoodsStorage() {
        return goodsStorage;
    }

    public void setOnAmountChangeListener(OnAmountViewChangeListener onAmountChangeListener) {
        this.listener = onAmountChangeListener;
    }

    public void disableInput() {
        // The buttons stop handling clicks while the field is disabled outright.
        decreaseButton.setClickable(false);
        increaseButton.setClickable(false);
        amountEdit.setEnabled(false);
    }

    public void enableInput() {
        decreaseButton.setClickable(true);
        increaseButton.setClickable(true);
        amountEdit.setEnabled(true);
    }

    /**
     * Handles the 100 ms message posted on focus gain: it selects all only while selectAll is
     * true, then sets it back to true for the next focus.
     */
    @SuppressLint("HandlerLeak")
    private final Handler selectAllHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (selectAll) {
                amountEdit.selectAll();
            }
            setSelectAll(true);
        }
    };

    public void setSelectAll(boolean select) {
        selectAll = select;
    }

    public void requestEditFocus() {
        // requestFocus fails on a view that is not focusable in touch mode, so both flags are set
        // first.
        amountEdit.setFocusable(true);
        amountEdit.setFocusableInTouchMode(true);
        amountEdit.requestFocus();
    }

    public void clearEditFocus() {
        KeyboardUtils.hideKeyboard((View) amountEdit);
        amountEdit.clearFocus();
    }
}
