/*
 * Two-button confirmation dialog. The second button dismisses it and then calls the subclass's
 * onConfirm; the first button only dismisses it.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

/**
 * 确认对话框
 */
@SuppressLint("InflateParams")
public abstract class ConfirmDialog {
    private final RKDialog dialog;

    public ConfirmDialog(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_am, null);
        RKAnimationButton but01 = dialogView.findViewById(R.id.but01);
        RKAnimationButton but02 = dialogView.findViewById(R.id.but02);
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setCustomView(dialogView)
                .build();
        // No ClickUtil throttle here, and no callback: it only closes the dialog.
        but01.setOnClickListener(view -> {
            dialog.dismiss();
        });
        but02.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The dialog is already closed by the time onConfirm runs.
            dialog.dismiss();
            onConfirm();
        });
    }

    /**
     * Runs only after the second button passes the ClickUtil check.
     */
    public abstract void onConfirm();

    public void show() {
        if (null != dialog)
            dialog.show();
    }
}
