/*
 * Shows refund goods rows: image, name, a count line, specs, price, and a tap that opens the goods
 * details screen. The count line shows one formatted number when the refund count equals the apply
 * count and both numbers otherwise. A positive old version count is appended to it. A color span
 * covers only the count part. setGoods replaces the whole list and redraws every row.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor starts it empty and setGoods replaces null with an empty list.
     */
    private List<RefundGoodsBean> goods;
    private final Context context;

    public RefundGoodsAdapter(@NonNull Context context) {
        this.context = context;
        this.goods = new ArrayList<>();
    }

    public void setGoods(List<RefundGoodsBean> goods) {
        this.goods = goods != null ? goods : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_returnworkorder, viewGroup, false);
        return new RefundGoodsHolder(view);
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RefundGoodsHolder holder = (RefundGoodsHolder) viewHolder;
        RefundGoodsBean item = goods.get(i);

        ImageLoadUtils.loadImage(holder.imageView, item.getGoodsImage());
        holder.nameView.setText(item.getGoodsName());

        // 格式化
        String format = "";
        String color = "";
        // compareTo() == 0 compares the numeric values. For example, refund 3 and apply 3 take
        // this branch and show one number, while refund 2 and apply 3 show both. A null refund
        // count skips straight to the else branch.
        if (item.getRefundCount() != null && item.getRefundCount().compareTo(item.getApplyCount()) == 0) {
            format = "" +  DecimalUtil.format(item.getRefundCount()) + "";
        } else {
            format = "" + DecimalUtil.format(item.getRefundCount()) + ""
                    + DecimalUtil.format(item.getApplyCount()) + "";
        }
        String formatSewCount = "";
        // Zero or negative old version counts add nothing, so the line then holds only the count
        // part.
        if (item.getOldVersionCount() > 0) {
            formatSewCount = "" + item.getOldVersionCount();
        }
        // The span runs from 0 to format.length(), so only the count part gets the color and the
        // appended old version count keeps the default style.
        holder.countView.setText(SpannableHelper.colorSpan(format + formatSewCount,
                Color.parseColor(color),0, format.length()));

        StringBuilder specsBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSpecsVal())) {
            specsBuilder.append("");
            specsBuilder.append(item.getSpecsVal());
        }
        // Always set, even when empty, so a recycled holder does not keep the previous item's
        // specs.
        holder.specView.setText(specsBuilder.toString());

        // The price text is written only when MoneyUtil.hasValue accepts the refund money. The
        // text itself is the formatted actual price.
        if (MoneyUtil.hasValue(item.getRefundMoney())) {
            holder.priceView.setText("" + MoneyUtil.format(item.getActualPrice()));
        }

        // The listener is rebound each time so it captures this row's goods id.
        holder.layoutContainer.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            // Casts the constructor's context to Activity, so the adapter must be created with an
            // Activity.
            GoodsDetailsNewActivity.startDetails(((Activity) context), item.getGoodsId());
        });
    }

    /**
     * Caches the row's child views, found once when the layout is inflated.
     */
    private static class RefundGoodsHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView imageView;
        private final TagTextView nameView;
        private final TextView countView;
        private final TextView priceView;
        private final AutoLinearLayout layoutContainer;
        private final TextView specView;

        @SuppressLint("CutPasteId")
        RefundGoodsHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.item_image);
            this.nameView = view.findViewById(R.id.productName);
            this.countView = view.findViewById(R.id.shopCount);
            this.priceView = view.findViewById(R.id.totalPrice);
            this.layoutContainer = view.findViewById(R.id.layout);
            this.specView = view.findViewById(R.id.spec);
        }
    }
}
