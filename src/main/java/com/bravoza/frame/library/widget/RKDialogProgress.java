/*
 * Keeps one horizontal ProgressBar ranging from 0 to 100 and wraps it with a text line when
 * RKDialog.Builder.build() calls getView. build() also sets the dialog's show listener to call
 * onShow, which hands the dialog and the bar to the user's listener so it can update progress
 * while the dialog is open. Calling setProgress before showing sets the starting value; 40 fills
 * 40% of the bar.
 */
package com.bravoza.frame.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Progress part of an RKDialog: a text over a progress bar that the show listener drives. */
public class RKDialogProgress {

    public enum ProgressType {
        PROGRESS
    }

    private final Context context;
    private final ProgressBar progressBar;
    private CharSequence text;
    private RKDialogProfile profile;
    private RKDialogListener.OnProgressShowListener onShowListener;

    public RKDialogProgress(Context context, ProgressType type) {
        this.context = context;
        // The horizontal style gives a determinate bar rather than the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
    }

    public RKDialogProgress setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public RKDialogProgress setProgress(int progress) {
        progressBar.setProgress(progress);
        return this;
    }

    public RKDialogProgress setProfile(RKDialogProfile profile) {
        this.profile = profile;
        return this;
    }

    public RKDialogProgress setOnShowListener(RKDialogListener.OnProgressShowListener listener) {
        onShowListener = listener;
        return this;
    }

    LinearLayout getView() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad / 2, pad, pad);
        TextView textView = new TextView(context);
        textView.setText(text);
        if (profile != null) {
            profile.setTextProfile(context, textView);
            // The profile's text settings go to the label, and its accent tints the filled part of
            // the bar.
            progressBar.setProgressTintList(ColorStateList.valueOf(profile.getItemColor(context, 0xFFF57341)));
        }
        layout.addView(textView);
        // The bar is a single instance and is added only while it has no parent; a bar already in
        // a layout stays there.
        if (progressBar.getParent() == null) layout.addView(progressBar);
        return layout;
    }

    void onShow(RKDialog dialog) {
        if (onShowListener != null) onShowListener.onShow(dialog, progressBar);
    }
}
