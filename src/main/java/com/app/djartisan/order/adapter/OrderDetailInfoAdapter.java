/*
 * Turns an order's remark, number and timeline into single-line text rows, each a label with its
 * value appended. buildOrderInfo builds the rows in a fixed order: remark, order number, delivery
 * number, creation time, then pay, send, service, receive and completion times. It then replaces
 * all rows. The order number and creation time are added in every case; the other rows appear only
 * when their value is non-empty.
 */
package com.app.djartisan.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.eshop.OrderDetailBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情——信息
 *
 */
public class OrderDetailInfoAdapter extends CommonRecyclerAdapter<String> {

    public OrderDetailInfoAdapter(CommonRecyclerView view, ViewGroup viewGroup, int type, int spanCount) {
        super(null, view, viewGroup, type, spanCount);
        setupRecyclerView(view, viewGroup);
    }

    @Override
    public void addItems(List<String> items) {
        super.addItems(items);
    }

    public void buildOrderInfo(OrderDetailBean orderDetail) {
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(orderDetail.getRemark())){
            list.add(context.getString(R.string.remark) + orderDetail.getRemark());
        }
        // Added without the emptiness check that guards the optional rows around it.
        list.add(context.getString(R.string.order_number) + orderDetail.getOrderNumber());
        if(!TextUtils.isEmpty(orderDetail.getDeliveryNumber()))
            list.add(context.getString(R.string.deliver_number) + orderDetail.getDeliveryNumber());
        // Also added without an emptiness check.
        list.add(context.getString(R.string.create_time) + orderDetail.getCreateDate());
        if(!TextUtils.isEmpty(orderDetail.getOrderPayTime()))
            list.add(context.getString(R.string.pay_time) + orderDetail.getOrderPayTime());

        if(!TextUtils.isEmpty(orderDetail.getSendTime()))
            list.add(context.getString(R.string.send_time) + orderDetail.getSendTime());
        if(!TextUtils.isEmpty(orderDetail.getServiceTime()))
            list.add(context.getString(R.string.come_time) + orderDetail.getServiceTime());
        if(!TextUtils.isEmpty(orderDetail.getReceiveTime()))
            list.add(context.getString(R.string.receive_time) + orderDetail.getReceiveTime());
        if(!TextUtils.isEmpty(orderDetail.getCompleteOrderTime()))
            list.add(context.getString(R.string.done_time) + orderDetail.getCompleteOrderTime());
        // Replaces any previous rows, so a repeated call does not duplicate them.
        setItems(list);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, String bean, int position) {
        TextView category = (TextView) holder.findView(R.id.category);
        TextView cost = (TextView) holder.findView(R.id.cost);

        // INVISIBLE rather than GONE keeps the cost view's space in the shared row layout.
        cost.setVisibility(View.INVISIBLE);
        category.setText(bean);

    }

    @Override
    public void setItems(List<String> items) {
        super.setItems(items);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup emptyView) { }

    @Override
    protected int getLayoutId() {
        // Uses the same row layout as OrderDetailCategoryAdapter, which is why there is a cost
        // view to hide.
        return R.layout.adapter_order_detail_category_layout;
    }


    @Override
    protected void onItemClick(int position) { }
}
