/*
 * Popup listing an order item's extra buttons. Each row shows the button name in white with
 * vertical padding and a hidden background image. Tapping the label passes the button code and the
 * stored item to the owner's handleButtonAction.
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

/**
 * 商品“更多”按钮弹窗，点击选项交给适配器处理
 */
class MoreButtonPopup extends OptionPopup<ButtonBean> {

    /**
     * Receives every tap; it is fixed at construction together with orderGoods.
     */
    final OrderDetailAdapter owner;
    final OrderGoodsBean orderGoods;

    MoreButtonPopup(OrderDetailAdapter owner, Activity context, List<ButtonBean> options, View anchor, int width, int height, int yOffset, OrderGoodsBean orderGoods) {
        super(context, options, anchor, width, height,yOffset);
        this.owner = owner;
        this.orderGoods = orderGoods;
    }

    @Override
    protected void bindItem(ButtonBean option, ImageView ivBg, TextView tvName, int position) {
        tvName.setText(option.getButtonName());
        // The padding scales with screen height through AutoUtils and is applied equally above and
        // below the label.
        int padding = AutoUtils.getPercentHeightSize(16);
        tvName.setPadding(0, padding, 0, padding);
        tvName.setTextColor(Color.WHITE);
        ivBg.setVisibility(View.GONE);
        tvName.setOnClickListener(v -> {
            owner.handleButtonAction(option.getButtonCode(),orderGoods);
        });
    }

    /**
     * Left empty: taps are handled by the listener set on each label in bindItem.
     */
    @Override
    protected void onItemSelected(ButtonBean option, int position) {
    }
}
