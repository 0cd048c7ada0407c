/*
 * Shows a single non-cyclic wheel of items in a bottom dialog and reports the chosen item through
 * onConfirm. The constructor replaces the layout's content with one WheelView and fills it through
 * WheelItemAdapter, whose labels come from the subclass's getItemText. The wheel starts at the
 * middle item, and the confirm button maps the wheel's index back into the same list.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.widget.wheelview.WheelView;
import com.soltatro.library.widget.wheelview.adapters.AbstractWheelTextAdapter;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleWheelDialog<T> {
    private final RKDialog dialog;

    @SuppressLint("HandlerLeak")
    protected SingleWheelDialog(Activity context, String title, List<T> list) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        LinearLayout llContent = (AutoLinearLayout)dialogView.findViewById(R.id.addlyout);
        LinearLayout.LayoutParams paramsFL = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsFL.weight = 1;
        // The layout's own children are removed so the wheel is its only child; weight 1 with
        // MATCH_PARENT lets it fill the row.
        llContent.removeAllViews();
        final WheelView wheelView = new WheelView(context);
        wheelView.setLayoutParams(paramsFL);
        llContent.addView(wheelView);
        TextView cancel = dialogView.findViewById(R.id.but1);
        TextView confirm = dialogView.findViewById(R.id.but2);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(R.color.white).setRroundCorner(0))
                .setBottomDisplay(true)
                .setCustomView(dialogView)
                .build();
        wheelView.setCyclic(false);
        WheelItemAdapter adapter = new WheelItemAdapter(context, wheelView);
        wheelView.setViewAdapter(adapter);
        adapter.setItems(list);
        // Middle start: 7 items give index 3, and 6 items also give index 3.
        wheelView.setCurrentItem(adapter.getItemsCount()/2, true);
        cancel.setText("取消");
        // Cancel closes the dialog without calling onConfirm; presses rejected by
        // ClickUtil.canClick are ignored.
        cancel.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });
        confirm.setText("完成");
        confirm.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The adapter shows this same list, so the wheel index maps straight to the chosen
            // element.
            onConfirm(list.get(wheelView.getCurrentItem()));
            dialog.dismiss();
        });
    }

    public void show(){
        // The window background is set on every call, before the dialog is displayed.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
    }

    protected abstract void onConfirm(T selected);

    protected abstract String getItemText(T item);

    /**
     * An inner class, so item labels can come from the outer getItemText.
     */
    private class WheelItemAdapter extends AbstractWheelTextAdapter {
        private List<T> items;
        private final WheelView wheelView;

        WheelItemAdapter(Activity context, WheelView wheelView) {
            super(context);
            this.context = context;
            this.wheelView=wheelView;
            items = new ArrayList<>();
        }

        /**
         * Keeps the list by reference and, unlike the cascade adapter, leaves the wheel's index
         * unchanged.
         */
        public void setItems(List<T> items) {
            this.items = items;
            //重新设置适配器以刷新 WheelView
            wheelView.setViewAdapter(this);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return SingleWheelDialog.this.getItemText(items.get(index));
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }
}
