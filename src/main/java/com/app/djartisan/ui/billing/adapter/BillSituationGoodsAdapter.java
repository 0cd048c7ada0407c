/*
 * Shows order goods as a plain list of rows with name, image, spec, count and one price. The list
 * is set wholesale or appended to, and each bind picks the price field named by the goods'
 * priceType.
 */
package com.app.djartisan.ui.billing.adapter;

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
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no footer or click handling; each position maps straight to one goods entry.
 */
@SuppressLint("NonConstantResourceId")
public class BillSituationGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<OrderGoodsBean> goodsList;

    public BillSituationGoodsAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    /**
     * Appends and notifies only the new range, e.g. 4 existing plus 2 new notifies positions 4 and
     * 5.
     */
    public void addGoods(@NonNull List<OrderGoodsBean> list) {
        goodsList.addAll(list);
        notifyItemRangeInserted(goodsList.size() - list.size(), list.size());
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void setGoodsList(@NonNull List<OrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No extra rows, so an empty list shows nothing.
        return goodsList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BillingRecordListViewHolder holder = (BillingRecordListViewHolder) viewHolder;

        OrderGoodsBean bean = goodsList.get(position);

        holder.mItemName.setText(bean.getGoodsName());
        ImageLoadUtils.loadImage(holder.mItemImg, bean.getGoodsImage());
        holder.mItemSpec.setText("规格：" + bean.getSpecsVal());
        holder.mItemCount.setText("x" + bean.getShopCount());

        // Stays 0 for any priceType other than 1, 2 or 3, so such goods show a zero price.
        long price = 0;
        switch (bean.getPriceType()) {
            case 1:
                // longValue drops any fraction from the stored price.
                price = bean.getMarketingPrice().longValue();
                break;
            case 2:
                price = bean.getSvipPrice().longValue();
                break;
            case 3:
                price = bean.getActivityPrice().longValue();
                break;
        }
        // The formatted amount is shown after a yuan sign.
        holder.mItemPrice.setText("¥" + MoneyUtil.formatMoney(price));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_situation_goods, parent, false);
        return new BillingRecordListViewHolder(view);
    }

    /**
     * Row holder filled by ButterKnife.bind in its constructor.
     */
    public static class BillingRecordListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        RKAnimationImageView mItemImg;
        @BindView(R.id.item_name)
        TagTextView mItemName;
        @BindView(R.id.item_spec)
        TextView mItemSpec;
        @BindView(R.id.item_count)
        TextView mItemCount;
        @BindView(R.id.bill_num)
        TextView mBillNum;
        @BindView(R.id.confirm_num)
        TextView mConfirmNum;
        @BindView(R.id.item_price)
        TextView mItemPrice;

        @SuppressLint("CutPasteId")
        BillingRecordListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
