/*
 * Holds a styled single-line EditText and a separate text value. replaceEditText builds a new
 * EditText with the same style, copies the current one's text into it and makes it the held view.
 * The text field is set and read only through setText and getText and is independent of any
 * EditText's content. Every EditText created here shares the one layoutParams instance.
 */
package com.app.djartisan.upload.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class EditTextHolder {
    private EditText editText;
    /**
     * A single params object shared by every EditText this holder creates.
     */
    private AutoLinearLayout.LayoutParams layoutParams =
            new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT,
                    AutoLinearLayout.LayoutParams.WRAP_CONTENT);
    private Context context;
    /**
     * Not linked to the EditText; editing the view does not change it.
     */
    private String text;

    public EditTextHolder(@NonNull Context context) {
        this.context = context;
        editText = new EditText(context);
        editText.setLayoutParams(layoutParams);
        editText.setHint("");
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine();
        editText.setMaxLines(30);
        editText.setTextColor(Color.parseColor(""));
        editText.setHintTextColor(Color.parseColor(""));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
    }

    public EditText replaceEditText() {
        EditText editText1 = new EditText(context);
        editText1.setLayoutParams(layoutParams);
        editText1.setHint("");
        editText1.setBackground(null);
        editText1.setGravity(Gravity.CENTER);
        editText1.setSingleLine();
        editText1.setMaxLines(30);
        editText1.setTextColor(Color.parseColor(""));
        editText1.setHintTextColor(Color.parseColor(""));
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
        // The held EditText is null only after setEditText(null); otherwise its text carries over
        // to the new view.
        if (this.editText != null) {
            editText1.setText(this.editText.getText().toString());
        }
        // The caller must place the returned view in a layout; the previous one is not removed
        // here.
        this.editText = editText1;
        return this.editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return text;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setText(String text) {
        this.text = text;
    }
}
