package com.soltatro.library.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A number field fed by DigitKeyboardView, which hands the committed value to its listener. */
public class DigitEditText extends AppCompatEditText {
    public interface ETValueListener {
        void onValueCommitted(String value);
    }

    private ETValueListener valueListener;

    public DigitEditText(Context context) {
        super(context);
    }

    public DigitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ETValueListener getETValueListener() {
        return valueListener;
    }

    public void setETValueListener(ETValueListener listener) {
        valueListener = listener;
    }
}
