/*
 * Shows a sign-in dialog that cannot be cancelled and appears as soon as the constructor runs.
 * Closing it also finishes the host activity. Its button opens CallOperateActivity for the order
 * item and leaves the dialog up.
 */
package com.app.djartisan.call.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.util.ClickUtil;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.activity.CallOperateActivity;
import com.soltatro.framework.network.bean.call.CallDetailsBean;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

/**
 * 签到单
 */
@SuppressLint("InflateParams")
public class CallSignInDialog {

    public CallSignInDialog(Activity activity, CallDetailsBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call_sign_in, null);
        ImageView cancel = view.findViewById(R.id.cancel);
        Button but = (RKAnimationButton) view.findViewById(R.id.but);
        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent))
                .setCancelable(false)
                .setCustomView(view)
                .show();
        // Clicks that ClickUtil.isClickAllowed rejects are ignored, both here and on the button.
        cancel.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            dialog.dismiss();
            // Dismissing the dialog alone would leave the host activity open, so the activity is
            // finished as well.
            activity.finish();
        });
        but.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // The dialog is not dismissed, so it is still showing if the user returns to this
            // activity.
            CallOperateActivity.start(activity, item.getGrabOrderItemId());
        });
    }

}
