/*
 * Shows delivery orders as CommonRecyclerAdapter rows with each delivery's number and state, and
 * hides the two divider lines on the last row. Paging values go to the superclass; addItems and
 * setItems only pass through to it, and setupRecyclerView and onItemClick do nothing. Tapping a
 * row opens HouseSendOrderDetailActivity for that delivery id.
 */
package com.app.djartisan.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.activity.HouseSendOrderDetailActivity;
import com.soltatro.framework.network.bean.eshop.OrderDeliveryListBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.List;

public class PartSendAdapter extends CommonRecyclerAdapter<OrderDeliveryListBean> {


    public PartSendAdapter(CommonRecyclerView recyclerView, ViewGroup loadingView, int page, int pageSize) {
        // The first argument passed to the superclass is null; the recyclerView, loading view and
        // paging values go on unchanged.
        super(null, recyclerView, loadingView, page, pageSize);
        // Runs after the superclass constructor, but the override here is empty, so the call has
        // no effect.
        setupRecyclerView(recyclerView, loadingView);
    }

    @Override
    public void addItems(List<OrderDeliveryListBean> lists) {
        super.addItems(lists);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup loadingView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_part_send_layout;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, OrderDeliveryListBean item, int position) {

        AutoLinearLayout layoutView = (AutoLinearLayout) holder.findView(R.id.layout);

        TextView state = (TextView) holder.findView(R.id.statue);

        TextView number = (TextView) holder.findView(R.id.number);

        View line = holder.findView(R.id.line);

        View line02 = holder.findView(R.id.line02);

        // Compares against the superclass items list at bind time: with 3 items only position 2
        // hides both lines.
        if (position == items.size() - 1) {

            line.setVisibility(View.GONE);

            line02.setVisibility(View.GONE);

        } else {

            line.setVisibility(View.VISIBLE);

            line02.setVisibility(View.VISIBLE);
        }

        //配送单号
        number.setText(item.getNumber());

        //配送单状态
        state.setText(item.getStateName());

        //配送单点击事件
        layoutView.setOnClickListener(view -> {

            if (!ClickUtil.canClick()) {

                return;
            }

            // The superclass context is cast to Activity; the delivery id is passed with 0 as the
            // second argument.
            HouseSendOrderDetailActivity.start((Activity) context, item.getOrderDeliveryId(), 0);
        });
    }

    @Override
    public void setItems(List<OrderDeliveryListBean> items) {
        super.setItems(items);
    }

    @Override
    protected void onItemClick(int position) {

    }
}
