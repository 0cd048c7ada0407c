/*
 * Shows a checklist of materials whose chosen state is kept in each material's isChoose flag, with
 * toggling of single rows and select-all. A row tap flips one flag, redraws, and passes to the
 * abstract onSelectionChanged whether every item is now chosen. selectAll sets every flag but does
 * not call onSelectionChanged. getSelectedMaterials, isAllSelected and hasSelected all read the
 * flags from the current list.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemCallMaterialBinding;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply onSelectionChanged, which receives the all-selected state after each row
 * tap.
 */
public abstract class MaterialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CallMaterialListBean> materials;

    public MaterialListAdapter(@NonNull Context context) {
        this.context = context;
        this.materials = new ArrayList<>();
    }

    public void setMaterials(@NonNull List<CallMaterialListBean> materials) {
        this.materials = materials;
        notifyDataSetChanged();
    }

    /**
     * Returns null for an empty or missing list, but an empty list when items exist and none is
     * chosen, so callers must handle both cases.
     */
    public List<CallMaterialListBean> getSelectedMaterials() {
        if (CollectionUtils.isEmpty(this.materials)) {
            return null;
        }

        List<CallMaterialListBean> addedMaterials = new ArrayList<>();
        for (CallMaterialListBean material : this.materials) {
            if (material.getIsChoose() == 1) {
                addedMaterials.add(material);
            }
        }
        return addedMaterials;
    }

    /**
     * 检查是否全选
     */
    public boolean isAllSelected() {
        // A list with nothing in it is never reported as all selected.
        if (CollectionUtils.isEmpty(this.materials)) return false;

        for (CallMaterialListBean material : this.materials) {
            // Any flag value other than 1 counts as not chosen.
            if (material.getIsChoose() != 1) {
                return false;
            }
        }
        return true;
    }

    public boolean hasSelected() {
        if (CollectionUtils.isEmpty(this.materials)) return false;

        for (CallMaterialListBean material : this.materials) {
            if (material.getIsChoose() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CallMaterialListBean material = materials.get(i);
        MaterialViewHolder holder = (MaterialViewHolder) viewHolder;
        holder.binding.itemName.setText(material.getStageMaterialName());

        if (material.getIsChoose() == 1) {
            holder.binding.itemSelect.setImageResource(R.mipmap.icon_checkbox_selected);
        } else {
            holder.binding.itemSelect.setImageResource(R.mipmap.icon_checkbox_default);
        }

        holder.binding.layout.setOnClickListener(v -> {
            // Toggles between 1 and 0; any value other than 1 becomes 1.
            if (material.getIsChoose() == 1) {
                material.setIsChoose(0);
            } else {
                material.setIsChoose(1);
            }
            // Redraws first, then reports the state computed after the toggle: with 3 items and 2
            // chosen, tapping the third one reports true.
            notifyDataSetChanged();
            onSelectionChanged(isAllSelected());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemCallMaterialBinding binding = ItemCallMaterialBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new MaterialViewHolder(binding);
    }

    public static class MaterialViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallMaterialBinding binding;

        @SuppressLint("CutPasteId")
        MaterialViewHolder(ItemCallMaterialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 全选/取消全选
     */
    public void selectAll(boolean isSelect) {
        // Does nothing on an empty list; it does not call onSelectionChanged, so any select-all
        // indicator is left to the caller.
        if (CollectionUtils.isEmpty(this.materials)) return;

        for (CallMaterialListBean material : this.materials) {
            material.setIsChoose(isSelect ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    public abstract void onSelectionChanged(boolean isAllSelected);
}
