/*
 * Shows a bottom dialog with one wheel per level of a nested SelectDataBean tree, where each wheel
 * lists the children of the item selected in the wheel to its left. The constructor builds the
 * first wheel, and addWheel recurses, adding a wheel while the selected item has children. Wheels
 * are created only there, so later scrolling refills existing wheels but never adds or removes
 * one. Adapters are kept by level in a shared map that the scroll handlers and the confirm button
 * both read, and the confirm button hands the chosen items to the subclass as a JSON array string.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.network.bean.common.SelectDataBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.wheelview.OnWheelScrollListener;
import com.soltatro.library.widget.wheelview.WheelView;
import com.soltatro.library.widget.wheelview.adapters.AbstractWheelTextAdapter;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CascadePickerDialog {

    /**
     * Built once in the constructor; show displays it and both buttons dismiss it.
     */
    private final RKDialog dialog;

    /**
     * One past the deepest level addWheel reached; the confirm loop walks levels 0 to levelCount -
     * 1.
     */
    private int levelCount = 0;
    /**
     * Adapter per level, keyed from 0 for the leftmost wheel; a level has no entry when its wheel
     * got no items.
     */
    private final Map<Integer, CascadeWheelAdapter> adapters = new HashMap<>();


    @SuppressLint({"HandlerLeak", "UseSparseArrays"})
    protected CascadePickerDialog(Activity context, String title, List<SelectDataBean.DatasBean> list) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        AutoLinearLayout linearLayout = dialogView.findViewById(R.id.addlyout);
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
        // Cancel only closes the dialog, and onSelected is not called; presses rejected by
        // ClickUtil.canClick are ignored.
        cancel.setText("取消");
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
            // Builds one {"id", "name"} object per populated level in level order, so three wheels
            // give up to three objects, leftmost first.
            JSONArray jsonArray = new JSONArray();
            // Levels with no adapter or no items are skipped, so the array can hold fewer entries
            // than levelCount.
            for (int i = 0; i < levelCount; i++) {
                JSONObject jsonObject = new JSONObject();
                CascadeWheelAdapter adapter = adapters.get(i);
                if (adapter != null && adapter.getItemsCount() > 0) {
                    SelectDataBean.DatasBean item = adapter.getSelectedItem();
                    try {
                        jsonObject.put("id", item.getId());
                        jsonObject.put("name", item.getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
            // The callback runs before the dialog is dismissed.
            onSelected(jsonArray.toString());
            dialog.dismiss();
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight=1;
        // Clears the layout's own children so only the generated wheels remain.
        linearLayout.removeAllViews();
        // Level 0 takes the caller's list; each deeper level takes its items from the selection in
        // the level above.
        addWheel(context, linearLayout, layoutParams, list, 0);
        Window window = dialog.getWindow();
        if (window!=null) {
            window.setBackgroundDrawableResource(android.R.color.white);
        }
    }

    public void show(){
        dialog.show();
    }

    /**
     * With itemList null, the items come from the selected item of level - 1. If that level has no
     * adapter, or its selection has no children, the method returns before the wheel is registered
     * or added to the layout, and recursion stops.
     */
    private void addWheel(Activity context, AutoLinearLayout linearLayout, LinearLayout.LayoutParams layoutParams,
                          List<SelectDataBean.DatasBean> itemList, int level) {
        // Set before the early returns below, so levelCount can include a level that ends without
        // an adapter; the confirm loop skips it.
        this.levelCount = level + 1;
        WheelView wheelView = new WheelView(context);
        // The wheel's view id is its level number.
        wheelView.setId(level);
        wheelView.setLayoutParams(layoutParams);
        wheelView.setCyclic(false);
        CascadeWheelAdapter adapter = new CascadeWheelAdapter(context, wheelView);
        wheelView.setViewAdapter(adapter);
        if (itemList != null) {
            adapter.setItems(itemList);
        } else {
            CascadeWheelAdapter preAdapter = adapters.get(level - 1);
            if (preAdapter == null) {
                return;
            }
            SelectDataBean.DatasBean preItem = preAdapter.getSelectedItem();
            if (preItem.getDatas() != null && preItem.getDatas().size() > 0) {
                adapter.setItems(preItem.getDatas());
            } else {
                return;
            }
        }
        // Registered only after items were set, so the handler loop and the confirm button see
        // only populated levels.
        adapters.put(level, adapter);
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Walks down while a deeper adapter exists, giving each child the children of its
                // parent's current selection. Because setItems may clamp the child's index, the
                // next step reads that updated selection. For example, scrolling level 0 refills
                // level 1, and then level 2 is refilled from level 1's new item.
                for (int i = level; adapters.get(i + 1) != null; i++) {
                    CascadeWheelAdapter childAdapter = adapters.get(i + 1);
                    SelectDataBean.DatasBean selectedItem = adapters.get(i).getSelectedItem();
                    // If the new selection has no children, the child wheel is emptied.
                    if (selectedItem.getDatas() != null && selectedItem.getDatas().size() > 0) {
                        childAdapter.setItems(selectedItem.getDatas());
                    } else {
                        childAdapter.setItems(new ArrayList<>());
                    }
                }
            }
        };
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Each scroll start cancels the pending refresh; a new one is sent when the scroll
                // finishes, so the refresh uses the final selection.
                handler.removeMessages(1);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Drops any refresh still queued, so only one runs per settled scroll.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
        });
        // Starts at the middle item: 5 items give index 2, 4 items also give index 2, and an empty
        // list gives 0.
        wheelView.setCurrentItem(adapter.getItemsCount()/2, true);

        linearLayout.addView(wheelView);
        // Read after setCurrentItem, so recursion follows the middle item's branch.
        SelectDataBean.DatasBean selectedItem = adapter.getSelectedItem();
        if (selectedItem.getDatas() != null && selectedItem.getDatas().size() > 0) {
            addWheel(context, linearLayout, layoutParams, null, level + 1);
        }
    }

    /**
     * Text adapter over one level's items; it keeps its WheelView so it can refresh and re-clamp
     * the wheel when the items change.
     */
    private static class CascadeWheelAdapter extends AbstractWheelTextAdapter {
        private List<SelectDataBean.DatasBean> items;
        private WheelView wheelView;

        CascadeWheelAdapter(Activity context, WheelView wheelView) {
            super(context);
            this.wheelView=wheelView;
            items = new ArrayList<>();
        }

        /**
         * Keeps the given list by reference. If the wheel's index is past the end of the new list,
         * it moves to the last item; for example, index 4 with 3 items becomes 2.
         */
        public void setItems(List<SelectDataBean.DatasBean> items) {
            this.items = items;
            //重新设置适配器以刷新 WheelView
            wheelView.setViewAdapter(this);
            if (wheelView.getCurrentItem()>=items.size()){
                wheelView.setCurrentItem(items.size()-1,true);
            }
        }

        /**
         * Returns a newly constructed DatasBean, rather than null, when the list is null or the
         * index is out of range.
         */
        public SelectDataBean.DatasBean getSelectedItem() {
            if (items != null && wheelView.getCurrentItem() < items.size()) {
                return items.get(wheelView.getCurrentItem());
            } else {
                return new SelectDataBean.DatasBean();
            }
        }
        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index).getName();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

    /**
     * Receives the JSON array string built by the confirm button.
     */
    protected abstract void onSelected(String selected);
}
