/*
 * Shows RenlavelTableGroupBean rows in a RecyclerView, each with image, name, optional pack
 * specification, unit and quantity. Rows arrive through setItems, which replaces the list and
 * redraws everything, or addItems, which appends and notifies only the new range. Each bound row
 * gets a click handler on its layout that opens VirtualGoodsActivity for that row's virtual goods
 * id, which needs the context to be an Activity.
 */
package com.app.djartisan.ui.acceptance.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableGroupBean;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists grouped renlavel rows; each row opens the goods detail screen for its virtual goods id.
 */
public class RenlavelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Not final: setItems swaps in the caller's list itself, so later addItems calls add into that
     * same list object.
     */
    private List<RenlavelTableGroupBean> items;

    public RenlavelAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(@NonNull List< RenlavelTableGroupBean> items) {
        // A null argument becomes an empty list, adding nothing and notifying an empty range.
        if (items==null)
            items=new ArrayList<>();
        this.items.addAll(items);
        // Inserts the new rows at the old size, e.g. 4 existing plus 3 new inserts 3 from 4.
        notifyItemRangeInserted(this.items.size()-items.size(),items.size());
    }

    public void setItems(@NonNull List< RenlavelTableGroupBean> items) {
        // No copy is made, and the whole list is redrawn rather than a changed range.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder builds a RenlavelViewHolder for every view
        // type.
        RenlavelViewHolder holder = (RenlavelViewHolder) holder1;
        RenlavelTableGroupBean bean=items.get(position);
        ImageLoadUtils.loadImage(holder.mImageUrl,bean.getImageUrl());
        holder.mVirtualGoodsName.setText(bean.getVirtualGoodsName());
        // Empty or null pack specs hide the line; the VISIBLE branch is needed because a recycled
        // holder may still carry GONE from an earlier row.
        if(!TextUtils.isEmpty(bean.getPackSpecs())){
            holder.mSpecification.setVisibility(View.VISIBLE);
            holder.mSpecification.setText("包装规格："+bean.getPackSpecs());
        }else {
            holder.mSpecification.setVisibility(View.GONE);
        }

        holder.mUnit.setText("单位："+bean.getRenlavelUnitName());
        // Quantity shows as x followed by the value, for example x3.
        holder.mNeedQuantity.setText("x"+bean.getRenlavelQuantity());
        // The listener captures this position's bean, and rebinding a recycled holder replaces it
        // with the new row's id.
        holder.mLayout.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick())
                return;
            // Casting context to Activity throws ClassCastException if the adapter was built with
            // a non-Activity context.
            VirtualGoodsActivity.start((Activity) context,bean.getVirtualGoodsId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_renlavel02_look, parent, false);
        return new RenlavelViewHolder(view);
    }

    public static class RenlavelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageUrl)
        RKAnimationImageView mImageUrl;
        @BindView(R.id.virtualGoodsName)
        JustifyTextView mVirtualGoodsName;
        @BindView(R.id.needQuantity)
        TextView mNeedQuantity;
        @BindView(R.id.specification)
        TextView mSpecification;
        @BindView(R.id.unit)
        TextView mUnit;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        RenlavelViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // RenlavelAdapter$RenlavelViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
