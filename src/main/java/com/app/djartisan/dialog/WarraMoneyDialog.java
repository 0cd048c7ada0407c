/*
 * Creates a bottom-anchored dialog with rounded top corners from its view binding in the
 * constructor, and shows it on demand. Its close and done controls both only dismiss it.
 */
package com.app.djartisan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.app.djartisan.databinding.DialogWarraMoneyBinding;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

public class WarraMoneyDialog {
    private final Dialog dialog;

    public WarraMoneyDialog(Activity activity) {
        DialogWarraMoneyBinding vb = DialogWarraMoneyBinding.inflate(LayoutInflater.from(activity));

        // The builder gets the application delegate, not the activity parameter. The activity only
        // supplies the LayoutInflater for the binding.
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
        // getWindow() is called after build(), once the window exists, to give the dialog a white
        // background.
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
