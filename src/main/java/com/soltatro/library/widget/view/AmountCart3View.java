/*
 * Quantity stepper whose buttons always move by whole units, and whose typed values below
 * goodsStorage are turned into whole numbers of at least 1. Clicks change amount directly,
 * truncate it with BigDecimal and notify the listener at once; typed text passes through
 * afterTextChanged, which rewrites the field with setText2 and then reports through notifyHandler,
 * so a burst of edits collapses into one callback. Gaining focus posts a delayed message to
 * selectAllHandler, which selects the whole text.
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

import java.math.BigDecimal;

public class AmountCart3View extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountEdit;
    private OnCart3AmountChangeListener listener;
    private double amount;
    private double goodsStorage = 10000; // 默认允许添加的最大数量
    private boolean numberDecimal;

    public AmountCart3View(Context context) {
        this(context, null);
    }

    public AmountCart3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_cart, this);
        amountEdit = findViewById(R.id.etAmount);
        ImageView decreaseButton = findViewById(R.id.btnDecrease);
        ImageView increaseButton = findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        // On focus gain a select-all is posted 100 ms later; removing pending messages first means
        // quick repeated focus changes leave only one.
        amountEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectAllHandler.removeMessages(1);
                selectAllHandler.sendEmptyMessageDelayed(1, 100);
            }
        });
        amountEdit.addTextChangedListener(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // A tvTextSize of 0, the default, leaves the layout's own text size.
        int textSize = AutoUtils.getPercentWidthSize(typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        numberDecimal = typedArray.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        typedArray.recycle();

        if (textSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        updateInputType();
    }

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
                // Steps are whole units whatever numberDecimal says; BigDecimal.intValue then
                // drops any fraction toward zero, so 2.5 goes to 1 on decrease and to 3 on
                // increase.
                amount -= 1;
                amount = new BigDecimal(amount).intValue();
                if (amount < 0) {
                    amount = 0;
                }
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
            }
        } else if (viewId == R.id.btnIncrease) {
            if (amount < goodsStorage) {
                KeyboardUtils.hideKeyboard((View) amountEdit);
                amountEdit.clearFocus();
                amount += 1;
                amount = new BigDecimal(amount).intValue();
                // Caps a step past a fractional limit, e.g. goodsStorage 2.5 and amount 2 give 3,
                // reset to 2.5.
                if (amount > goodsStorage) {
                    amount = goodsStorage;
                }
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
            }
        }
        // Runs after every click, refused ones included, so the listener also hears the unchanged
        // amount at a bound.
        if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    /**
     * Vibrates for 150 ms and returns a 5 px to -5 px shake of four 50 ms passes.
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

    public void setOnAmountChangeListener(OnCart3AmountChangeListener onAmountChangeListener) {
        listener = onAmountChangeListener;
    }


    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        amountEdit.setText(NumberUtils.formatDecimal(amount));
        // Moves the cursor to the end of the rewritten text; the change also runs
        // afterTextChanged, which returns when the text parses back to amount.
        amountEdit.setSelection(amountEdit.length());
        onValueSet();
    }

    /**
     * 与 setText 相同，但不调用 onValueSet
     */
    @SuppressLint("SetTextI18n")
    public void setText2(double amount) {
        amountEdit.setText(NumberUtils.formatDecimal(amount));
        amountEdit.setSelection(amountEdit.length());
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
        if (!s.toString().isEmpty()) {
            String[] tmp = s.toString().trim().split("\\.");
            // Digits past the second decimal are cut, e.g. "3.456" becomes "3.45"; the rewrite
            // re-enters this method, so nothing else is done here.
            if (tmp.length > 1 && tmp[1].length() > 2) {
                amountEdit.setText(tmp[0] + "." + tmp[1].substring(0, 2));
                amountEdit.setSelection(amountEdit.length());
                return;
            }
            double val;
            try {
                val = Double.parseDouble(s.toString());
                // Returning on an unchanged value keeps the setText2 rewrites below from being
                // handled twice.
                if (val == amount) {
                    return;
                }
                // Zero or negative text resets amount and text to 0 and sends no notification.
                if (val <= 0) {
                    amount = 0;
                    setText2(0);
                    amountEdit.setSelection(amountEdit.length());
                    return;
                }

                // 如果之前的数小于1，且库存小于1，此时只能给商品库存的最大值
                if (amount < 1 && goodsStorage < 1) {
                    amount = goodsStorage;
                    setText2(amount);
                } else if (val < goodsStorage) {
                    if (val < 1) {
                        amount = 1;
                    } else {
                        amount = new BigDecimal(val).intValue();
                    }
                    setText2(amount);
                } else {
                    // At or above goodsStorage val is kept for now and capped after the try block.
                    amount = val;
                }
            } catch (Exception e) {
                // Unparseable text such as "." resets amount and text to 0 and skips the
                // notification.
                amount = 0;
                setText2(0);
                return;
            }
            // setText2 re-enters this method, which stores the cap and posts the notification,
            // e.g. typing 15 with goodsStorage 10 reports 10.
            if (amount > goodsStorage) {
                setText2(goodsStorage);
            } else {
                // Cancelling the pending message means only the last edit of a burst is reported;
                // the delay is 5 s when decimals are on and amount is 0, otherwise none.
                notifyHandler.removeMessages(1);
                notifyHandler.sendEmptyMessageDelayed(1, numberDecimal && amount == 0 ? 5000 : 0);
            }
        }
    }

    @Override
    public void clearFocus() {
        amountEdit.clearFocus();
    }

    public interface OnCart3AmountChangeListener {
        /**
         * Receives the double amount after clicks, and after typed edits through notifyHandler.
         */
        void onAmountChanged(View view, double amount);
    }


    @SuppressLint("HandlerLeak")
    private Handler selectAllHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            amountEdit.selectAll();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler notifyHandler = new Handler() {
        @SuppressLint("CheckResult")
        @Override
        public void handleMessage(Message msg) {
            onValueSet();
            if (listener != null) {
                listener.onAmountChanged(AmountCart3View.this, amount);
            }
        }
    };

}
