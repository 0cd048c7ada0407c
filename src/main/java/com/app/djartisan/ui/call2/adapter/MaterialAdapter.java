/*
 * Displays material names in a RecyclerView, one row per CallSeeMaterialItemBean and bound through
 * ItemCallSeeMaterialBinding. The list starts empty and is swapped wholesale by setItems, which
 * redraws every row.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallSeeMaterialBinding;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialItemBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<CallSeeMaterialItemBean> items;

    public MaterialAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * The caller's list is kept as is, so changing it later without calling setItems or notifying
     * the adapter leaves the rows out of date.
     */
    public void setItems(@NonNull List<CallSeeMaterialItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallSeeMaterialItemBean item = items.get(position);

        // The cast holds because onCreateViewHolder only ever creates MaterialViewHolder.
        MaterialViewHolder materialHolder = (MaterialViewHolder) holder;
        materialHolder.binding.itemName.setText(item.getMaterialName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallSeeMaterialBinding binding =
                ItemCallSeeMaterialBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                );

        return new MaterialViewHolder(binding);
    }

    /**
     * Keeps the inflated binding so binds set the name without looking views up again.
     */
    public static class MaterialViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallSeeMaterialBinding binding;

        @SuppressLint("CutPasteId")
        MaterialViewHolder(ItemCallSeeMaterialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
