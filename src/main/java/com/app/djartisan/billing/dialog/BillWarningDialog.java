/*
 * Warns about a bill before it is sent and offers three exits: go back and change quantities, send
 * anyway, or close. The dialog is built once in the constructor with a transparent background and
 * cannot be cancelled, so one of the three buttons must be pressed. Subclasses decide what sending
 * does by implementing onSend.
 */
package com.app.djartisan.billing.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogBillWarningBinding;
import com.app.djartisan.ui.billing431.activity.Bill431ConfirmActivity;
import com.app.djartisan.ui.billing431.activity.Bill431SearchActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

public abstract class BillWarningDialog {

    private final RKDialog dialog;

    public BillWarningDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bill_warning, null);
        DialogBillWarningBinding binding = DialogBillWarningBinding.bind(view);

        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setCancelable(false)
                .setCustomView(view)
                .build();

        // Going back to change quantities closes both the confirm and search bill activities and
        // posts an EventBus message built from code 4456, which subscribers use to react to the
        // change.
        binding.modifyNum.setOnClickListener(view1 -> {
            dialog.dismiss();
            // Hides any loading dialog still shown from the caller's request, since the send is
            // abandoned.
            LoadingDialog.hideLoading();
            RKAppManager.getAppManager().finishActivity(Bill431ConfirmActivity.class);
            RKAppManager.getAppManager().finishActivity(Bill431SearchActivity.class);
            EventBus.getDefault().post(MessageFactory.create(4456));
        });

        binding.toSend.setOnClickListener(view1 -> {
            // Dismisses before calling onSend so the subclass's work runs with the warning already
            // gone.
            dialog.dismiss();
            onSend();
        });

        binding.imgClose.setOnClickListener(view1 -> {
            // Closing only hides the loading state and the dialog, and leaves the open activities
            // as they are.
            LoadingDialog.hideLoading();
            dialog.dismiss();
        });


    }

    /**
     * Called only from the send button, after the dialog has been dismissed.
     */
    public abstract void onSend();

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
