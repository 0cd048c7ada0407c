/*
 * Lays out goods tabs inside a FlowLayout, highlights the chosen one and moves the selection on
 * automatically every five seconds. setTabs builds one TabViewHolder per item. selectTab then
 * writes the select flag into every item, rebinds each holder, passes the chosen tab's subtitle to
 * the subclass's showSubtitle and posts a delayed message whose handler calls selectTab with the
 * next index. The rotation covers only the tabs on the first FlowLayout row and goes back to tab 0
 * past them. It halts once the Activity is finishing or destroyed.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.GoodsTabItemBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 切换
 */
public abstract class GoodsTabSwitcher {
    private final FlowLayout flowLayout;
    private final List<TabViewHolder> tabViews;
    private final Activity activity;
    /**
     * Drawable for the selected tab's background: bg_tabs_buy when alone is 1, bg_tabs when alone
     * is 0, and left at 0 for any other value.
     */
    private int tabBackgroundRes;

    public GoodsTabSwitcher(Activity activity, FlowLayout flowLayout) {
        this(activity, flowLayout, 0);
    }

    public GoodsTabSwitcher(Activity activity, FlowLayout flowLayout, int alone) {
        this.flowLayout = flowLayout;
        this.activity = activity;
        this.tabViews = new ArrayList<>();
        if (alone == 1) {
            tabBackgroundRes = R.drawable.bg_tabs_buy;
        }
        if (alone == 0) {
            tabBackgroundRes = R.drawable.bg_tabs;
        }
    }

    private List<GoodsTabItemBean> tabItems;

    /**
     * The list is stored even when empty or null, but the method then returns early and the old
     * tab views stay. Three or fewer tabs each get a right margin of 48 design units, converted by
     * AutoUtils to screen width; four or more get no margin. No tab is selected here, so the
     * highlight and the rotation start only with a call to selectTab.
     */
    public void setTabs(List<GoodsTabItemBean> items) {
        tabItems = items;
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        flowLayout.removeAllViews();
        tabViews.clear();
        int margin = items.size() <= 3 ? 48 : 0;
        for (int i = 0; i < items.size(); i++) {
            TabViewHolder viewHolder = new TabViewHolder();
            final int index = i;
            View tabView = viewHolder.createView(activity, index, margin);
            viewHolder.bindTab(items.get(i));
            flowLayout.addView(tabView);
            tabViews.add(viewHolder);
        }
    }

    public void onTabClick(int index) {
        selectTab(index);
    }

    public void selectTab(int index) {
        if (CollectionUtils.isEmpty(tabItems) || CollectionUtils.isEmpty(tabViews)) {
            return;
        }
        // Sets every item's select flag so that only index is true, then rebinds each holder.
        // tabViews is indexed in step with tabItems because setTabs builds one holder per item, in
        // the same order.
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelect(i == index);
            tabViews.get(i).bindTab(tabItems.get(i));
        }
        if (index < tabItems.size()) {
            showSubtitle(tabItems.get(index).getSubtitle());
        }
        // A single tab has nothing to rotate to, so no message is posted.
        if (tabViews.size() == 1) {
            return;
        }
        // rowCount is the first entry of getChildNumForRow, the tab count of the first row, or 0
        // when that list is empty, in which case no wrap happens. Example: the first row holds 4
        // tabs; after tab 3 the timer posts 4, and since 4 >= 4 the call restarts at selectTab(0).
        int rowCount = 0;
        if (flowLayout.getChildNumForRow().size() > 0) {
            rowCount = flowLayout.getChildNumForRow().get(0);
        }
        // 超出第一行时回到第一个 Tab
        if (rowCount > 0 && index >= rowCount) {
            selectTab(0);
            return;
        }
        // 5 秒后自动切换到下一个 Tab
        int nextIndex = index + 1;
        // Removing any pending message first keeps a single timer running. A click therefore
        // restarts the five-second wait instead of starting a second chain.
        handler.removeMessages(1);
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = nextIndex;
        handler.sendMessageDelayed(msg, 5000);
    }

    protected abstract void showSubtitle(String text);

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @SuppressLint("CheckResult")
        public void handleMessage(Message msg) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            try {
                selectTab(msg.arg1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private class TabViewHolder {
        private AutoLinearLayout tabLayout;
        private ImageView tabIcon;
        private TextView tabName;
        private ImageView tabDown;

        /**
         * Inflating with flowLayout as the parent but without attaching lets setTabs add the view
         * itself. The click listener reselects the tab at the index it was built with.
         */
        public View createView(Context context, int index, int marginRight) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_tab, flowLayout, false);
            tabLayout = convertView.findViewById(R.id.tab_layout);
            tabIcon = convertView.findViewById(R.id.tab_icon);
            tabName = convertView.findViewById(R.id.tab_name);
            tabDown = convertView.findViewById(R.id.tab_down);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            if (marginRight <= 0) {
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.rightMargin = AutoUtils.getPercentWidthSize(marginRight);
            }
            tabLayout.setLayoutParams(layoutParams);
            tabLayout.setOnClickListener(v -> selectTab(index));
            return convertView;
        }

        /**
         * A selected tab uses tabBackgroundRes, the checked icon, white text and a visible down
         * arrow. An unselected tab uses a white background, the default icon, dark grey text and
         * an INVISIBLE arrow that still takes up its space. A missing icon bean loads an empty
         * URL.
         */
        private void bindTab(GoodsTabItemBean tab) {
            tabName.setText(tab.getTitle());
            if (tab.isSelect()) {
                tabLayout.setBackgroundResource(tabBackgroundRes);
                ImageLoadUtils.loadImage(tabIcon, tab.getCheckedIcon() != null ? tab.getCheckedIcon().getObjectUrl() : "");
                tabName.setTextColor(Color.WHITE);
                tabDown.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setBackgroundColor(Color.WHITE);
                ImageLoadUtils.loadImage(tabIcon, tab.getDefIcon() != null ? tab.getDefIcon().getObjectUrl() : "");
                tabName.setTextColor(Color.parseColor("#333333"));
                tabDown.setVisibility(View.INVISIBLE);
            }
        }
    }
}
