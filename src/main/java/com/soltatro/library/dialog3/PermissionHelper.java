/*
 * Shows a bottom-sheet dialog with take-photo, choose-photo and cancel options as soon as an
 * instance is constructed, and routes each choice to a subclass hook. Subclasses must implement
 * onTakePhoto and onSelectPhoto and may override onCancel and onDismiss. Every option runs its
 * hook first and then dismisses the dialog, so onDismiss follows any choice.
 */
package com.soltatro.library.dialog3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

public abstract class PermissionHelper {

    protected PermissionHelper(Activity activity) {
        this(activity,"");
    }

    protected PermissionHelper(Activity activity, String title) {
        View view = LayoutInflater.from(activity).inflate(R.layout.diaolog_take_photo, null);
        TextView cameraView = (TextView) view.findViewById(R.id.dialog_take_photo);
        TextView albumView = (TextView) view.findViewById(R.id.dialog_select_photo);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        // A non-empty title replaces the text of the choose-photo option; a null or empty title
        // keeps the layout's text.
        if(!TextUtils.isEmpty(title)){
            albumView.setText(title);
        }
        RKDialog dialog = new RKDialog
                .Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent).setRroundCorner(0))
                .setCustomView(view)
                .setBottomDisplay(true)
                .build();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
        // This also fires after any of the three options below, because each one ends with
        // dismiss().
        dialog.setOnDismissListener(dialog1 -> PermissionHelper.this.onDismiss());

        cancelView.setOnClickListener(view1 -> {
            // The click is dropped whenever ClickUtil.canClick() returns false, and then neither
            // the hook nor dismiss runs.
            if (!ClickUtil.canClick()) return;
            PermissionHelper.this.onCancel();
            dialog.dismiss();
        });

        cameraView.setOnClickListener(view12 -> {
            if (!ClickUtil.canClick()) return;
            PermissionHelper.this.onTakePhoto();
            dialog.dismiss();
        });
        albumView.setOnClickListener(view13 -> {
            if (!ClickUtil.canClick()) return;
            PermissionHelper.this.onSelectPhoto();
            dialog.dismiss();
        });
    }

    protected void onDismiss() {

    }

    protected void onCancel() {

    }

    protected abstract void onTakePhoto();

    protected abstract void onSelectPhoto();
}
