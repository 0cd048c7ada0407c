/*
 * Base class for a reason-entry dialog. Constructing an instance inflates the layout and
 * immediately shows a non-cancelable dialog, and subclasses supply onSubmit to read the text
 * field. Cancel dismisses, while submit hides the keyboard and passes the EditText to onSubmit
 * without closing. The dialog therefore stays open after submit until dismiss is called. Both
 * buttons drop clicks that ClickUtil.isValidClick rejects.
 */
package com.soltatro.library.dialog.reason;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;
import app.util.KeyboardUtils;

/**
 * 提交理由 弹窗
 */
@SuppressLint("HandlerLeak")
public abstract class SubmitReasonDialog {
    /**
     * Assigned in the constructor from show(); dismiss() null-checks it before use.
     */
    private RKDialog dialog;

    /**
     * 创建并显示提交理由弹窗
     */
    @SuppressLint("SetTextI18n")
    public SubmitReasonDialog(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_submit_reason, null);
        EditText edit = inflate.findViewById(R.id.edit);
        TextView but1 = inflate.findViewById(R.id.but1);
        TextView but2 = inflate.findViewById(R.id.but2);
        dialog = new RKDialog.Builder(activity).addProfile(
                new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
        )
                .setAllowPopAoftKey(true)
                .setCancelable(false)
                .setCustomView(inflate)
                .show();
        but1.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            dismiss();
        });
        // Submit does not dismiss, which lets a subclass validate the text and keep the dialog
        // open on bad input.
        but2.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // The keyboard is hidden before onSubmit runs, so it is already closed if the subclass
            // dismisses right away.
            KeyboardUtils.hideKeyboard((View) edit);
            onSubmit(edit);

        });


    }

    /**
     * Receives the live EditText rather than its text, so the subclass reads and validates the
     * content itself.
     */
    protected abstract void onSubmit(EditText editText);


    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }


}
