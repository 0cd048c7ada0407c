/*
 * Shows bill goods rows, each with an image, a name, a count and two text lines whose content
 * depends on the goods type, and opens a virtual goods screen when a row is tapped. The owner
 * fills the list with setGoods, which keeps the caller's list itself, and may then add rows with
 * appendGoods. setCallType and setCallId store values that the tap handler reads when the tap
 * happens, so setting them after binding still affects later taps.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallAuxiliaryItemBinding;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.library.date.SpannableHelper;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.List;

public class BillGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Null until setGoods runs, so setGoods must come before the list is laid out or appended to;
     * after that it is the caller's own list, not a copy.
     */
    private List<BillGoodsBean> goodsList;
    private int callType;
    private Long callId;

    public BillGoodsAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The inserted range starts at the old size: with 10 rows held and 4 added, the notice covers
     * positions 10 to 13. The added rows go into the list passed to setGoods.
     */
    public void appendGoods(@NonNull List<BillGoodsBean> apps) {
        this.goodsList.addAll(apps);
        notifyItemRangeInserted(goodsList.size() - apps.size(), apps.size());
    }

    public void setGoods(@NonNull List<BillGoodsBean> apps) {
        this.goodsList = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BillGoodsViewHolder holder = (BillGoodsViewHolder) viewHolder;
        BillGoodsBean goods = goodsList.get(i);
        ImageLoadUtils.loadImage(holder.binding.showImage, goods.getImage());
        holder.binding.goodsName.setText(goods.getGoodsName());
        // Type 1 shows a price per sale unit plus the valuation mode; any other type shows the
        // pack quantity and the spec text instead.
        if (goods.getGoodsType() == 1) {
            if (MoneyUtil.hasAmount(goods.getGoodsPrice())) {
                // Only the "¥" and amount part is colored, so the span ends at unit.length(); if
                // formatAmount gives "12.50" and the unit is "m", the text is "¥12.50/m" and
                // characters 0 to 6 are colored.
                String unit = "¥" + MoneyUtil.formatAmount(goods.getGoodsPrice());
                String price = unit + "/" + goods.getSaleUnit();
                holder.binding.goodsUnit.setText(SpannableHelper.colorSpan(price, Color.parseColor("#f57341"), 0, unit.length()));
            } else {
                holder.binding.goodsUnit.setText("");
            }
            //计价方式
            if (!TextUtils.isEmpty(goods.getValuationMode())) {
                holder.binding.introduce.setVisibility(View.VISIBLE);
                holder.binding.introduce.setText(goods.getValuationMode());
            } else {
                // INVISIBLE keeps the line's space in the layout, so the row height does not
                // change when the valuation mode is empty.
                holder.binding.introduce.setVisibility(View.INVISIBLE);
            }
        } else {
            //包装规格
            if (TextUtils.isEmpty(goods.getPackQuantity())) {
                holder.binding.goodsUnit.setText("");
            } else {
                holder.binding.goodsUnit.setText("包装规格:" + goods.getPackQuantity());
            }
            if (!TextUtils.isEmpty(goods.getSpecsStr())) {
                holder.binding.introduce.setVisibility(View.VISIBLE);
                holder.binding.introduce.setText(goods.getSpecsStr());
            } else {
                holder.binding.introduce.setVisibility(View.INVISIBLE);
            }
        }

        holder.binding.goodsCount.setText("x" + goods.getGoodsNum());
        goods.setGoodsNum(goods.getGoodsNum());

        holder.binding.layout.setOnClickListener(v -> {
            // Taps are ignored whenever ClickUtil.canClick returns false.
            if (!ClickUtil.canClick()) return;
            // The vgoodsId is turned into a number by AmountParser before the screen opens; the
            // adapter's context must be an Activity for this cast to hold.
            VirtualGoodsActivity.start((Activity)context, callType, callId, AmountParser.parseAmount(goods.getVgoodsId()));
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        ItemCallAuxiliaryItemBinding binding = ItemCallAuxiliaryItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new BillGoodsViewHolder(binding);
    }

    @SuppressLint("NonConstantResourceId")
    public static class BillGoodsViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallAuxiliaryItemBinding binding;

        @SuppressLint("CutPasteId")
        BillGoodsViewHolder(ItemCallAuxiliaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }
}
