/*
 * Popup listing the action buttons for one goods item. Each row shows the button name in white
 * with its icon hidden, and a click on the name hands the button code and the goods item to the
 * goods adapter's handleButtonCode.
 */
package com.app.djartisan.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.ui.grabSheet.widget.OptionPopup;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

class OrderButtonPopup extends OptionPopup<ButtonBean> {

    /**
     * Receives the button codes clicked in this popup.
     */
    final HouseOrderGoodsAdapter goodsAdapter;
    final OrderGoodsBean goods;

    OrderButtonPopup(HouseOrderGoodsAdapter goodsAdapter, Activity context, List<ButtonBean> data, View anchor, int width, int height, int gravity, OrderGoodsBean goods) {
        super(context, data, anchor, width, height, gravity);
        this.goodsAdapter = goodsAdapter;
        this.goods = goods;
    }

    @Override
    protected void bindItem(ButtonBean data, ImageView iconView, TextView nameView, int index) {
        nameView.setText(data.getButtonName());
        int marginOffset = AutoUtils.getPercentHeightSize(16);
        nameView.setPadding(0, marginOffset, 0, marginOffset);
        nameView.setTextColor(Color.WHITE);
        iconView.setVisibility(View.GONE);
        // Clicks are dispatched here on the name view, which is why onItemSelected below is left
        // empty.
        nameView.setOnClickListener(view -> goodsAdapter.handleButtonCode(data.getButtonCode(), goods));
    }

    @Override
    protected void onItemSelected(ButtonBean data, int position) {
    }
}
