/*
 * Shows a list of inventory material beans, one row each, with an image, the SKU name, an optional
 * specs line and a formatted count. setItems replaces the whole backing list and redraws
 * everything. returnMode decides whether a tapped row opens ReturnMaterialDetailsActivity for that
 * item's check goods id. The click handler reads returnMode when the tap happens, so a value set
 * after binding still applies. InventoryRecordAdapter uses this adapter as the nested goods list
 * inside each record row and sets mode 1.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.goods.activity.ReturnMaterialDetailsActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor starts it empty and setItems swaps null for an empty list, so
     * getItemCount and get(i) need no checks. The caller's list is held by reference.
     */
    private List<InventoryMaterialsBean> items;

    /**
     * Used for inflating rows and, on click, cast to Activity, so it must be an Activity whenever
     * mode 1 rows can be tapped.
     */
    private final Context context;
    /**
     * Defaults to 0, which leaves taps inert. Only the value 1 opens the details screen.
     */
    private int returnMode;

    public InventoryMaterialAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<InventoryMaterialsBean> items) {
        this.items = items != null ? items : new ArrayList<>();
        // The whole list may change at once, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * No notify is needed because the click lambda reads this field at tap time rather than at
     * bind time.
     */
    public void setReturnMode(int returnMode) {
        this.returnMode = returnMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_material_item, viewGroup, false);
        return new MaterialItemHolder(view);
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MaterialItemHolder holder = (MaterialItemHolder) viewHolder;
        InventoryMaterialsBean item = items.get(i);

        ImageLoadUtils.loadImage(holder.itemImage, item.getImageUrl());
        holder.nameView.setText(item.getGoodsSkuName());

        StringBuilder specsBuilder = new StringBuilder();
        // A null or empty specs name hides the specs view, so rows without specs leave no blank
        // line.
        if (!TextUtils.isEmpty(item.getSpecsValName())) {
            specsBuilder.append("");
            specsBuilder.append(item.getSpecsValName());
            holder.specsView.setVisibility(View.VISIBLE);
        } else {
            holder.specsView.setVisibility(View.GONE);
        }
        // Text is set even when the view is hidden. The empty builder then clears any specs left
        // in a recycled holder by an earlier item.
        holder.specsView.setText(specsBuilder.toString());

        holder.countView.setText("" + DecimalUtil.format(item.getNumber()));

        // The listener is replaced on every bind so that a recycled holder captures the current
        // item, not the one it showed before.
        holder.layoutContainer.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            if (returnMode == 1) {
                // Passes the item's check goods id with a fixed 1. The cast fails if the adapter
                // was built with a non-Activity context.
                ReturnMaterialDetailsActivity.start(((Activity) context), item.getCheckGoodsId(), 1);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding only sets values.
     */
    private static class MaterialItemHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView itemImage;
        private final TagTextView nameView;
        private final TextView specsView;
        private final TextView countView;
        private final AutoLinearLayout layoutContainer;

        @SuppressLint("CutPasteId")
        MaterialItemHolder(@NonNull View view) {
            super(view);
            this.itemImage = view.findViewById(R.id.item_image);
            this.nameView = view.findViewById(R.id.item_name);
            this.specsView = view.findViewById(R.id.item_valueNameArr);
            this.countView = view.findViewById(R.id.item_count);
            this.layoutContainer = view.findViewById(R.id.layout);
        }
    }
}
