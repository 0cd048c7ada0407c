/*
 * Lists return records, one row each, showing the creation date, a name and that record's goods.
 * The goods appear in a nested vertical list driven by InventoryMaterialAdapter. Each holder
 * builds its own nested adapter once, in its constructor; binding a record only hands that adapter
 * new data and sets return mode 1, so tapping a goods row opens its return details. setRecords
 * replaces the whole outer list and redraws every row.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.materials.InventoryMaterialsRecordBean;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 剩余材料退货单列表
 */

public class InventoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor starts it empty and setRecords substitutes an empty list for
     * null.
     */
    private List<InventoryMaterialsRecordBean> records;
    private final Context context;

    public InventoryRecordAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();
    }

    public void setRecords(List<InventoryMaterialsRecordBean> records) {
        // A null argument becomes an empty list, so the adapter shows no rows instead of failing
        // in getItemCount.
        this.records = records != null ? records : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_meterial_list, viewGroup, false);
        return new InventoryRecordHolder(view);
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InventoryRecordHolder holder = (InventoryRecordHolder) viewHolder;
        InventoryMaterialsRecordBean record = records.get(i);

        // The string concatenation turns a null date or name into the text "null" instead of
        // throwing.
        holder.timeView.setText("" + record.getCreateDate());
        holder.nameView.setText("" + record.getRealName());

        // A null or empty goods list hides the nested list. The nested adapter is not cleared, so
        // a recycled holder still holds the earlier record's goods while they are hidden.
        if (CollectionUtils.isEmpty(record.getGoodsList())) {
            holder.goodsList.setVisibility(View.GONE);
        } else {
            holder.goodsList.setVisibility(View.VISIBLE);
            // Mode 1 makes each nested goods row open ReturnMaterialDetailsActivity when tapped.
            holder.goodsAdapter.setReturnMode(1);
            holder.goodsAdapter.setItems(record.getGoodsList());
        }
    }

    private static class InventoryRecordHolder extends RecyclerView.ViewHolder {

        private final TextView timeView;
        private final TextView nameView;
        private final AutoRecyclerView goodsList;
        private final InventoryMaterialAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        InventoryRecordHolder(@NonNull View view) {
            super(view);
            this.timeView = view.findViewById(R.id.time);
            this.nameView = view.findViewById(R.id.name);

            this.goodsList = view.findViewById(R.id.autoRecyclerView);
            // Turning off nested scrolling makes the inner list follow the outer list's scroll
            // instead of scrolling on its own.
            this.goodsList.setNestedScrollingEnabled(false);
            this.goodsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // 条目动画时长设为 0
            Objects.requireNonNull(this.goodsList.getItemAnimator())
                    .setChangeDuration(0L);

            // The nested adapter takes the inflated view's context, which comes from this
            // adapter's inflater, so the outer context must be an Activity for the nested click
            // cast to succeed.
            this.goodsAdapter = new InventoryMaterialAdapter(view.getContext());
            this.goodsList.setAdapter(this.goodsAdapter);
        }
    }
}
