/*
 * Shows a full-screen guide overlay with one image placed against a given screen point; a tap
 * anywhere on the overlay closes it. The dialog is kept in a static field so dismiss can close it
 * from other code. Each show7 call overwrites that field.
 */
package com.soltatro.library.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soltatro.library.R;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 用户引导弹框，展示图片，并设置图片位置，以达到用户引导的效果
 */
@SuppressLint("HandlerLeak")
public class UserGuideDialog {

    /**
     * Only the most recent dialog is held, so an earlier one can no longer be closed through
     * dismiss.
     */
    private static Dialog dialog;

    /**
     * 显示引导弹框
     *
     * @param activity     所在activity
     * @param guideImg     用户引导图片资源id
     * @param location     图片需要所在的位置，
     * @param screenHeight 屏幕高度
     * @param offsetX      x偏移量
     * @param offsetY      y偏移量
     */
    @SuppressLint("SetTextI18n")
    public static void show7(Activity activity, int guideImg, int location, int screenHeight, int offsetX, int offsetY, boolean showSq) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_user_guide, null);
        AutoFrameLayout layout = v.findViewById(R.id.layout);
        ImageView guideImgView = v.findViewById(R.id.guide_img);
        RKAnimationButton iKnow = v.findViewById(R.id.i_know);
        // showSq decides whether the i_know button is visible.
        if (showSq) {
            iKnow.setVisibility(View.VISIBLE);
        } else {
            iKnow.setVisibility(View.GONE);
        }
        // A width of -1 is MATCH_PARENT, and the height is the full screen height, so the overlay
        // covers the screen.
        layout.setLayoutParams(new AutoLinearLayout.LayoutParams(-1, RKWindowUtil.getScreenHeight(activity)));
        // The image size comes from the design widths 420 and 292, scaled by AutoUtils for this
        // screen.
        int w = AutoUtils.getPercentWidthSize(420);
        int h = AutoUtils.getPercentWidthSize(292);
        AutoFrameLayout.LayoutParams layoutParams = new AutoFrameLayout.LayoutParams(w, h);
        // These margins place the image's bottom-right corner at the target point. For example,
        // location 600, w 300 and offsetX 20 give a leftMargin of 320, putting the right edge at
        // 620. topMargin likewise puts the bottom edge at screenHeight + offsetY, shifted up by
        // the status bar height.
        layoutParams.leftMargin = location - w + offsetX;
        layoutParams.topMargin = screenHeight - h + offsetY - RKWindowUtil.getStatusBarHeight(activity);
        guideImgView.setLayoutParams(layoutParams);
        guideImgView.setImageResource(guideImg);
        // The one-element array lets the click lambda reach a dialog that is created later. It is
        // filled only after show returns, so a tap before then does nothing.
        final Dialog[] shown = new Dialog[1];
        layout.setOnClickListener(v1 -> {
            if (shown[0] != null) {
                shown[0].dismiss();
            }
        });
        // The builder's show both builds and displays the dialog, and it is configured with
        // setCancelable(false).
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setCancelable(false).setBottomDisplay((true))
                .setCustomView(v)
                .show();
        shown[0] = dialog;
    }

    /**
     * 关闭用户引导弹框
     */
    public static void dismiss() {
        // Does nothing if no guide has been shown yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
