/*
 * Lists return materials, each row showing the image, SKU name, spec and requested return count.
 * setData replaces the whole list and redraws it, while appendData adds rows to the end and
 * notifies only the inserted range.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料列表
 */
public class InventoryMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty. setData stores the given list by reference and appendData then adds to that
     * same list, so the caller's list must support addAll.
     */
    private List<InventoryMaterialsBean> items;

    public InventoryMaterialsAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Null input appends nothing. The inserted range starts at the old size and counts the new
     * items.
     */
    public void appendData(List<InventoryMaterialsBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        items.addAll(datas);
        // Example: 10 items plus 5 new gives a start of 10 and a count of 5.
        notifyItemRangeInserted(items.size() - datas.size(), datas.size());
    }

    /**
     * Replaces the list without copying it and redraws every row. getItemCount reads the size
     * directly, so null must not be passed.
     */
    public void setData(List<InventoryMaterialsBean> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        InventoryViewHolder recyclerviewHolder = (InventoryViewHolder) viewHolder;
        InventoryMaterialsBean item = items.get(index);
        ImageLoadUtils.loadImage(recyclerviewHolder.imageView, item.getImageUrl());
        recyclerviewHolder.nameView.setText(item.getGoodsSkuName());
        recyclerviewHolder.specView.setText("规格：" + item.getSpecsValName());
        // The count goes through DecimalUtil.format before it is shown with the return-quantity
        // label; the spec gets its own label prefix the same way.
        recyclerviewHolder.countView.setText("申请退货数：" + DecimalUtil.format(item.getNumber()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inventory_materials_next, parent, false);
        return new InventoryViewHolder(view);
    }

    private static class InventoryViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView imageView;
        private final TagTextView nameView;
        private final TextView specView;
        private final TextView countView;

        @SuppressLint("CutPasteId")
        InventoryViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.item_image);
            this.nameView = itemView.findViewById(R.id.item_name);
            this.specView = itemView.findViewById(R.id.item_content);
            this.countView = itemView.findViewById(R.id.item_count);
        }
    }
}
