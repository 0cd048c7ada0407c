/*
 * Renders one category's selected goods on the confirmation screen as read-only rows. Each row
 * shows an image, a name, a price or pack-size line, a description and "x" with the quantity.
 * Tapping a row opens the goods detail screen using billType and categoryId. goodsList starts
 * null, so setGoods must supply a list before getItemCount or appendGoods is used.
 */
package com.app.djartisan.billing.adapter;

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

import com.app.djartisan.databinding.ItemBillConfirmItem431Binding;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.library.date.SpannableHelper;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.List;

public class ConfirmGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<BillGoodsBean> goodsList;

    /**
     * Used only to launch the detail screen; they stay 0 and null unless the setters are called.
     */
    private int billType;
    private Long categoryId;

    public ConfirmGoodsAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The previous last row is rebound because its divider, hidden only on the last row, must show
     * again. For example, 2 existing plus 1 new inserts at 2 and rebinds row 1.
     */
    public void appendGoods(@NonNull List<BillGoodsBean> goodsList) {
        this.goodsList.addAll(goodsList);
        notifyItemRangeInserted(this.goodsList.size() - goodsList.size(), goodsList.size());
        if (this.goodsList.size() > goodsList.size()) {
            notifyItemChanged(this.goodsList.size() - goodsList.size() - 1);
        }
    }

    public void setGoods(@NonNull List<BillGoodsBean> goodsList) {
        // Keeps the caller's list object; ConfirmBillAdapter passes each category's selectList
        // here.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ConfirmGoodsViewHolder goodsViewHolder = (ConfirmGoodsViewHolder) viewHolder;
        BillGoodsBean item = goodsList.get(position);

        ImageLoadUtils.loadImage(goodsViewHolder.binding.showImage, item.getImage());

        goodsViewHolder.binding.goodsName.setText(item.getGoodsName());

        // For type 1 the span covers 0 to priceStr.length(), so only the "¥amount" part is
        // coloured and the "/unit" suffix keeps the default colour. An invalid price leaves the
        // line empty.
        if (item.getGoodsType() == 1) {
            if (MoneyUtil.isValid(item.getGoodsPrice())) {
                String priceStr = "¥" + MoneyUtil.format(item.getGoodsPrice());
                String priceUnitStr = priceStr + "/" + item.getSaleUnit();
                // 仅价格部分着色
                goodsViewHolder.binding.goodsUnit.setText(SpannableHelper.colorSpan(priceUnitStr, Color.parseColor("#f57341"), 0, priceStr.length()));
            } else {
                goodsViewHolder.binding.goodsUnit.setText("");
            }

            if (!TextUtils.isEmpty(item.getValuationMode())) {
                goodsViewHolder.binding.introduce.setVisibility(View.VISIBLE);
                goodsViewHolder.binding.introduce.setText(item.getValuationMode());
            } else {
                // INVISIBLE keeps the view's space, so rows keep the same layout whether or not
                // there is a description.
                goodsViewHolder.binding.introduce.setVisibility(View.INVISIBLE);
            }
        } else {
            // Other goods types show the pack quantity with a prefix, or nothing when it is empty.
            if (TextUtils.isEmpty(item.getPackQuantity())) {
                goodsViewHolder.binding.goodsUnit.setText("");
            } else {
                goodsViewHolder.binding.goodsUnit.setText("包装规格:" + item.getPackQuantity());
            }

            if (!TextUtils.isEmpty(item.getSpecsStr())) {
                goodsViewHolder.binding.introduce.setVisibility(View.VISIBLE);
                goodsViewHolder.binding.introduce.setText(item.getSpecsStr());
            } else {
                goodsViewHolder.binding.introduce.setVisibility(View.INVISIBLE);
            }
        }

        goodsViewHolder.binding.goodsCount.setText("x" + item.getGoodsNum());
        item.setGoodsNum(item.getGoodsNum());

        goodsViewHolder.binding.layout.setOnClickListener(v -> {//商品详情页面
            if (!ClickUtil.canClick()) {
                return;
            }
            // The cast requires an Activity context; vgoodsId is parsed to a long with
            // AmountParser.
            VirtualGoodsActivity.start((Activity) context, billType, categoryId,AmountParser.parseLong(item.getVgoodsId()));
        });

        // The divider separates rows, so it is hidden only on the last one.
        if (position == goodsList.size() - 1) {
            goodsViewHolder.binding.line.setVisibility(View.GONE);
        } else {
            goodsViewHolder.binding.line.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemBillConfirmItem431Binding binding = ItemBillConfirmItem431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ConfirmGoodsViewHolder(binding);
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ConfirmGoodsViewHolder extends RecyclerView.ViewHolder {
        private final ItemBillConfirmItem431Binding binding;

        @SuppressLint("CutPasteId")
        ConfirmGoodsViewHolder(ItemBillConfirmItem431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
