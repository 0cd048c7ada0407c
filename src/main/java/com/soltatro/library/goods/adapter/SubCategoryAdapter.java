/*
 * Shows the subcategories of one store category as tappable name cells. Tapping a cell opens a
 * goods search limited to this store and that subcategory. StoreClassifyAdapter creates one
 * instance per row, passing its store id, and calls setCategories on each bind.
 */
package com.soltatro.library.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.StoreCategoryListBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.QueryGoodsActivity;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StoreCategoryListBean.CategoryListBean> categories;

    private final Context context;
    /**
     * Fixed at construction and passed with every subcategory tap, so all cells from one adapter
     * search the same store.
     */
    private final String storeId;

    public SubCategoryAdapter(@NonNull Context context, String storeId) {
        this.context = context;
        this.storeId = storeId;
        this.categories = new ArrayList<>();
    }

    public void setCategories(@NonNull List<StoreCategoryListBean.CategoryListBean> categories) {
        // A null list is treated as empty, giving zero cells instead of failing in getItemCount.
        if (categories == null) {
            categories = new ArrayList<>();
        }

        this.categories = categories;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SubCategoryViewHolder holder = (SubCategoryViewHolder) viewHolder;

        final StoreCategoryListBean.CategoryListBean bean = categories.get(i);
        holder.nameView.setText(bean.getCategoryName());

        // The tap is ignored when ClickUtil.isFastClick returns false. Otherwise it opens
        // QueryGoodsActivity with the store id and this cell's category id, and the context must
        // be an Activity for the cast.
        holder.layoutView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            QueryGoodsActivity.startWithStore((Activity) context, storeId, bean.getCategoryId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_storeclassify02, viewGroup, false);
        return new SubCategoryViewHolder(view);
    }

    private static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final RKAnimationLinearLayout layoutView;

        @SuppressLint("CutPasteId")
        SubCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            layoutView = itemView.findViewById(R.id.layout);
        }
    }
}
