/*
 * Shows a vertical list of auxiliary categories, each row with the category name and a nested list
 * of its goods. setAuxiliaryList swaps in a new list and redraws every row. onCreateViewHolder
 * inflates a row through view binding. Each AuxiliaryViewHolder builds its own BillGoodsAdapter
 * once, and onBindViewHolder refills that adapter with the bound item's goods list.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallAuxiliaryBinding;
import com.soltatro.framework.network.bean.call2.CallAuxiliaryListBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CallAuxiliaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list is the one read on every bind;
     * setAuxiliaryList replaces it wholesale.
     */
    private List<CallAuxiliaryListBean> auxiliaryList = new ArrayList<>();

    /**
     * auxiliaryList starts empty, so the list shows no rows until setAuxiliaryList runs.
     */
    public CallAuxiliaryAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
    }

    public void setAuxiliaryList(@androidx.annotation.NonNull List<CallAuxiliaryListBean> auxiliaryList) {
        this.auxiliaryList = auxiliaryList;
        // notifyDataSetChanged redraws every row because the replacement list carries no per-row
        // change information.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return auxiliaryList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        AuxiliaryViewHolder viewHolder = (AuxiliaryViewHolder) holder;
        CallAuxiliaryListBean item = auxiliaryList.get(position);
        viewHolder.binding.categoryName.setText(item.getName());
        // With goods, the nested list is shown and its adapter refilled; with none, the list is
        // hidden and its adapter is left untouched.
        if (!CollectionUtils.isEmpty(item.getVgoodsList())) {
            viewHolder.binding.dataList.setVisibility(View.VISIBLE);
            viewHolder.goodsAdapter.setGoods(item.getVgoodsList());

        } else {
            viewHolder.binding.dataList.setVisibility(View.GONE);
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        ItemCallAuxiliaryBinding itemCallAuxiliaryBinding = ItemCallAuxiliaryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AuxiliaryViewHolder(itemCallAuxiliaryBinding);
    }

    @SuppressLint("NonConstantResourceId")
    public static class AuxiliaryViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallAuxiliaryBinding binding;
        private final BillGoodsAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        AuxiliaryViewHolder(ItemCallAuxiliaryBinding itemCallAuxiliaryBinding) {
            super(itemCallAuxiliaryBinding.getRoot());
            this.binding = itemCallAuxiliaryBinding;
            // Each holder owns one goods adapter for its lifetime, so binding only swaps data in
            // and never creates adapters or layout managers.
            goodsAdapter = new BillGoodsAdapter(itemView.getContext());
            binding.dataList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // With nested scrolling off, drags over a row scroll the outer list rather than the
            // nested one.
            binding.dataList.setNestedScrollingEnabled(false);
            // A zero change duration makes updated goods rows redraw at once instead of animating;
            // requireNonNull throws if the nested list has no item animator.
            Objects.requireNonNull(binding.dataList.getItemAnimator()).setChangeDuration(0);
            binding.dataList.setAdapter(goodsAdapter);
        }
    }

}
