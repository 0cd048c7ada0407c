/*
 * Provides a quantity stepper: an EditText between decrease and increase buttons, holding a double
 * amount capped by maxAmount, which is 10000 unless setGoodsStorage changes it. The buttons step
 * by whole units and truncate to an integer, while typed text is checked in afterTextChanged. Both
 * paths rewrite the field through setText, which moves the cursor to the end and recolors the
 * buttons. Because setText re-enters afterTextChanged, the equal-amount check there is what ends
 * the loop. The buttons' lower limit is 1, or 0 after setNumber(true), and AmountChangeListener
 * receives each change with a source code of 1, 2 or 3.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.KeyboardUtils;
import app.util.NumberUtils;

import java.math.BigDecimal;

/**
 * 定义一个增加减少数量的组件
 */
public class Amount2View extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountEdit;

    private final Button decreaseButton;

    private final Button increaseButton;

    /**
     * Current value; the button handler and the TextWatcher both update it before they rewrite the
     * text.
     */
    private double amount;
    private double maxAmount = 10000;

    private AmountChangeListener changeListener;

    /**
     * When true, the lower limit becomes 0 and normalizeAmount no longer lifts 0 to 1.
     */
    private boolean integerOnly;
    private boolean numberDecimal;


    public Amount2View(Context context) {
        this(context, null);

    }

    public Amount2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount2, this);
        amountEdit = (EditText) findViewById(R.id.etAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        // Sizes come from the AmountView styleable and are scaled by AutoUtils; WRAP_CONTENT is a
        // negative flag, so it is kept unscaled.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        if (btnWidth != LayoutParams.WRAP_CONTENT) {
            btnWidth = AutoUtils.getPercentWidthSize(btnWidth);
        }
        // The width defaults to 80 before scaling; the text sizes default to 0, which below means
        // the layout's own size is kept.
        int tvWidth = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80));
        int tvTextSize = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        int btnTextSize = AutoUtils.getPercentWidthSize(ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0));
        numberDecimal = ta.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        ta.recycle();
        LayoutParams params = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(params);
        increaseButton.setLayoutParams(params);
        if (btnTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        amountEdit.setLayoutParams(new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT));
        // The Done action reports type 3 with the current amount; returning false lets the
        // keyboard's default handling still run.
        amountEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && changeListener != null) {
                changeListener.onAmountChanged(Amount2View.this, amount, 3);
            }
            return false;
        });
        if (tvTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        // Runs last, so the input type is set and the amount, still 0 at this point, is shown as
        // 1.
        normalizeAmount();
    }

    private void normalizeAmount() {
        if (numberDecimal) {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (!integerOnly && amount == 0) {
            amount = 1;
        }
        setText(amount);
    }

    public void clearInputFocus() {
        KeyboardUtils.hideKeyboard((View) amountEdit);
        amountEdit.clearFocus();
    }

    private void updateButtonColors() {
        // Exact comparison: the decrease text turns grey only at the lower limit, and the increase
        // text only when the amount equals maxAmount.
        if (amount == (integerOnly ? 0 : 1)) {
            decreaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            decreaseButton.setTextColor(Color.parseColor("#666666"));
        }
        if (amount == maxAmount) {
            increaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            increaseButton.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // Steps down by one and drops the fraction through BigDecimal.intValue, so 3.75
            // becomes 2.75 and then 2; at the limit the view instead shakes and reports
            // onLimitReached(0).
            if (amount > (integerOnly ? 0 : 1)) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();

                amount-=1;
                amount = new BigDecimal(amount).intValue();
                if ((amount) < 0) {
                    amount = (integerOnly ? 0 : 1);
                }
                setText(amount);
            } else {
                if (changeListener != null) {
                    changeListener.onLimitReached(0);
                }
                startAnimation(getThisAnimation());
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < maxAmount) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                // The same truncation applies upward, so 2.5 becomes 3, and the result is then
                // clamped so it never passes maxAmount.
                amount+=1;
                amount = new BigDecimal(amount).intValue();
                amount = amount > maxAmount ? maxAmount : amount;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
                if (changeListener != null) {
                    changeListener.onLimitReached(maxAmount);
                }
            }
        }
        // Fires with type 1 after every button click, including a click stopped at a limit, where
        // the amount is unchanged.
        if (changeListener != null) {
            changeListener.onAmountChanged(this, amount, 1);
        }
    }

    /**
     * 输入框获取焦点
     */
    public void focusInput() {
        amountEdit.setFocusable(true);
        amountEdit.setFocusableInTouchMode(true);
        amountEdit.requestFocus();
    }

    /**
     * 设置按钮不可以点击
     */
    public void disableButtons() {
        decreaseButton.setClickable(false);
        increaseButton.setClickable(false);
        amountEdit.setEnabled(false);
    }

    /**
     * 设置按钮可以点击
     */
    public void enableButtons() {
        decreaseButton.setClickable(true);
        increaseButton.setClickable(true);
        amountEdit.setEnabled(true);
    }

    public double getAmount() {
        return amount;
    }

    public double getGoodsStorage() {
        return maxAmount;
    }

    public int getIntAmount() {
        // Truncates toward zero, so 2.9 gives 2.
        return Double.valueOf(getAmount()).intValue();
    }

    @NonNull
    private Animation getThisAnimation() {
        /*振动效果*/
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 150 ms as a side effect every time the limit animation is built.
        vibrator.vibrate(150);
        // Moves from 5 px to -5 px horizontally over 50 ms, repeated 3 times in reverse, which
        // makes four passes of about 200 ms in all.
        TranslateAnimation animation = new TranslateAnimation(5, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(50);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }



    public void setGoodsStorage(double maxAmount) {
        // Only stores the new cap; the current amount and the button colors change on the next
        // click or edit.
        this.maxAmount = maxAmount;
    }

    public void setNumberDecimal(boolean numberDecimal) {
        this.numberDecimal = numberDecimal;
        // Re-runs normalizeAmount so the input type and the 0-to-1 rule take effect at once.
        normalizeAmount();
    }

    public void setNumber(boolean integerOnly) {
        this.integerOnly = integerOnly;
        // Re-runs normalizeAmount so the new lower-limit rule applies to the current amount
        // immediately.
        normalizeAmount();
    }

    public void setOnAmountChangeListener(AmountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        // The colors are computed from the amount field, while the text shows the argument.
        updateButtonColors();
        amountEdit.setText(NumberUtils.formatDecimal(amount));
        // The cursor goes to the end so that typing continues after the number.
        amountEdit.setSelection(amountEdit.length());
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
        // An empty field leaves the amount unchanged and notifies nobody.
        if (s.toString().isEmpty()) {
            return;
        }
        String[] split = s.toString().trim().split("\\.");
        // More than two decimals are cut, so 3.456 becomes 3.45; setting the text re-enters this
        // method with the shorter value, so this pass returns.
        if (split.length > 1 && split[1].length() > 2) {
            amountEdit.setText(split[0] + "." + split[1].substring(0, 2));
            amountEdit.setSelection(amountEdit.length());
            return;
        }
        try {
            double newAmount = Double.parseDouble(s.toString());
            // Ends the loop when setText rewrites the field with the value already stored.
            if (newAmount == amount) {
                return;
            }
            // Zero or negative input resets to 1, or to maxAmount when the cap is below 1, and
            // reports type 2.
            if (newAmount <= 0) {
                amount = maxAmount < 1 ? maxAmount : 1;
                setText(amount);
                amountEdit.setSelection(amountEdit.length());
                if (changeListener != null) {
                    changeListener.onAmountChanged(this, amount, 2);
                }
                return;
            }
            if (amount < 1 && maxAmount < 1) {
                amount = maxAmount;
                setText(amount);
            } else if (newAmount < maxAmount) {
                if (newAmount < 1) {
                    amount = 1;
                } else {
                    amount = new BigDecimal(newAmount).intValue();
                }
                setText(amount);
            } else {
                // At or above the cap, the value is stored as typed so that the check below can
                // catch it.
                amount = newAmount;
            }
        } catch (Exception e) {
            // Unparsable text such as 1.2.3 falls back to 1 without notifying the listener.
            amount = 1;
            setText(amount);
            amountEdit.setSelection(amountEdit.length());
            return;
        }

        // Over the cap, this reports onLimitReached and writes maxAmount into the field. With a
        // cap of 100, typing 150 stores 150 and the text becomes 100; if that text parses back to
        // 100, the re-entered pass sets the amount to 100 and reports type 2.
        if (amount > maxAmount) {
            if (changeListener != null) {
                changeListener.onLimitReached(maxAmount);
            }
            setText(maxAmount);
            amountEdit.setSelection(amountEdit.length());
            return;
        }
        updateButtonColors();
        if (changeListener != null) {
            changeListener.onAmountChanged(this, amount, 2);
        }
    }

    /**
     * Callback base in which only onAmountChanged must be implemented; onLimitReached is an empty
     * default and receives 0 at the lower limit and maxAmount at the upper limit.
     */
    public abstract static class AmountChangeListener {

        /**
         * @param view   加减器的对象
         * @param amount 改变后新的数量值
         * @param type   1 +- 按钮 2 EditText输入 3 软键盘完成
         */
        public abstract void onAmountChanged(View view, double amount, int type);

        public void onLimitReached(double amount) {

        }
    }
}
