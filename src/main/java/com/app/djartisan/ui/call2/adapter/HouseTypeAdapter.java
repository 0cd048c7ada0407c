/*
 * Shows house types in a list where only one can be selected. Each row shows a name, an image and
 * a selected or default mark with an overlay. Tapping a row sets the select flag on that item,
 * clears it on all others, rebinds, and then calls the abstract onTypeSelected, which a subclass
 * must supply, with false as the second argument.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemHouseTypeBinding;
import com.soltatro.framework.network.bean.call2.CallHouseTypeBean;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class HouseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallHouseTypeBean> houseTypes;

    public abstract void onTypeSelected(CallHouseTypeBean houseType,boolean isSamePriceRise);

    public HouseTypeAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
        // Starts with an empty list, so getItemCount returns 0 until setHouseTypes is called.
        houseTypes = new ArrayList<>();
    }

    public static class HouseTypeViewHolder extends RecyclerView.ViewHolder {
        private final ItemHouseTypeBinding binding;

        @SuppressLint("CutPasteId")
        HouseTypeViewHolder(ItemHouseTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The given list becomes the adapter's own list, so the select flags the adapter writes land
     * on the caller's beans.
     */
    public void setHouseTypes(@androidx.annotation.NonNull List<CallHouseTypeBean> houseTypes) {
        this.houseTypes = houseTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return houseTypes.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        HouseTypeViewHolder houseTypeViewHolder = (HouseTypeViewHolder) holder;
        CallHouseTypeBean houseTypeBean = houseTypes.get(position);
        houseTypeViewHolder.binding.typeName.setText(houseTypeBean.getArtDecorateTypeName());
        ImageLoadUtils.loadImage(houseTypeViewHolder.binding.typeImg, houseTypeBean.getArtImage());
        // Both branches set the mark icon and the overlay, so a recycled row does not keep the
        // previous item's selection look.
        if (houseTypeBean.isSelect()) {
            houseTypeViewHolder.binding.typeSelect.setImageResource(R.mipmap.icon_hujiao_type_selected);
            houseTypeViewHolder.binding.viewMantle.setVisibility(View.VISIBLE);
        } else {
            houseTypeViewHolder.binding.typeSelect.setImageResource(R.mipmap.icon_hujiao_type_default);
            houseTypeViewHolder.binding.viewMantle.setVisibility(View.GONE);
        }
        // The position captured by this listener is the one from the bind; the loop marks that
        // index as selected and clears every other index.
        houseTypeViewHolder.binding.layout.setOnClickListener(v -> {
            for (int i = 0; i < houseTypes.size(); i++) {
                houseTypes.get(i).setSelect(i == position);
                notifyDataSetChanged();
            }
            onTypeSelected(houseTypeBean, false);
        });
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        ItemHouseTypeBinding binding = ItemHouseTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HouseTypeViewHolder(binding);
    }
}
