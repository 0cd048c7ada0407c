/*
 * Bottom dialog that lists one tappable text row per item under an optional title, with a separate
 * button that only dismisses. The shorter constructors all funnel into the seven-argument one,
 * defaulting missing colors to 0, missing button text to empty and the dismiss listener to null.
 * Rows are built in a loop with divider views between them. The subclass supplies each row's text
 * and receives the tapped item and its index through onItemSelected.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;

import java.util.List;

public abstract class SelectButtonDialog<T> {
    /**
     * Assigned after the rows are built; the row listeners read it only when tapped, by which time
     * it is set.
     */
    private RKDialog dialog;

    @SuppressLint("HandlerLeak")
    protected SelectButtonDialog(Activity mActivity, String message,
                                 List<T> list) {
        this(mActivity, message, list, 0, 0);
    }

    @SuppressLint("HandlerLeak")
    protected SelectButtonDialog(Activity mActivity, String message, List<T> list, String butText) {
        this(mActivity, message, list, 0, 0, butText);
    }

    protected SelectButtonDialog(Activity mActivity, String message, List<T> list, int msgColor, int cancelColor) {
        this(mActivity, message, list, msgColor, cancelColor, "");
    }

    protected SelectButtonDialog(Activity mActivity, String message, List<T> list, int msgColor, int cancelColor, String butText) {
        this(mActivity, message, list, msgColor, cancelColor, butText, null);
    }

    protected SelectButtonDialog(Activity activity, String message, List<T> list, int msgColor, int cancelColor, String butText, DialogInterface.OnDismissListener onDismissListener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_button, null);
        TextView dialog_title = contentView.findViewById(R.id.dialog_title);
        LinearLayout layout = (AutoLinearLayout) contentView.findViewById(R.id.addlyout);
        TextView but = contentView.findViewById(R.id.but);
        but.setText(butText);
        // A color of 0 means unset: the button keeps its layout color and the rows fall back to
        // colorAccent.
        if (cancelColor != 0) {
            but.setTextColor(cancelColor);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog_title.setVisibility(View.VISIBLE);
            dialog_title.setText(message);
        } else {
            dialog_title.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AutoUtils.getPercentHeightSize(100));

        LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AutoUtils.getPercentHeightSize(2));
        // Clears the container so it holds only the generated dividers and rows.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A divider comes before every row except the first when there is no title; e.g. three
            // items give two dividers without a title and three with one.
            if (i != 0 || !TextUtils.isEmpty(message)) {
                View view = new View(activity);
                view.setLayoutParams(view_params);
                view.setBackgroundColor(Color.parseColor(""));
                layout.addView(view);
            }
            TextView button = new TextView(activity);
            button.setLayoutParams(params);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.rk_choice_item_bg);
            button.setTextColor(msgColor != 0 ? msgColor : (ContextCompat.getColor(activity, R.color.colorAccent)));
            // Row height is 100 percent-height units and text size is 40 percent-width units in
            // pixels, both through AutoUtils.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(40));
            // getItemText runs inside this constructor, before a subclass's own field initializers
            // have run, so it should rely only on the item.
            button.setText(this.getItemText(list.get(i)));
            final int position = i;
            button.setOnClickListener(v -> {
                // Rows act only when ClickUtil.isFastClick returns true; the chosen item is
                // reported before the dialog is dismissed.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                SelectButtonDialog.this.onItemSelected(list.get(position), position);
                dialog.dismiss();
            });
            layout.addView(button);
        }
        this.dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                        .setRroundCorner(0))
                .setBottomDisplay(true).setOnDismissListener(onDismissListener)
                .setCustomView(contentView).build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);

        but.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    protected abstract String getItemText(T t);

    protected abstract void onItemSelected(T t, int index);
}
