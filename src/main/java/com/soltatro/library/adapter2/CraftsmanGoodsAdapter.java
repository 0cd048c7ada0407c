/*
 * Lists order goods with price, remaining count, spec and unit. In mode 2 each row also gets an
 * AmountView where the user enters a completed quantity. Entered amounts are written straight into
 * each OrderGoodsBean's sendCount, so the list returned by getGoods carries the input back to the
 * caller. Mode is read only while a row binds, so setMode should come before the rows bind; a
 * later change reaches a row only when that row is bound again.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.widget.view.AmountView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.AmountParser;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CraftsmanGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Only the value 2 changes the rows; the default 0 shows the read-only craftsman completed
     * count.
     */
    private int mode;
    private List<OrderGoodsBean> goods;

    public CraftsmanGoodsAdapter(@NonNull Context context) {
        this.context = context;
        this.goods = new ArrayList<>();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the adapter's own list, so the caller sees any sendCount values typed in mode 2.
     */
    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
        final OrderGoodsBean goodsBean = goods.get(i);
        ImageLoadUtils.loadImage(goodsViewHolder.goodsImage, goodsBean.getGoodsImage(), R.mipmap.default_image);
        goodsViewHolder.goodsName.setText(goodsBean.getGoodsName());
        // The price string goes through AmountParser and MoneyUtil and is shown after the yuan
        // sign.
        goodsViewHolder.goodsPrice.setText("¥" + MoneyUtil.format(AmountParser.parse(goodsBean.getPrice())));

        goodsViewHolder.totalNum.setText("x" + DecimalUtil.format(goodsBean.getSurplusCount()));
        goodsViewHolder.specText.setText("规格：" + goodsBean.getSpecsVal() + "\t单位：" + goodsBean.getUnitName());
        // In mode 2 this line is overwritten just below with a plain label.
        goodsViewHolder.doneNum.setText("工匠完成数量：" + DecimalUtil.format(goodsBean.getSendCount()));

        // mode 2 lets the user enter the completed amount
        if (mode == 2) {
            goodsViewHolder.doneNum.setText("完成数量");
            goodsViewHolder.amountView.setVisibility(View.VISIBLE);
            // The row's remaining count, converted to a double, is given to the amount view as its
            // stock value.
            goodsViewHolder.amountView.setGoodsStorage(DecimalUtil.toDouble(goodsBean.getSurplusCount()));
            goodsViewHolder.amountView.setNumber(true);
            // Each bind resets the shown amount to 0.0, so a row scrolled off and back shows zero
            // even if its bean's sendCount was set earlier.
            goodsViewHolder.amountView.setText(0.0);
            // A new listener is attached on every bind and captures this row's bean, so a reused
            // view writes into the bean it was last bound to. BigDecimal.valueOf uses the double's
            // decimal form, so 2.5 is stored as 2.5.
            goodsViewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountViewChangeListener() {
                @Override
                public void onAmountChanged(View view, double amount) {
                    goodsBean.setSendCount(BigDecimal.valueOf(amount));
                }
            });
        } else {
            goodsViewHolder.amountView.setVisibility(View.GONE);
        }

        // The last row hides its divider; with three goods, only position 2 has no line.
        if (i == goods.size() - 1) {
            goodsViewHolder.divider.setVisibility(View.GONE);
        } else {
            goodsViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_change_craftsman_detial, viewGroup,false);
        return new GoodsViewHolder(layout);
    }

    /**
     * Null is treated as an empty list. The insert start is computed after addAll: 4 existing plus
     * 3 added gives size 7, so the start is 7 - 3 = 4 and the count is 3.
     */
    public void addGoods(List<OrderGoodsBean> goodsBeans) {
        if (goodsBeans == null) {
            goodsBeans = new ArrayList<>();
        }
        this.goods.addAll(goodsBeans);
        notifyItemRangeInserted(goods.size() - goodsBeans.size(), goodsBeans.size());
    }

    /**
     * Stores the caller's list, so later getGoods calls return that same list.
     */
    public void setGoods(@NonNull List<OrderGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    private static class GoodsViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView goodsImage;
        private final TextView goodsName;
        private final TextView goodsPrice;
        private final TextView totalNum;
        private final TextView specText;
        private final TextView doneNum;
        private final AmountView amountView;
        private final View divider;

        @SuppressLint("CutPasteId")
        GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.goods_img);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            totalNum = itemView.findViewById(R.id.total_num);
            specText = itemView.findViewById(R.id.spec);
            doneNum = itemView.findViewById(R.id.done_num);
            amountView = itemView.findViewById(R.id.amount_view);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
