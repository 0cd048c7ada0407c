/*
 * Shows a dialog that cannot be cancelled, with a text field for a receipt code and two buttons.
 * The first button only closes the dialog. The second hides the keyboard and passes the EditText
 * to the caller's listener as the clicked view, so the caller can read the code, then closes the
 * dialog. Both buttons ignore clicks that ClickUtil.isValidClick rejects.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.djartisan.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;
import app.util.KeyboardUtils;

/**
 * 确认收货码弹窗
 */
@SuppressLint("HandlerLeak")
public class ReceiveCodeDialog {

    @SuppressLint("SetTextI18n")
    public static void show(Activity activity, View.OnClickListener listener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_receive_code, null);

        EditText edit = contentView.findViewById(R.id.edit);
        TextView but1 = contentView.findViewById(R.id.but1);
        TextView but2 = contentView.findViewById(R.id.but2);
        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(false)
                .setCustomView(contentView)
                .show();
        but1.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            dialog.dismiss();
        });

        but2.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            KeyboardUtils.hideSoftInput(edit);
            if (listener != null) {
                // The listener runs before dismiss, so it still sees the field's text. A null
                // listener just closes the dialog.
                listener.onClick(edit);
            }
            dialog.dismiss();
        });
    }
}
