/*
 * Shows a list of brands whose rows can be tapped to toggle a selection flag stored on each bean
 * itself. setBrands installs the list and refreshes it. Each tap flips the bound bean's flag and
 * redraws every row. The selection therefore lives only in the list objects, which callers read
 * back through getBrands.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.GoodsBrandListBean;
import com.soltatro.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌
 */
public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setBrands is first called; getItemCount treats that as zero rows.
     */
    private List<GoodsBrandListBean> brands;
    private final Context context;

    public BrandAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void setBrands(List<GoodsBrandListBean> brands) {
        // A null argument becomes an empty list, so later size and get calls never meet null.
        this.brands = brands == null ? new ArrayList<>() : brands;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so its select flags reflect every tap made so far.
     */
    public List<GoodsBrandListBean> getBrands() {
        return brands;
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        final GoodsBrandListBean brand = brands.get(position);
        viewHolder.titleText.setText(brand.getBrandName());
        // A selected brand shows the marker image and the highlight text colour; an unselected one
        // hides the image and uses the plain colour. Both branches set both views because a reused
        // holder keeps whatever the previous row left.
        if (brand.isSelect()) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.titleText.setTextColor(Color.parseColor("#F57341"));
        } else {
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.titleText.setTextColor(Color.parseColor("#333333"));
        }

        viewHolder.itemLayout.setOnClickListener(view -> {
            // Flips the flag on the shared bean, then redraws all rows rather than just this one.
            brand.setSelect(!brand.isSelect());
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_brand, parent, false);
        return new BrandViewHolder(itemView);
    }

    private static class BrandViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final ImageView image;
        private final View itemLayout;

        @SuppressLint("CutPasteId")
        BrandViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            titleText = (TextView) view.findViewById(R.id.title);
            itemLayout = view.findViewById(R.id.layout);
        }
    }
}
