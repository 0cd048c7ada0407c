/*
 * Abstract bottom sheet that offers to take a new video or pick an existing one, plus a cancel
 * button. Each shorter constructor passes "" for the missing texts down to the five-argument one,
 * and an empty or null text keeps the layout's default wording. Subclasses supply onTakePhoto and
 * onSelectPhoto and may override onCancel and onDismiss. Each button runs its hook and then
 * dismisses the sheet.
 */
package com.app.djartisan.ui.skill.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

public abstract class VideoSelectDialog {
    protected VideoSelectDialog(Activity activity) {
        this(activity, "");
    }

    protected VideoSelectDialog(Activity activity, String title) {
        this(activity, title, "");
    }

    protected VideoSelectDialog(Activity activity, String title, String hint) {
        this(activity, title, hint, "");
    }
    protected VideoSelectDialog(Activity activity, String title, String hint, String confirmTxt) {
        this(activity, title, hint, confirmTxt, "");
    }

    /**
     * Constructing an instance is enough to show the sheet. The hooks are only called from
     * listeners, never during construction.
     */
    protected VideoSelectDialog(Activity activity,String title, String hint, String confirmTxt, String cancelTxt) {

        View baseContent = LayoutInflater.from(activity).inflate(
                R.layout.dialog_select_video,null);

        TextView takePhotoTitle = baseContent.findViewById(R.id.take_photo_title);
        TextView takePhotoHint = baseContent.findViewById(R.id.take_photo_hint);
        AutoLinearLayout takePhoto = baseContent.findViewById(R.id.take_photo);
        TextView selectPhoto = baseContent.findViewById(R.id.select_photo);
        TextView cancel = baseContent.findViewById(R.id.cancel);

        // A text is applied only when it is non-empty, so the "" defaults from the shorter
        // constructors leave the layout's own text in place.
        if (!TextUtils.isEmpty(title)){
            takePhotoTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)){
            takePhotoHint.setText(hint);
        }
        if (!TextUtils.isEmpty(confirmTxt)){
            selectPhoto.setText(confirmTxt);
        }
        if (!TextUtils.isEmpty(cancelTxt)){
            cancel.setText(cancelTxt );
        }

        // The dialog is shown straight from the builder with rounded top corners of 32, and the
        // listeners below are attached to it while it is already visible.
        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(32)
                        .setRoundCornerTopLeft(32))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(baseContent)
                .show();
        // onDismiss is wired to the dialog's own dismiss listener, not to any single button.
        dialog.setOnDismissListener(dialog1 -> onDismiss());
        cancel.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            // The hook runs before dismiss, while the sheet is still open.
            onCancel();
            dialog.dismiss();
        });

        // The whole take_photo row is the tap target, not only its title text.
        takePhoto.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            onTakePhoto();
            dialog.dismiss();
        });

        selectPhoto.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            onSelectPhoto();
            dialog.dismiss();
        });
    }

    protected void onCancel(){}
    protected void onDismiss(){}
    protected abstract void onSelectPhoto();
    protected abstract void onTakePhoto();
}
