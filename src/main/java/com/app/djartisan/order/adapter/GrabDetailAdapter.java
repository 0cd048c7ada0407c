/*
 * Shows one card per GrabDetailRGBen with an optional remark, order number, release time and a
 * nested goods list. Each section is hidden when its data is empty. Each card's goods come from
 * the OrderGoodsAdapter2 that its view holder owns. The divider under a card is hidden only on the
 * last row, so when addDetails appends rows it also rebinds the row that used to be last.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.craftsman.GrabDetailRGBen;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GrabDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list itself, not a copy. setDetails swaps the reference and addDetails
     * appends into it, so later changes by the caller show up here.
     */
    private List<GrabDetailRGBen> details;

    public GrabDetailAdapter(@NonNull Context context) {
        this.context = context;
        this.details = new ArrayList<>();
    }

    /**
     * Replaces every row and redraws them all, including the dividers, since the last position may
     * have changed.
     */
    public void setDetails(@NonNull List<GrabDetailRGBen> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    public void addDetails(List<GrabDetailRGBen> list) {
        // A null list becomes empty, so the range notice below inserts zero rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        details.addAll(list);
        // The new rows are inserted at the old size, e.g. 3 old rows plus 2 new ones insert 2 from
        // 3; the old last row is rebound so it shows its divider again.
        notifyItemRangeInserted(details.size() - list.size(), list.size());
        // The old last row exists only if some rows were there before the append. For example, 0
        // old rows plus 2 new gives 2 > 2, which is false, so no change notice is sent. With an
        // empty or null append and 3 old rows, row 2 is rebound.
        if (details.size() > list.size()) {
            notifyItemChanged(details.size() - list.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GrabDetailViewHolder.
        GrabDetailViewHolder viewHolder = (GrabDetailViewHolder) holder;
        GrabDetailRGBen data = details.get(position);
        //备注信息
        if (TextUtils.isEmpty(data.getRemark()))
            viewHolder.remarkLayout.setVisibility(View.GONE);
        else {
            viewHolder.remarkLayout.setVisibility(View.VISIBLE);
            viewHolder.remark.setText(data.getRemark());
        }
        //订单号
        if (TextUtils.isEmpty(data.getOrderNumber()))
            viewHolder.orderNumber.setVisibility(View.GONE);
        else {
            viewHolder.orderNumber.setVisibility(View.VISIBLE);
            // An isBillingOrder value of 1 adds a fixed tag label to the order number, using the
            // two parsed colours and the value 4 as TagCenterTextView defines them. Any other
            // value shows plain text.
            if (data.getIsBillingOrder() == 1) {
                List<String> list = new ArrayList<>();
                list.add("我的开单");
                viewHolder.orderNumber.setStringTags("订单号:" + data.getOrderNumber(),
                        list, Color.parseColor("#ffe8e8"), Color.parseColor("#f53b3b"), 4);
            } else
                viewHolder.orderNumber.setText("订单号:" + data.getOrderNumber());
        }
        //发布时间
        if (TextUtils.isEmpty(data.getReleaseTime()))
            viewHolder.timeLayout.setVisibility(View.GONE);
        else {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            viewHolder.releaseTime.setText(data.getReleaseTime());
        }
        //商品信息
        if (CollectionUtils.isEmpty(data.getOrderDetailList()))
            viewHolder.goodsRecycler.setVisibility(View.GONE);
        else {
            viewHolder.goodsRecycler.setVisibility(View.VISIBLE);
            // The holder's goods adapter is reused across binds, and setGoods replaces its list,
            // so goods from an earlier card don't linger.
            viewHolder.goodsAdapter.setGoods(data.getOrderDetailList());
        }

        // For example, with 5 rows only position 4 hides its divider.
        if (position == details.size() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodsdata, parent, false);
        return new GrabDetailViewHolder(view);
    }

    /**
     * Caches the card's views and builds the nested goods list once per holder, not on each bind.
     */
    private static class GrabDetailViewHolder extends RecyclerView.ViewHolder {

        private final AutoRecyclerView goodsRecycler;
        private final TextView remark, releaseTime;
        private final TagCenterTextView orderNumber;
        private final AutoLinearLayout remarkLayout, timeLayout;
        private final View divider;
        private final OrderGoodsAdapter2 goodsAdapter;

        @SuppressLint("CutPasteId")
        GrabDetailViewHolder(View view) {
            super(view);
            goodsRecycler = view.findViewById(R.id.goods_arv);
            remark = view.findViewById(R.id.remark);
            releaseTime = view.findViewById(R.id.createDate);
            orderNumber = view.findViewById(R.id.order_num);
            remarkLayout = view.findViewById(R.id.remark_layout);
            timeLayout = view.findViewById(R.id.time_layout);
            divider = view.findViewById(R.id.line);

            // The inner list doesn't scroll by itself, so the outer list handles the scroll
            // gestures. A change duration of 0 rebinds goods rows without a cross-fade.
            // requireNonNull throws if the inner list has no item animator.
            goodsRecycler.setNestedScrollingEnabled(false);
            Objects.requireNonNull(goodsRecycler.getItemAnimator()).setChangeDuration(0L);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            goodsAdapter = new OrderGoodsAdapter2(view.getContext());
            goodsRecycler.setAdapter(goodsAdapter);
        }
    }
}
