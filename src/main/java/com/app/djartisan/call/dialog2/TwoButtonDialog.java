/*
 * Confirm/cancel dialog that shows itself as soon as it is constructed. The left button goes to
 * ButtonClickListener.onCancel and the right to onConfirm, and the dialog is dismissed after
 * either callback. The two-argument constructor keeps the layout's own texts and does not gate
 * taps. The five-argument constructor sets the message and button labels and gates each tap
 * through ClickUtil.canClick.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.view.View;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogTwobuttoncornerBinding;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

public class TwoButtonDialog {

    private Activity activity;
    private RKDialog dialog;
    private ButtonClickListener listener;


    /**
     * Uses the layout's default message and labels, and has no ClickUtil gate, unlike the
     * five-argument form.
     */
    public TwoButtonDialog(Activity activity, ButtonClickListener listener) {


        final DialogTwobuttoncornerBinding binding = DialogTwobuttoncornerBinding.inflate(activity.getLayoutInflater());
        this.activity = activity;
        // Built as non-cancelable, so the two buttons are the intended way to close it.
        dialog = new RKDialog.Builder(activity)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setCancelable(false)
                .setCustomView(binding.getRoot()).build();
        binding.leftBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null listener is allowed and the dialog still closes; the callback runs before
                // dismiss.
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });
        binding.rightBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });

        // Sets the window background to white, then displays the dialog at once; there is no
        // separate show method.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);

        }
        dialog.show();
    }

    /**
     * Same dialog, but with the message and both button labels supplied by the caller.
     */
    public TwoButtonDialog(Activity activity, ButtonClickListener listener, String dialogMessage, String
            left, String right) {

        final DialogTwobuttoncornerBinding binding = DialogTwobuttoncornerBinding.inflate(activity.getLayoutInflater());
        this.activity = activity;
        dialog = new RKDialog.Builder(activity)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setCancelable(false)
                .setCustomView(binding.getRoot()).build();
        binding.dialogMessage.setText(dialogMessage);
        binding.leftBut.setText(left);
        binding.leftBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by ClickUtil.canClick do nothing, so neither the callback nor
                // dismiss runs.
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });
        binding.rightBut.setText(right);
        binding.rightBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);

        }
        dialog.show();
    }

    /**
     * Left button maps to onCancel and right button to onConfirm.
     */
    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();
    }

}
