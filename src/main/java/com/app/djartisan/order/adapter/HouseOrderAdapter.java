/*
 * Shows house orders as rows, each with its order number and a nested list of that order's
 * refunds. setOrders replaces the list and addOrders appends to it, and each call is followed by a
 * rebind of every row. Tapping a row opens the order detail screen with the order id and the type
 * given to setOrderType, so that type should be set before rows are tapped. The click handler
 * casts the context to Activity, so it must be one.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderDetailsActivity;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//house订单退单
public class HouseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<HouseOrderListBean> orders;
    /**
     * Read only at tap time, so changing it affects later taps without any rebind; a type that was
     * never set is passed on as null.
     */
    private String orderType;

    public HouseOrderAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrders(List<HouseOrderListBean> orders) {
        // A null list becomes empty; a non-null list is kept as the same object, which addOrders
        // later appends into.
        this.orders = null == orders ? new ArrayList<>() : orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds HouseOrderViewHolder.
        HouseOrderViewHolder orderHolder = (HouseOrderViewHolder) holder;
        HouseOrderListBean item = orders.get(position);
        // A billing flag of 1 shows the number with a single tag through setStringTags; any other
        // value shows plain text.
        if (item.getIsBillingOrder() == 1) {
            List<String> lists = new ArrayList<>();
            lists.add("");
            orderHolder.orderNumText.setStringTags("" + item.getOrderNumber(),
                    lists, Color.parseColor(""), Color.parseColor(""), 4);
        } else {
            orderHolder.orderNumText.setText("" + item.getOrderNumber());
        }

        // Built on every bind so that it captures this row's order id.
        final View.OnClickListener itemListener = v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            HouseOrderDetailsActivity.launch((Activity) context, item.getOrderId(), orderType, 4);
        };

        orderHolder.container.setOnClickListener(itemListener);
        // A null or empty refund list is replaced by a fresh empty list, so a recycled row never
        // keeps showing the previous order's refunds.
        if (!CollectionUtils.isEmpty(item.getOrderRefundList())) {
            orderHolder.refundList.setRefundList(item.getOrderRefundList());
        } else {
            orderHolder.refundList.setRefundList(new ArrayList<>(0));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_order_refund, parent, false);
        return new HouseOrderViewHolder(view);
    }

    public void addOrders(List<HouseOrderListBean> orders) {
        if (null == orders) {
            orders = new ArrayList<>();
        }
        // A null batch was turned into an empty list above, so a rebind still happens.
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Each row owns an OrderRefundAdapter attached to its inner list, so refund data follows the
     * holder through recycling.
     */
    private static class HouseOrderViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationLinearLayout container;
        private final TagCenterTextView orderNumText;
        private final OrderRefundAdapter refundList;

        @SuppressLint("CutPasteId")
        HouseOrderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout);
            orderNumText = itemView.findViewById(R.id.orderNum);
            AutoRecyclerView autoRecyclerView = itemView.findViewById(R.id.autoRecyclerView);
            refundList = new OrderRefundAdapter(itemView.getContext());
            autoRecyclerView.setNestedScrollingEnabled(false);
            autoRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // requireNonNull throws if the inner list has no item animator; a change duration of
            // zero makes change animations finish immediately.
            Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0);
            autoRecyclerView.setAdapter(refundList);
        }
    }
}
