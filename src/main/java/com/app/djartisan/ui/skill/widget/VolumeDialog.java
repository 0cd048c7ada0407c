/*
 * Centred overlay that shows the volume level during a volume swipe as an icon, a percentage and a
 * bar. setVolume shows the window if needed and refreshes it on every call, and hide dismisses it.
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

public class VolumeDialog {
    private ImageView volumeImage;
    private TextView volumeText;
    private ProgressBar volumeBar;
    private Dialog dialog;

    public VolumeDialog(Context context) {
        View localView = LayoutInflater.from(context).inflate(R.layout.jc_dialog_volume, null);
        this.volumeImage = ((ImageView) localView.findViewById(R.id.volume_image_tip));
        this.volumeText = ((TextView) localView.findViewById(R.id.tv_volume));
        this.volumeBar = ((ProgressBar) localView.findViewById(R.id.volume_progressbar));
        this.dialog = new Dialog(context, R.style.RKAnimationDialogStyle);
        this.dialog.setContentView(localView);
        Window window = this.dialog.getWindow();
        if (window != null) {
            // Flags 8, 32 and 16 are FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCH_MODAL and
            // FLAG_NOT_TOUCHABLE, and the layout wraps content with gravity 17, Gravity.CENTER.
            // The overlay never takes the swipe from the view beneath.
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
    public void setVolume(int newVolume) {
        if (this.dialog == null) {
            return;
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }

        // The icon is chosen from the raw value before clamping. For example, -5 gives the
        // jc_close_volume icon and "0%", and 150 gives jc_add_volume and "100%".
        if (newVolume <= 0) {
            this.volumeImage.setImageResource(R.drawable.jc_close_volume);
        } else {
            this.volumeImage.setImageResource(R.drawable.jc_add_volume);
        }

        if (newVolume > 100) {
            newVolume = 100;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        this.volumeText.setText(newVolume + "%");
        this.volumeBar.setProgress(newVolume);
    }

    public void hide() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
