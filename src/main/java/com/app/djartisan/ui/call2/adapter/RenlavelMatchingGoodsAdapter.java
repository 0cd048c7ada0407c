/*
 * Lists goods results in two layouts: a bean whose goods id passes MoneyUtil.hasAmount gets a
 * detailed goods row that opens the goods details screen on tap, and any other bean gets a short
 * row with the virtual goods name and needed quantity. getItemViewType picks the type from each
 * bean, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each holder
 * to one of two bind methods by its class. setGoods swaps in the caller's list by reference, while
 * appendGoods adds to the end of whatever list is held.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallAuxiliaryResultBinding;
import com.app.djartisan.databinding.ItemCallAuxiliaryResultNotMatchBinding;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.util.NumberUtils;
import app.util.PriceSpans;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows matched goods (view type 1) and unmatched virtual goods (view type 2) in one list.
 * goodsList starts empty, so the list shows no rows until setGoods runs.
 */
public class RenlavelMatchingGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<RenlavelMatchingGoodsBean> goodsList = new ArrayList<>();

    public RenlavelMatchingGoodsAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void appendGoods(@NonNull List<RenlavelMatchingGoodsBean> apps) {
        this.goodsList.addAll(apps);
        // The inserted range starts at the old size: with 5 rows held and 3 added, the notice
        // covers positions 5 to 7.
        notifyItemRangeInserted(goodsList.size() - apps.size(), apps.size());
    }

    public void setGoods(@NonNull List<RenlavelMatchingGoodsBean> goods) {
        this.goodsList = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        RenlavelMatchingGoodsBean goods = goodsList.get(position);
        // A row counts as matched only when MoneyUtil.hasAmount accepts its goods id; every other
        // row is type 2.
        return MoneyUtil.hasAmount(goods.getGoodsId()) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RenlavelMatchingGoodsBean goods = goodsList.get(position);
        if (viewHolder instanceof MatchedGoodsViewHolder) {
            bindMatchedGoods((MatchedGoodsViewHolder) viewHolder, goods);
        }
        if (viewHolder instanceof NotMatchGoodsViewHolder) {
            bindNotMatchGoods((NotMatchGoodsViewHolder) viewHolder, goods);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType returns only 1 or 2, so the else branch serves type 2.
        if (viewType == 1) {    // 匹配到
            ItemCallAuxiliaryResultBinding binding = ItemCallAuxiliaryResultBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new MatchedGoodsViewHolder(binding);
        } else {    // 未匹配到
            ItemCallAuxiliaryResultNotMatchBinding binding = ItemCallAuxiliaryResultNotMatchBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new NotMatchGoodsViewHolder(binding);
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void bindMatchedGoods(MatchedGoodsViewHolder viewHolder, RenlavelMatchingGoodsBean bean) {
        viewHolder.binding.goodsName.setText(bean.getGoodsName());
        // A missing image object sends an empty string to the loader instead of reading through
        // null.
        ImageLoadUtils.loadImage(viewHolder.binding.itemImg, bean.getGoodsImageDto() == null ? "" : bean.getGoodsImageDto().getObjectUrl());

        // Joins only the parts that are present: spec and unit give "规格：specs；单位：unit", spec alone
        // gives just the spec part with no separator, and neither hides the line with GONE.
        StringBuilder introduce = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getSpecs())) {
            introduce.append("规格：").append(bean.getSpecs());
        }
        if (!TextUtils.isEmpty(bean.getUnitName())) {
            if (introduce.length() > 0) introduce.append("；");
            introduce.append("单位：").append(bean.getUnitName());
        }
        if (introduce.length() > 0) {
            viewHolder.binding.introduce.setVisibility(View.VISIBLE);
            viewHolder.binding.introduce.setText(introduce.toString());
        } else {
            viewHolder.binding.introduce.setVisibility(View.GONE);
        }

        // The subsidy icon shows only for price type label 2, and the rebate icon below shows only
        // when its flag is 1.
        if (bean.getPriceTypeLabel() == 2) {
            viewHolder.binding.iconSubsidy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.iconSubsidy.setVisibility(View.GONE);
        }

        viewHolder.binding.goodsPrice.setText(PriceSpans.formatPrice(bean.getBuyPrice()));
        viewHolder.binding.storeName.setText(bean.getStoreName());

        if (bean.getIsShowGoodsRebateLabel() == 1) {
            viewHolder.binding.iconQwSubsidy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.iconQwSubsidy.setVisibility(View.GONE);
        }

        viewHolder.binding.goodsCount.setText("x" + bean.getBuyQuantity());

        // The extra discount line shows only when hasAmount accepts the rebate money, and its text
        // includes the formatted amount.
        if (MoneyUtil.hasAmount(bean.getConsumerRebateMoney())) {
            viewHolder.binding.reduceAgain.setVisibility(View.VISIBLE);
            viewHolder.binding.reduceAgain.setText("工匠开单购买再减" + MoneyUtil.formatAmount(bean.getConsumerRebateMoney()) + "元");
        } else {
            viewHolder.binding.reduceAgain.setVisibility(View.GONE);
        }

        viewHolder.binding.layout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // The goods id goes through StringUtils.toStringSafe before the details screen opens;
            // the adapter's context must be an Activity for this cast to hold.
            GoodsDetailsNewActivity.startDetails((Activity) context, StringUtils.toStringSafe(bean.getGoodsId()));
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindNotMatchGoods(NotMatchGoodsViewHolder viewHolder, RenlavelMatchingGoodsBean bean) {
        viewHolder.binding.vName.setText(bean.getVirtualGoodsName());
        // The needed quantity is formatted by NumberUtils.formatDecimal, while the matched layout
        // prints buyQuantity as it is.
        viewHolder.binding.vCount.setText("x" + NumberUtils.formatDecimal(bean.getNeedQuantity()));
    }

    public static class MatchedGoodsViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallAuxiliaryResultBinding binding;

        @SuppressLint("CutPasteId")
        MatchedGoodsViewHolder(ItemCallAuxiliaryResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NotMatchGoodsViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallAuxiliaryResultNotMatchBinding binding;

        @SuppressLint("CutPasteId")
        NotMatchGoodsViewHolder(ItemCallAuxiliaryResultNotMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
