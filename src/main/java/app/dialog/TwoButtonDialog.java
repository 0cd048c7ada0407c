/*
 * Turns the shared button dialog into a cancel/confirm pair. The left button starts labelled with
 * the cancel string and the right with the confirm string. Each button first checks
 * ClickUtil.isValidClick, then calls its own optional listener, then dismisses, so a listener runs
 * before the dialog closes. The chained setters change the labels, colours, title, message and
 * gravity. Empty text hides the title or message. The cancelable flag is stored and reaches the
 * dialog only at the next show().
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Size;

import com.soltatro.library.R;

import app.util.ClickUtil;

/**
 * 两个按钮的弹框
 */
public class TwoButtonDialog extends ButtonDialog {

    /**
     * Both listeners may be null. A button with no listener still closes the dialog.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public TwoButtonDialog(Context context) {
        super(context);
        leftButton.setText(R.string.cancel);
        // If ClickUtil.isValidClick rejects the click, the handler returns before both the
        // listener and the dismiss.
        leftButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        rightButton.setText(R.string.confirm);
        // Same order as the cancel button: check the click, call the listener if one is set, then
        // dismiss.
        rightButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
    }

    public TwoButtonDialog setConfirmText(CharSequence charSequence) {
        rightButton.setText(charSequence);
        return this;
    }


    public TwoButtonDialog setTitle(CharSequence charSequence) {
        // A null or empty title hides the view, so no blank title row is left above the message.
        if (TextUtils.isEmpty(charSequence)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(charSequence);
        }
        return this;
    }

    public TwoButtonDialog setConfirmTextColor(@Size(min = 1) String confirmColor) {
        rightButton.setTextColor(Color.parseColor(confirmColor));
        return this;
    }

    public TwoButtonDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TwoButtonDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Unlike the button listeners, this one is not stored here. It is passed directly to the
     * underlying RKDialog.
     */
    public TwoButtonDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public TwoButtonDialog setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }

    /**
     * The new value is applied only when show() runs. Setting it after the dialog is visible has
     * no effect until it is shown again.
     */
    public TwoButtonDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TwoButtonDialog setMessage(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(charSequence);
        }
        return this;
    }

    public TwoButtonDialog setCancelText(CharSequence charSequence) {
        leftButton.setText(charSequence);
        return this;
    }

    /**
     * The string goes to Color.parseColor, which throws IllegalArgumentException on a format it
     * does not recognise.
     */
    public TwoButtonDialog setCancelTextColor(@Size(min = 1) String cancelColor) {
        leftButton.setTextColor(Color.parseColor(cancelColor));
        return this;
    }

    public TwoButtonDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public TwoButtonDialog setMessageColor(@Size(min = 1) String messageColor) {
        messageView.setTextColor(Color.parseColor(messageColor));
        return this;
    }


}
