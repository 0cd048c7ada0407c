/*
 * Builds a bottom-anchored dialog with rounded top corners from a view binding when the object is
 * created, and shows it on request. The close and done views both simply dismiss it.
 */
package com.app.djartisan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.app.djartisan.databinding.DialogFrozenMoneyBinding;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

public class FrozenMoneyDialog {
    private final Dialog dialog;

    public FrozenMoneyDialog(Activity activity) {
        DialogFrozenMoneyBinding vb = DialogFrozenMoneyBinding.inflate(LayoutInflater.from(activity));
        // The dialog is built on the application delegate rather than on the activity passed in.
        // The activity is used only to get a LayoutInflater.
        dialog= new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(0xada677)
                        .setStrokeWidth(0)
                        .setRoundCornerTopLeft(36)
                        .setRoundCornerTopRight(36)
                )
                .setCustomView(vb.getRoot())
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();
        // A white window background is set after build(), so the window exists when getWindow() is
        // called.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);

        vb.close.setOnClickListener((view) -> dialog.dismiss());
        vb.done.setOnClickListener((view) -> dialog.dismiss());
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
