/*
 * Shows a small centred overlay with a brightness percentage and bar during a brightness gesture.
 * The constructor builds the window once, setBrightness shows it on first use and refreshes it on
 * every call, and hide dismisses it until the next setBrightness call.
 */
package com.app.djartisan.ui.skill.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.djartisan.R;

public class BrightnessDialog {
    private TextView brightnessText;
    private ProgressBar brightnessBar;
    private Dialog dialog;

    public BrightnessDialog(Context context) {
        View localView = LayoutInflater.from(context).inflate(R.layout.jc_dialog_brightness, null);
        this.brightnessText = ((TextView) localView.findViewById(R.id.tv_brightness));
        this.brightnessBar = ((ProgressBar) localView.findViewById(R.id.brightness_progressbar));
        this.dialog = new Dialog(context, R.style.RKAnimationDialogStyle);
        this.dialog.setContentView(localView);
        Window window = this.dialog.getWindow();
        if (window != null) {
            // Flags 8, 32 and 16 are FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCH_MODAL and
            // FLAG_NOT_TOUCHABLE, so the overlay takes no focus and no touches, and the swipe
            // keeps reaching the view beneath it.
            window.addFlags(8);
            window.addFlags(32);
            window.addFlags(16);
            // -2 is WRAP_CONTENT for both width and height, and gravity 17 below is
            // Gravity.CENTER.
            window.setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.gravity = 17;
            window.setAttributes(localLayoutParams);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void setBrightness(int newBrightness) {
        if (this.dialog == null) {
            return;
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        // Out-of-range input is clamped before display, so 130 shows "100%" with a full bar and -4
        // shows "0%".
        if (newBrightness > 100) {
            newBrightness = 100;
        } else if (newBrightness < 0) {
            newBrightness = 0;
        }
        this.brightnessText.setText(newBrightness + "%");
        this.brightnessBar.setProgress(newBrightness);
    }

    public void hide() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
