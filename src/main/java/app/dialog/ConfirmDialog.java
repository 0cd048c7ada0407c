/*
 * Turns the shared button dialog into a dialog with one confirm button. It hides the left button
 * and the divider, so only the right button is shown, labelled with the confirm string. The
 * setters return this so that calls can be chained before show(). Empty or null text hides the
 * title or message view instead of showing an empty one. Pressing the button runs the optional
 * listener and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Size;

import com.soltatro.library.R;

import app.util.ClickUtil;

/**
 * 单一确定的对话框
 */
public class ConfirmDialog extends ButtonDialog {

    private View.OnClickListener clickListener;

    public ConfirmDialog(Context context) {
        super(context);
        leftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        rightButton.setText(R.string.confirm);
        rightButton.setOnClickListener(view -> {
            // A click rejected by ClickUtil.isValidClick does nothing at all: no listener call and
            // no dismiss.
            if (!ClickUtil.isValidClick()) return;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            // Runs whether or not a listener was set, so the button always closes the dialog.
            dismiss();
        });
    }

    public ConfirmDialog setTitle(CharSequence charSequence) {
        // TextUtils.isEmpty is true for both null and "", so either value hides the title.
        if (TextUtils.isEmpty(charSequence)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(charSequence);
        }
        return this;
    }

    public ConfirmDialog setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setMessage(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(charSequence);
        }
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Only stores the flag. It reaches the dialog at the next show(), so calling this while the
     * dialog is already showing changes nothing until it is shown again.
     */
    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Color.parseColor accepts forms such as "#3388FF" and throws IllegalArgumentException on a
     * string it cannot parse.
     */
    public ConfirmDialog setMessageColor(@Size(min = 1) String messageColor) {
        messageView.setTextColor(Color.parseColor(messageColor));
        return this;
    }

    public ConfirmDialog setConfirmText(CharSequence charSequence) {
        rightButton.setText(charSequence);
        return this;
    }

    public ConfirmDialog setConfirmTextColor(@Size(min = 1) String confirmColor) {
        rightButton.setTextColor(Color.parseColor(confirmColor));
        return this;
    }

    public ConfirmDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }
}
