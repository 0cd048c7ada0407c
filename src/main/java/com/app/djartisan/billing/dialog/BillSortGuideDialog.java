/*
 * Shows a guide overlay that cannot be cancelled and covers the whole screen in a transparent
 * style. The two height arguments size a top spacer and a centre block, so the guide lines up with
 * content on the screen below it. Only the supplied click listener on the root layout moves the
 * user on, and the caller closes the overlay through dismiss.
 */
package com.app.djartisan.billing.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogBillSortGuideBinding;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;

@SuppressLint("HandlerLeak")
public class BillSortGuideDialog {
    private Dialog dialog;

    @SuppressLint("")
    public void show(Activity activity, int normalHeight, int fitHeight, View.OnClickListener mOnClickListener) {
        DialogBillSortGuideBinding binding = DialogBillSortGuideBinding.inflate(LayoutInflater.from(activity));
        // Uses AutoLinearLayout params with full width and the caller's pixel height, which fixes
        // how far down the centre block starts.
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(MATCH_PARENT, normalHeight);
        binding.viewTop.setLayoutParams(layoutParams);
        AutoLinearLayout.LayoutParams layoutParams2 = new AutoLinearLayout.LayoutParams(MATCH_PARENT, fitHeight);
        binding.viewCenter.setLayoutParams(layoutParams2);
        binding.layout.setOnClickListener(mOnClickListener);
        dialog = new Dialog(activity, R.style.custom_transparent_dialog);
        // Back presses and outside taps are ignored, so only the click listener can end the guide.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot(),
                new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        dialog.show();

        // The window is resized after show() to the full screen width and height, overriding the
        // size the dialog style gives it.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams1 = window.getAttributes();
            layoutParams1.width = RKWindowUtil.getScreenWidth(activity);
            layoutParams1.height = RKWindowUtil.getScreenHeight(activity);
            window.setAttributes(layoutParams1);
        }
    }

    /**
     * The null check makes dismiss a no-op when show has not been called yet.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
