/*
 * Shows a store's top-level goods categories as rows that expand to reveal a two-column grid of
 * their subcategories. Each row's open flag lives on its own CategoryListBean. Tapping the row
 * flips that flag and rebinds the whole list. Binding then shows or hides the nested grid based on
 * the flag. Every row holder owns its own SubCategoryAdapter, built once with the store id, and
 * binding only swaps the list it shows.
 */
package com.soltatro.library.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.StoreCategoryListBean;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String storeId;
    /**
     * Holds the caller's list itself, not a copy, so the open flags toggled here are written onto
     * the caller's beans.
     */
    private List<StoreCategoryListBean.CategoryListBean> categories;

    private final Context context;

    public StoreClassifyAdapter(@NonNull Context context, String storeId) {
        this.context = context;
        this.storeId = storeId;
        this.categories = new ArrayList<>();
    }

    /**
     * Replaces the rows and redraws everything; an empty list simply shows no rows.
     */
    public void setCategories(@NonNull List<StoreCategoryListBean.CategoryListBean> categories) {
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
        ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
        final StoreCategoryListBean.CategoryListBean bean = categories.get(i);
        holder.nameView.setText(bean.getCategoryName());

        // The nested grid is visible only when the row is open and has at least one subcategory;
        // an open row with a null or empty child list shows just the open icon.
        if (bean.isOpen()) {
            holder.upView.setImageResource(R.mipmap.message03);
            if (!CollectionUtils.isEmpty(bean.getCategoryList())) {
                holder.listView.setVisibility(View.VISIBLE);
                holder.subAdapter.setCategories(bean.getCategoryList());
            } else {
                holder.listView.setVisibility(View.GONE);
            }
        } else {
            holder.listView.setVisibility(View.GONE);
            holder.upView.setImageResource(R.mipmap.message02);
        }

        // Only the final row shows the bottom divider; for 4 categories, index 3 gets it and
        // indices 0 to 2 hide it.
        if (i == categories.size() - 1) {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLineView.setVisibility(View.GONE);
        }

        // A click is ignored when ClickUtil.isFastClick returns false; otherwise the flag flip is
        // followed by a full redraw, so the icon and grid update on the next bind.
        holder.layoutView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            bean.setOpen(!bean.isOpen());
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_storeclassify01, viewGroup, false);
        return new ClassifyViewHolder(view, storeId);
    }


    private static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView upView;
        private final AutoLinearLayout layoutView;
        private final AutoRecyclerView listView;
        private final View bottomLineView;

        private final SubCategoryAdapter subAdapter;

        @SuppressLint("CutPasteId")
        ClassifyViewHolder(View itemView, String storeId) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            upView = itemView.findViewById(R.id.item_up);
            layoutView = itemView.findViewById(R.id.layout);

            listView = itemView.findViewById(R.id.data_listview);
            bottomLineView = itemView.findViewById(R.id.bottom_line);

            // Created once per holder and reused when the holder is recycled; onBindViewHolder
            // only swaps its list.
            subAdapter = new SubCategoryAdapter(itemView.getContext(), storeId);

            // Turning off nested scrolling leaves scroll handling to the outer list.
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            // A zero change duration makes the grid update without an animation when its list is
            // swapped.
            listView.getItemAnimator().setChangeDuration(0L);
            listView.setAdapter(subAdapter);

        }
    }
}
