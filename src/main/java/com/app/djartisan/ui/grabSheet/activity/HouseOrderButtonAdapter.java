/*
 * Lists an order's extra buttons in a popup built by OptionPopup. Picking one hands the order and
 * the button's code to HouseOrderDetailsActivity.onActionClick, the same entry point the order's
 * own buttons use.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.ui.grabSheet.widget.OptionPopup;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;

import java.util.List;

/**
 * The order's "更多" actions in a popup under the button; a chosen one runs like the order's own
 * buttons.
 */
class HouseOrderButtonAdapter extends OptionPopup<ButtonBean> {

    private final HouseOrderDetailsActivity outer;
    private final HouseOrderListBean order;

    /**
     * The order is captured here so every item picked from this popup acts on that order.
     */
    HouseOrderButtonAdapter(HouseOrderDetailsActivity outer, Activity activity, List<ButtonBean> buttons, View anchor,
                            int width, int height, int left, HouseOrderListBean order) {
        super(activity, buttons, anchor, width, height, left);
        this.outer = outer;
        this.order = order;
    }

    @Override
    protected void bindItem(ButtonBean item, ImageView icon, TextView label, int position) {
        // Button entries have no icon, so the icon view is hidden and only the name shows.
        icon.setVisibility(View.GONE);
        label.setText(item.getButtonName());
    }

    @Override
    protected void onItemSelected(ButtonBean item, int position) {
        // Only the button code is forwarded; onActionClick decides what the code does.
        outer.onActionClick(order, item.getButtonCode());
    }
}
