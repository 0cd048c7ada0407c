/*
 * Centred overlay shown during a seek swipe. It prints the target time and the total time, fills a
 * bar with the target's share of the duration, and picks a forward or backward icon.
 * updateProgress shows the window if needed and refreshes it on every call, and hide dismisses it.
 */
package com.app.djartisan.ui.skill.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.djartisan.R;

public class SeekProgressDialog {
    private ProgressBar progressBar;
    private TextView currentText;
    private TextView durationText;
    private ImageView tipImage;
    private Dialog dialog;

    public SeekProgressDialog(Context context) {
        View localView = LayoutInflater.from(context).inflate(R.layout.jc_dialog_progress, null);
        this.progressBar = ((ProgressBar) localView.findViewById(R.id.duration_progressbar));
        this.currentText = ((TextView) localView.findViewById(R.id.tv_current));
        this.durationText = ((TextView) localView.findViewById(R.id.tv_duration));
        this.tipImage = ((ImageView) localView.findViewById(R.id.duration_image_tip));
        this.dialog = new Dialog(context, R.style.RKAnimationDialogStyle);
        this.dialog.setContentView(localView);
        Window window = this.dialog.getWindow();
        if (window != null) {
            // This window is set up like the brightness overlay: not focusable, not touchable,
            // wrap-content and centred, so the drag beneath it keeps receiving touches.
            window.addFlags(8);
            window.addFlags(32);
            window.addFlags(16);
            window.setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.gravity = 17;
            window.setAttributes(localLayoutParams);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void updateProgress(float percent, String current, int position, String duration, int maxDuration) {
        if (this.dialog == null) {
            return;
        }

        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        this.currentText.setText(current);
        // The duration follows a " / " separator, so a current value of "01:30" with a duration of
        // "04:00" reads as "01:30 / 04:00".
        this.durationText.setText(" / " + duration);

        // This is an integer percentage of position over maxDuration, e.g. 30000 * 100 / 120000 =
        // 25. A zero or negative maxDuration gives 0 instead of a division by zero. The product
        // uses int arithmetic, so it stays exact only while position is at most 21474836.
        this.progressBar.setProgress(maxDuration <= 0 ? 0 : position * 100 / maxDuration);

        // Only a strictly positive percent counts as forward, so 0 shows the backward icon.
        if (percent > 0.0F) {
            this.tipImage.setImageResource(R.drawable.jc_forward_icon);
        } else {
            this.tipImage.setImageResource(R.drawable.jc_backward_icon);
        }
    }

    public void hide() {
        if (this.dialog != null)
            this.dialog.dismiss();
    }
}
