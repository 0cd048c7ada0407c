/*
 * Shows a quantity in an editable number field between a decrease and an increase button, keeping
 * the value in amount and bounding it by goodsStorage. Button clicks move amount by one step (0.01
 * when numberDecimal is set, otherwise 1), write it back through setText and report the truncated
 * integer to the listener; a refused click vibrates and shakes the view instead. Typed text flows
 * through afterTextChanged, which trims it to two decimals, parses it into amount and rewrites
 * out-of-range values, but never calls the listener.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.app.Service;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.KeyboardUtils;
import app.util.NumberUtils;

public class AmountCart2View extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountEdit;
    private OnCart2AmountChangeListener listener;
    private double amount;
    /**
     * Increase clicks are refused once amount reaches this value, and typed text above it is
     * rewritten to it.
     */
    private double goodsStorage = 10000; // 默认允许添加的最大数量
    public boolean allowZero;
    private boolean numberDecimal;

    public AmountCart2View(Context context) {
        this(context, null);
    }

    public AmountCart2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_cart2, this);
        amountEdit = findViewById(R.id.etAmount);
        ImageView decreaseButton = findViewById(R.id.btnDecrease);
        ImageView increaseButton = findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // tvTextSize is scaled by AutoUtils; 0, the default, keeps the size from the layout, which
        // is why it is applied only when non-zero.
        int textSize = AutoUtils.getPercentWidthSize(typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        numberDecimal = typedArray.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        typedArray.recycle();

        if (textSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        updateInputType();
    }

    /**
     * Switches the keyboard between whole and decimal numbers and rewrites the current amount, so
     * the shown text is reformatted whenever numberDecimal changes.
     */
    private void updateInputType() {
        if (numberDecimal) {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setText(amount);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnDecrease) {
            if (amount > 0) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                // The clamp catches a fractional remainder: amount 0.5 in whole mode becomes -0.5
                // and is reset to 0.
                amount -= numberDecimal ? 0.01 : 1;
                if (amount < 0) {
                    amount = 0;
                }
                setText(amount);
                if (listener != null) {
                    // The value is truncated to int, so 2.99 is reported as 2 and anything below 1
                    // as 0.
                    listener.onAmountChanged(this, (Double.valueOf(amount).intValue()));
                }
            } else {
                startAnimation(getThisAnimation());
            }
        } else if (viewId == R.id.btnIncrease) {
            if (amount < goodsStorage) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                amount += numberDecimal ? 0.01 : 1;
                setText(amount);
                if (listener != null) {
                    listener.onAmountChanged(this, (Double.valueOf(amount).intValue()));
                }
            } else {
                startAnimation(getThisAnimation());
            }
        }
    }

    /**
     * Vibrates for 150 ms as a side effect and returns a horizontal shake from 5 px to -5 px, 50
     * ms per pass, repeated three times in reverse.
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

    // 修改商品库存
    public void setGoodsStorage(double goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public EditText getEtAmount() {
        return amountEdit;
    }

    public void setNumberDecimal(boolean numberDecimal) {
        this.numberDecimal = numberDecimal;
        updateInputType();
    }

    public void setOnAmountChangeListener(OnCart2AmountChangeListener onAmountChangeListener) {
        this.listener = onAmountChangeListener;
    }

    public void requestEditFocus() {
        amountEdit.requestFocus();
    }

    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        // The text change runs afterTextChanged, which returns at once when the text parses back
        // to the current amount.
        amountEdit.setText(NumberUtils.formatDecimal(amount));
        onValueSet();
    }

    /**
     * 与 setText 相同，但不调用 onValueSet
     */
    @SuppressLint("SetTextI18n")
    public void setText2(double amount) {
        amountEdit.setText(NumberUtils.formatDecimal(amount));
    }

    private void onValueSet() {

    }

    public double getAmount() {
        return amount;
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
        // Empty text is ignored, so clearing the field keeps the last amount.
        if (!s.toString().isEmpty()) {
            String[] tmp = s.toString().trim().split("\\.");

            // Digits past the second decimal are cut, not rounded: "1.239" becomes "1.23", and
            // that rewrite re-enters this method to parse the shorter text.
            if (tmp.length > 1 && tmp[1].length() > 2) {
                amountEdit.setText(tmp[0] + "." + tmp[1].substring(0, 2));
            } else {
                double val;
                try {
                    // Text that does not parse, such as a lone ".", resets amount and text to 0.
                    val = Double.parseDouble(s.toString());
                    // Returning on an equal value is what stops the setText and setText2 rewrites
                    // from repeating the work.
                    if (val == amount) {
                        return;
                    }
                    amount = val;
                } catch (Exception e) {
                    amount = 0;
                    setText2(0);
                    return;
                }
                // amount already holds val; setText2 re-enters this method, which stores the
                // capped value, e.g. typing 15 with goodsStorage 10 leaves amount at 10.
                if (val > goodsStorage) {
                    setText2(goodsStorage);
                } else {
                    if (val < 0) {
                        amount = 0;
                        setText2(0);
                    }
                }
            }
        }
    }

    @Override
    public void clearFocus() {
        amountEdit.clearFocus();
    }

    /**
     * Called only after a click that passed its bound check, with the amount truncated to int.
     */
    public interface OnCart2AmountChangeListener {
        void onAmountChanged(View view, int amount);
    }

    /**
     * Selects the whole field on any message; a Handler built this way runs on the thread that
     * created the view.
     */
    @SuppressLint("HandlerLeak")
    private final Handler selectAllHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            amountEdit.selectAll();
        }
    };

}
