/*
 * Lists categories, each with a nested three-column grid of brands run by its own BrandAdapter.
 * Binding a category row pushes its brand list into the nested adapter and passes the same
 * completion listener down, so a brand tap in any row reaches the one listener set here. Single
 * choice works within each category's list only, since each nested adapter clears brands in its
 * own list. The chosen flags stay on the brand beans, which getCategories exposes to the caller.
 */
package com.app.djartisan.ui.call2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.BrandFilterDialog;
import com.app.djartisan.databinding.ItemCallBrandLikeBinding;
import com.soltatro.framework.network.bean.renlavel.CategoryBrandBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the adapter can be attached before setCategories; setCategories then swaps
     * in the caller's list by reference.
     */
    private List<CategoryBrandBean> categories;
    private final Context context;
    BrandFilterDialog.OnCompleteListener listener;

    public CategoryBrandAdapter(Context context) {
        this.context = context;
        categories = new ArrayList<>();
    }

    public void setCategories(List<CategoryBrandBean> apps) {
        this.categories = apps;
        notifyDataSetChanged();
    }

    public List<CategoryBrandBean> getCategories() {
        return categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CategoryBrandBean secondCategory = categories.get(i);
        holder.binding.categoryName.setText(secondCategory.getSecondCategoryName());
        // Only a non-empty brand list is passed on; for an empty one the grid is hidden and the
        // nested adapter is not updated.
        if (!CollectionUtils.isEmpty(secondCategory.getBrandList())) {
            holder.binding.rvBrand.setVisibility(View.VISIBLE);
            holder.brandAdapter.setBrands(secondCategory.getBrandList());
        } else {
            holder.binding.rvBrand.setVisibility(View.GONE);
        }

        // Passed on every bind, so a listener set after the rows were created reaches them on
        // their next bind.
        holder.brandAdapter.setListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_call_brand_like, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    public void setListener(BrandFilterDialog.OnCompleteListener listener) {
        this.listener = listener;
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallBrandLikeBinding binding;

        private final BrandAdapter brandAdapter;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCallBrandLikeBinding.bind(itemView);
            // Each row owns one nested adapter and grid, built once with the holder and reused
            // when the row is rebound.
            brandAdapter = new BrandAdapter(itemView.getContext());
            binding.rvBrand.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            binding.rvBrand.setAdapter(brandAdapter);
        }
    }
}
