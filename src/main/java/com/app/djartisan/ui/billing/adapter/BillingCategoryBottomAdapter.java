/*
 * Shows categories as tiles with a name and image and passes a tapped category to the abstract
 * onCategoryClicked. The list is replaced as a whole, with a full redraw each time. Subclasses
 * decide what a tap does.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.category.CategoryBean;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement onCategoryClicked to react to a tile tap.
 */
public abstract class BillingCategoryBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CategoryBean> categoryList;

    public BillingCategoryBottomAdapter(@NonNull Context context) {
        this.context = context;
        categoryList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every tile.
     */
    public void setCategoryList(@NonNull List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BillingCategoryBottomViewHolder holder = (BillingCategoryBottomViewHolder) viewHolder;

        CategoryBean bean = categoryList.get(position);

        holder.mName.setText(bean.getCategoryName());
        ImageLoadUtils.loadImage(holder.mImage, bean.getCategoryImage());

        // Each bind sets a new listener that captures that position's bean, so a recycled tile
        // reports its current category.
        holder.mLayout.setOnClickListener(v -> {
            // The tap is passed on only when ClickUtil.isFastClick() returns true.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            onCategoryClicked(bean);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same layout, as no view types are defined.
        View view = LayoutInflater.from(context).inflate(R.layout.item_billing_category_bottom, parent, false);
        return new BillingCategoryBottomViewHolder(view);
    }

    public static class BillingCategoryBottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RKAnimationImageView mImage;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        BillingCategoryBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the category of the tapped tile.
     */
    public abstract void onCategoryClicked(CategoryBean category);
}
