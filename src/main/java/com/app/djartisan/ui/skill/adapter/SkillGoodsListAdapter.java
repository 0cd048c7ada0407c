/*
 * Shows goods as rows with an image, a name and a button that opens a WorkStandardDialog listing
 * that item's standard images. The goods list is replaced by setGoods or extended by addGoods, and
 * each one notifies RecyclerView. Every row uses the item_skill_goods_list layout and this
 * adapter's own nested MaterialUpVideoViewHolder.
 */
package com.app.djartisan.ui.skill.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.widget.WorkStandardDialog;
import com.soltatro.framework.network.bean.skill.DecGoodsStandardDto;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class SkillGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds the list passed to setGoods by reference, so the caller's later changes are seen
     * without a notification.
     */
    private List<DecGoodsStandardDto> goods;

    public SkillGoodsListAdapter(@NonNull Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    public void addGoods(@NonNull List<DecGoodsStandardDto> goods) {
        // A null argument becomes an empty list, so nothing is added and the insert count is 0.
        if (null == goods) {
            goods = new ArrayList<>();
        }
        this.goods.addAll(goods);
        // The start index is the old size; adding 2 goods to 6 notifies from index 6 with a count
        // of 2.
        notifyItemRangeInserted(this.goods.size() - goods.size(), goods.size());
    }

    public void setGoods(@NonNull List<DecGoodsStandardDto> items) {
        this.goods = null == items ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MaterialUpVideoViewHolder myHolder = ((MaterialUpVideoViewHolder) holder);
        DecGoodsStandardDto dto = goods.get(position);
        // Only position 0 shows the top line, so the first row gets the line above it.
        myHolder.mTopLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ImageLoadUtils.loadImage(myHolder.mGoodsImage, dto.getGoodsImageDto());
        myHolder.mGoodsName.setText(dto.getGoodsName());
        myHolder.mBut.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Taps on goods that have no standard images do nothing.
            if (CollectionUtils.isEmpty(dto.getStandardImagesList())) {
                return;
            }
            // The adapter's context must be an Activity here, or the cast throws
            // ClassCastException; the callback passed in handles the dialog's own button.
            WorkStandardDialog.show((Activity) context, dto.getStandardImagesList(), view -> {
                if (!ClickUtil.isValidClick()) {
                    return;
                }
                // Closes the dialog, again only for taps that ClickUtil.isValidClick() accepts.
                WorkStandardDialog.dismiss();
            }, 2);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_skill_goods_list, parent, false);
        return new MaterialUpVideoViewHolder(itemView);
    }

    public static class MaterialUpVideoViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("CutPasteId")
        MaterialUpVideoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields below from itemView by id.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.goods_image)
        RKAnimationImageView mGoodsImage;
        @BindView(R.id.goods_name)
        TagTextView mGoodsName;
        @BindView(R.id.but)
        RKAnimationButton mBut;
    }
}
