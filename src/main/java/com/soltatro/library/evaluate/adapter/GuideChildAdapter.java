/*
 * Fills one category's grid with its child categories, each showing a name and an image. Tapping a
 * child opens QueryGoodsActivity filtered by that child's id. GuideSeedAdapter gives each group
 * row its own instance and feeds it data through setData.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.GuideDataBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.QueryGoodsActivity;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<GuideDataBean.CategoryChildListBean> children;

    public GuideChildAdapter(@NonNull Context context) {
        this.context = context;
        this.children = new ArrayList<>();
    }

    public void setData(List<GuideDataBean.CategoryChildListBean> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        children = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        ChildViewHolder recyclerviewHolder = (ChildViewHolder) viewHolder;
        GuideDataBean.CategoryChildListBean child = children.get(index);
        recyclerviewHolder.nameView.setText(child.getCategoryName());
        // The image is loaded only when the child has an image bean; the name is always set.
        if (child.getCategoryImage() != null) {
            ImageLoadUtils.loadImage(recyclerviewHolder.imageView, child.getCategoryImage().getObjectUrl());
        }
        // Throttled by ClickUtil. The context given to the constructor must be an Activity,
        // because it is cast for the launch.
        recyclerviewHolder.layoutView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            QueryGoodsActivity.startWithCategoryId((Activity) context, child.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_seed02, parent, false);
        return new ChildViewHolder(view);
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {
        private final View layoutView;
        private final TextView nameView;
        private final ImageView imageView;

        @SuppressLint("CutPasteId")
        ChildViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout);
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
