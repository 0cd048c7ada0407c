/*
 * Lists goods entries (image, name, spec and count) in a RecyclerView with a single row type.
 * setItems replaces the whole list and redraws it. addItems appends and reports only the new
 * range, so paging can grow the list without rebinding existing rows. Each row holder binds its
 * views through ButterKnife when it is created.
 */
package com.app.djartisan.ui.call.adapter;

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
import com.soltatro.framework.network.bean.call.QueryMyTemplateVGoodsListBean;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class CallBillingRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty. After setItems it is the caller's own list object, so later addItems calls
     * append to that same list.
     */
    private List<QueryMyTemplateVGoodsListBean> goodsList;
    private final Context context;

    public CallBillingRecordAdapter(Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    /**
     * The appended items are added to the shared list. For example, 3 existing plus 2 new reports
     * 2 rows inserted from index 3.
     */
    public void addItems(@NonNull List<QueryMyTemplateVGoodsListBean> items) {
        goodsList.addAll(items);
        // The start index is computed after addAll, so it equals the old size.
        notifyItemRangeInserted(goodsList.size() - items.size(), items.size());
    }

    public void setItems(@NonNull List<QueryMyTemplateVGoodsListBean> items) {
        this.goodsList = items;
        // Redraws the whole list, since the old and new contents are unrelated.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        CallBillingRecordViewHolder viewHolder = (CallBillingRecordViewHolder) holder;
        QueryMyTemplateVGoodsListBean goodsBean = this.goodsList.get(position);

        ImageLoadUtils.loadImage(viewHolder.mImage, goodsBean.getImage());
        viewHolder.mGoodsName.setText(goodsBean.getGoodsName());
        viewHolder.mItemSpec.setText(goodsBean.getSpecsStr());
        // A count of 3 shows as x3.
        viewHolder.mItemCount.setText("x" + goodsBean.getGoodsNum());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches it itself.
        final View ItemView = LayoutInflater.from(context).inflate(R.layout.item_call_billing_record, parent, false);
        return new CallBillingRecordViewHolder(ItemView);
    }

    public static class CallBillingRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RKAnimationImageView mImage;
        @BindView(R.id.goods_name)
        TagTextView mGoodsName;
        @BindView(R.id.item_spec)
        TextView mItemSpec;
        @BindView(R.id.item_count)
        TextView mItemCount;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        CallBillingRecordViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields by way of the matching _ViewBinding
            // class for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
