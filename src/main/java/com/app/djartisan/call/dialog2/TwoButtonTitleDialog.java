/*
 * Non-cancelable dialog with a title, a message and two buttons that shows itself as soon as it is
 * constructed. Each tap is gated by ClickUtil.canClick. The left button calls onCancel and the
 * right button calls onConfirm, and the dialog is dismissed after either.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogTwobuttoncornerTwoBinding;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

public class TwoButtonTitleDialog {

    private Activity activity;
    private RKDialog dialog;
    private TitledButtonClickListener listener;


    /**
     * The title, message and labels are applied as passed, with no null handling here.
     */
    public TwoButtonTitleDialog(@NonNull Activity activity, TitledButtonClickListener listener, String dialogTitle, String dialogMessage, String
            left, String right) {

        final DialogTwobuttoncornerTwoBinding binding = DialogTwobuttoncornerTwoBinding.inflate(activity.getLayoutInflater());
        this.activity = activity;
        dialog = new RKDialog.Builder(activity)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setCancelable(false)
                .setCustomView(binding.getRoot()).build();
        binding.dialogTitle.setText(dialogTitle);
        binding.dialogMessage.setText(dialogMessage);
        binding.leftBut.setText(left);
        binding.leftBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by ClickUtil.canClick leave the dialog open and skip the callback.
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

        // Sets the window background to white, then displays the dialog immediately from the
        // constructor.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);

        }
        dialog.show();
    }


    /**
     * onCancel has an empty default, so an implementation can override only onConfirm and the left
     * button then just closes the dialog.
     */
    public interface TitledButtonClickListener {
        void onConfirm();

        default void onCancel() {}
    }

}
