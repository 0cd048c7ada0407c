/*
 * An on-screen numeric keypad that replaces the system keyboard for a list of registered
 * DigitEditText fields. Touching a registered field expands the pad and binds a fresh
 * KeyboardListener to that field, so every key press edits whichever field was touched last. Digit
 * keys append their label, delete removes the character before the caret, and confirm or back
 * commit the field's text to its value listener and collapse the pad. Next commits the current
 * field and moves to the following one in registration order. keyboardShowing records whether the
 * pad is expanded, so repeated touches don't restart the expand animation.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soltatro.library.R;
import com.soltatro.library.databinding.DialogDigitKeyboardBinding;
import com.soltatro.library.dialog3.ExpandAnimation;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、在需要绑定数字键盘的editText中设置：editText.setShowSoftInputOnFocus(false)
 * <br />
 * 2、将editText添加到数字键盘中：digitKeyboard.addEditText(editText)；
 * <br />
 * 3、触摸editText时，自动绑定；
 */
public class DigitKeyboardView extends AutoLinearLayout {
    /**
     * Registration order sets the order that the Next key walks through.
     */
    private final List<DigitEditText> editTexts = new ArrayList<>();
    /**
     * Set by bindEditText on touch or Next; confirmInput commits this field.
     */
    private DigitEditText currentEditText;
    private KeyboardListener actionListener;
    private boolean keyboardShowing = false;

    public DigitKeyboardView(Context context) {
        this(context,null);
    }
    public DigitKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public DigitKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public DigitKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        editTexts.clear();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DigitKeyboardView);
        boolean decimalEnabled = ta.getBoolean(R.styleable.DigitKeyboardView_decimalEnable, false);
        ta.recycle();
        buildKeyboard(decimalEnabled);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addEditText(DigitEditText editText) {
        if (editText == null) return;
        editTexts.add(editText);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener((view, motionEvent) -> {
            if (!keyboardShowing) {
                keyboardShowing = true;
                ExpandAnimation.expand(this);
            }
            bindEditText(editText);
            return false;
        });
    }

    /**
     * With a range selected, delete removes only the character before its start.
     */
    public int getCursorPosition(EditText editText) {
        return editText.getSelectionStart();
    }




    /**
     * Hides without committing the bound field's text; keyboardShowing is reset only when the
     * collapse callback runs.
     */
    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            ExpandAnimation.collapse(this, () -> keyboardShowing = false);
        }
    }

    public void confirmInput() {
        if (getVisibility() == View.VISIBLE) {
            commitText(currentEditText);
            ExpandAnimation.collapse(this, () -> keyboardShowing = false);
        }
    }

    public void setActionListener(KeyboardListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface KeyboardListener {
        void onInput(String input);

        void onDelete();

        void onConfirm();
    }

    /**
     * Each bind replaces actionListener with one captured over this field. Keys act on the most
     * recently bound field, whatever currentEditText later holds.
     */
    private void bindEditText(DigitEditText editText) {
        if (editText == null) return;
        currentEditText = editText;
        setActionListener(new KeyboardListener() {
            @Override
            public void onInput(String input) {
                if (editText.getText() == null) return;
                if (TextUtils.isEmpty(input)) return;
                String value = editText.getText().toString();
                // A point is refused on an empty field or a second time. Input is always appended
                // at the end, wherever the caret is.
                if (".".equals(input)) {
                    if (TextUtils.isEmpty(value) || value.contains(".")) return;
                }
                editText.append(input);
            }

            @Override
            public void onDelete() {
                if (editText.getText() == null) return;
                if (TextUtils.isEmpty(editText.getText().toString())) return;
                int cursor = getCursorPosition(editText);
                if (cursor == 0) return;
                Editable editable = editText.getText();
                editable.delete(cursor - 1, cursor);
            }

            @Override
            public void onConfirm() {
                confirmInput();
            }
        });
    }

    private void commitText(DigitEditText editText) {
        // Non-empty text not ending in "." is passed on unchanged, so "12" commits "12". Empty
        // text or "12." clears the field and commits "", but only when a value listener is set;
        // otherwise the text stays.
        if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString()) && '.' != editText.getText().toString().charAt(editText.getText().toString().length()-1)) {
            String value= editText.getText().toString();
            if (editText.getETValueListener()!=null){
                editText.getETValueListener().onValueCommitted(value);
            }
            return;
        }
        if (editText.getETValueListener()!=null){
            //for 附加事件  置空
            editText.setText("");
            editText.getETValueListener().onValueCommitted("");
        }
    }

    /**
     * 创建数字键盘
     * @param decimalEnabled 是否带小数点
     */
    private void buildKeyboard(boolean decimalEnabled) {
        DialogDigitKeyboardBinding binding = DialogDigitKeyboardBinding.inflate(LayoutInflater.from(getContext()));
        View.OnClickListener listener = view -> {
            if (actionListener != null && view != null) {
                RKAnimationButton button = (RKAnimationButton) view;
                actionListener.onInput(button.getText().toString());
            }
        };
        LayoutParams layoutParams0 = (LayoutParams) binding.num00.getLayoutParams();
        // Without decimals the point key is hidden and the 0 key takes weight 2, so it fills the
        // point key's space.
        if (decimalEnabled) {
            layoutParams0.weight = 1;
            binding.numPoint.setVisibility(View.VISIBLE);
        } else {
            layoutParams0.weight = 2;
            binding.numPoint.setVisibility(View.GONE);
        }
        binding.num00.setOnClickListener(listener);
        binding.num01.setOnClickListener(listener);
        binding.num02.setOnClickListener(listener);
        binding.num03.setOnClickListener(listener);
        binding.num04.setOnClickListener(listener);
        binding.num05.setOnClickListener(listener);
        binding.num06.setOnClickListener(listener);
        binding.num07.setOnClickListener(listener);
        binding.num08.setOnClickListener(listener);
        binding.num09.setOnClickListener(listener);
        binding.numPoint.setOnClickListener(listener);
        binding.numDelete.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDelete();
            }
        });
        binding.numConfirm.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onConfirm();
            }
        });
        // Back behaves exactly like confirm.
        binding.numBack.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onConfirm();
            }
        });
        binding.numNext.setOnClickListener(v -> {
            // Next needs at least two fields and a bound field, and does nothing on the last one.
            // A bound field missing from the list gives index -1, so focus moves to the first
            // field.
            if (currentEditText == null || CollectionUtils.isEmpty(editTexts) || editTexts.size() <= 1) {
                return;
            }


            int index = editTexts.indexOf(currentEditText);
            if (index == editTexts.size() - 1) return;
            currentEditText.clearFocus();
            commitText(currentEditText);
            DigitEditText editText = editTexts.get(index + 1);
            editText.requestFocus();
            if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().toString().length());
            }
            bindEditText(editText);
        });
        // Setting a listener, even null, marks the layout clickable, so taps between keys stop at
        // the pad.
        binding.keyboardLayout.setOnClickListener(null);
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        addView(binding.getRoot());
    }
}
