/*
 * Callback types that RKDialog parts call with the dialog: button click and long click, a choice
 * row tap with its index, and the progress dialog being shown, with its bar.
 */
package com.bravoza.frame.library.widget;

import android.widget.ProgressBar;

import com.bravoza.frame.library.bean.Choice;

/** Callbacks of RKDialog parts. */
public class RKDialogListener {

    public interface OnClickListener {
        void onClick(RKDialog dialog, RKDialogButton button);
    }

    public interface OnLongClickListener {
        void onLongClick(RKDialog dialog, RKDialogButton button);
    }

    public interface OnSingleChoiceSelectListener {
        void onSelect(RKDialog dialog, Choice choice, int position);
    }

    public interface OnProgressShowListener {
        void onShow(RKDialog dialog, ProgressBar progress);
    }
}
