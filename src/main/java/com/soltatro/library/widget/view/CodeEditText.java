package com.soltatro.library.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A verification-code field that reports once all of its digits are typed. */
public class CodeEditText extends AppCompatEditText {
    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    private int codeLength = 6;
    private OnTextFinishListener finishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == codeLength && finishListener != null) finishListener.onTextFinish(s, s.length());
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        finishListener = listener;
    }
}
