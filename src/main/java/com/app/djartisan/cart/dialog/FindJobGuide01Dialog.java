/*
 * Shows a full-width guide dialog from a static method and keeps it in a static field so that a
 * later static dismiss can close it. The same caller listener handles taps on the guide image and
 * on the whole layout. The dialog cannot be cancelled, so it closes only when the caller calls
 * dismiss.
 */
package com.app.djartisan.cart.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.app.djartisan.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 找活引导弹窗
 */
@SuppressLint("HandlerLeak")
public class FindJobGuide01Dialog {

    /**
     * Holds the most recently shown dialog; each show replaces it, so dismiss closes only the
     * latest.
     */
    private static Dialog dialog;

    // 提示框
    @SuppressLint("SetTextI18n")
    public static void show(Activity activity,View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_find_job_guide01, null);
        AutoRelativeLayout layout = view.findViewById(R.id.layout);
        ImageView img = view.findViewById(R.id.guide_img);
        // Both views share the caller's listener, so the image and the surrounding layout react
        // the same way.
        img.setOnClickListener(listener);
        layout.setOnClickListener(listener);
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(false)
                .setBottomDisplay(true)
                .setCustomView(view)
                .show();
    }

    /**
     * Does nothing if show has never been called.
     */
    public static void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
