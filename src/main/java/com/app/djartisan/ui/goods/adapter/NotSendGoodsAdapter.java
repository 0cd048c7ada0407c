/*
 * Lists orders that still have goods to send, one row per order, with an order number title and a
 * nested list of the order's non-deliverable lines. Each row holder owns one
 * DeliverableGoodsAdapter, created once when the holder is built and refilled on every bind.
 * setOrders replaces the list and addOrders appends to it; both treat null as an empty list and
 * redraw all rows.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("SetTextI18n")
public class NotSendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /**
     * Never null, because the constructor and setOrders both assign a non-null list.
     */
    private List<SendGoodsBean> orders;

    public NotSendGoodsAdapter(@NonNull Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    public void addOrders(List<SendGoodsBean> orders) {
        if (orders == null) orders = new ArrayList<>();
        this.orders.addAll(orders);
        this.notifyDataSetChanged();
    }

    public void setOrders(List<SendGoodsBean> orders) {
        if (orders == null) orders = new ArrayList<>();
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NotSendOrderViewHolder notSendOrderViewHolder = (NotSendOrderViewHolder) viewHolder;
        SendGoodsBean item = orders.get(position);

        notSendOrderViewHolder.titleView.setText("订单号：" + item.getOrderNumber());
        // An order with no lines hides the nested list; the nested adapter keeps its old data but
        // is not shown.
        if (CollectionUtils.isEmpty(item.getNonDeliverableList())) {
            notSendOrderViewHolder.listView.setVisibility(View.GONE);
        } else {
            notSendOrderViewHolder.listView.setVisibility(View.VISIBLE);
            // The order fields are set before setDeliverables, whose redraw binds rows with click
            // handlers that read these fields.
            notSendOrderViewHolder.adapter.setOrderId(item.getOrderId());
            notSendOrderViewHolder.adapter.setHouseId(item.getHouseId());
            notSendOrderViewHolder.adapter.setOrderNumber(item.getConsigneeAddress());
            notSendOrderViewHolder.adapter.setDeliverables(item.getNonDeliverableList());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_not_send_goods01, viewGroup, false);
        return new NotSendOrderViewHolder(itemView);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SendGoodsBean> getOrders() {
        return orders;
    }

    private static class NotSendOrderViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final AutoRecyclerView listView;

        private final DeliverableGoodsAdapter adapter;

        @SuppressLint("CutPasteId")
        NotSendOrderViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_title);
            this.listView = itemView.findViewById(R.id.item_list);

            // Nested scrolling is turned off, so the inner list does not take part in the outer
            // list's scroll. Change animations get zero duration, so refreshes do not fade.
            // requireNonNull throws if the list has no item animator.
            adapter = new DeliverableGoodsAdapter(itemView.getContext());
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            Objects.requireNonNull(listView.getItemAnimator()).setChangeDuration(0L);
            listView.setAdapter(adapter);
        }
    }
}
