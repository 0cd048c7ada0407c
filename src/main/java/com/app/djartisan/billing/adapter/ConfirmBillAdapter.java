/*
 * Lists the bill's categories on the confirmation screen. Each row holds a category name and a
 * nested list of that category's selected goods. Every holder creates its own ConfirmGoodsAdapter
 * once, and binding only hands that adapter the category's selectList, so recycled rows reuse
 * their inner list.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillConfirm431Binding;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfirmBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<ConfirmBillBean> billList = new ArrayList<>();

    public ConfirmBillAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * For example, 2 existing plus 3 new inserts at 2 with count 3, then rebinds row 1 so its
     * bottom line, shown only on the last row, is hidden.
     */
    public void appendBills(@NonNull List<ConfirmBillBean> billList) {
        this.billList.addAll(billList);
        notifyItemRangeInserted(this.billList.size() - billList.size(), billList.size());
        if (this.billList.size() > billList.size()) {
            notifyItemChanged(this.billList.size() - billList.size() - 1);
        }
    }

    public void setBills(@NonNull List<ConfirmBillBean> billList) {
        // Keeps the caller's list object as the adapter's data.
        this.billList = billList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ConfirmBillViewHolder goodsViewHolder = (ConfirmBillViewHolder) viewHolder;
        ConfirmBillBean item = billList.get(position);

        goodsViewHolder.binding.categoryName.setText(item.getName());

        // An empty or missing selectList only hides the inner list; its adapter keeps whatever it
        // last held.
        if (!CollectionUtils.isEmpty(item.getSelectList())) {
            goodsViewHolder.binding.dataList.setVisibility(View.VISIBLE);
            goodsViewHolder.goodsAdapter.setGoods(item.getSelectList());
        } else {
            goodsViewHolder.binding.dataList.setVisibility(View.GONE);
        }

        // Only the last category shows the bottom line.
        if (position == billList.size() - 1) {
            goodsViewHolder.binding.line.setVisibility(View.VISIBLE);
        } else {
            goodsViewHolder.binding.line.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemBillConfirm431Binding binding = ItemBillConfirm431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ConfirmBillViewHolder(binding);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ConfirmBillViewHolder extends RecyclerView.ViewHolder {
        private final ItemBillConfirm431Binding binding;
        private final ConfirmGoodsAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        ConfirmBillViewHolder(ItemBillConfirm431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Built once per holder with the holder's own context. Nested scrolling is turned off
            // so the inner list scrolls with the outer one. Change animations take 0 ms, so
            // rebinding the goods does not animate. requireNonNull throws if the item animator has
            // been removed.
            goodsAdapter = new ConfirmGoodsAdapter(itemView.getContext());
            binding.dataList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.dataList.setNestedScrollingEnabled(false);
            Objects.requireNonNull(binding.dataList.getItemAnimator()).setChangeDuration(0L);
            binding.dataList.setAdapter(goodsAdapter);
        }
    }
}
