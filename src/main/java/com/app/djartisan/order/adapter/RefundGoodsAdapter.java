/*
 * Shows the goods in a refund as rows with an image, name, applied count with spec value, and
 * refund amount. updateGoods swaps in the list and a single click listener together, then rebinds
 * every row. The same listener is set on every row's layout, so a tap on any row has the same
 * effect. The constructor is protected, so only this package or a subclass can create the adapter.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

/**
 * 退单商品项
 *
 */
public class RefundGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<OrderGoodsBean> goods;
    /**
     * Shared by all rows and replaced only through updateGoods.
     */
    private View.OnClickListener clickListener;

    protected RefundGoodsAdapter(Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    public void updateGoods(List<OrderGoodsBean> goods, View.OnClickListener listener) {
        // A null list becomes empty; a non-null list is kept as the same object, not copied.
        this.goods = null == goods ? new ArrayList<>() : goods;
        // May be null, in which case rows are left with no click handler.
        this.clickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        RefundGoodsViewHolder goodsHolder = (RefundGoodsViewHolder) holder;
        OrderGoodsBean item = goods.get(position);
        ImageLoadUtils.loadImage(goodsHolder.image, item.getGoodsImage(), R.mipmap.default_image);
        goodsHolder.nameText.setText(item.getGoodsName());
        // The applied count goes through DecimalUtil.format before it is joined with the spec
        // value.
        goodsHolder.specsText.setText(new StringBuilder()
                .append("").append(DecimalUtil.format(item.getApplyCount()))
                .append("").append(item.getSpecsVal())
        );
        goodsHolder.priceText.setText(PriceSpans.formatPlainPrice("", item.getApplyRefundTotalMoney()));
        // Cleared on each bind so that views left in a recycled row's flow layout do not carry
        // over; nothing is added back here.
        goodsHolder.flowLayout.removeAllViews();
        // Set on every bind so that the latest listener from updateGoods also reaches rows created
        // before it.
        goodsHolder.layout.setOnClickListener(clickListener);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_order_refund02, parent, false);
        return new RefundGoodsViewHolder(view);
    }

    /**
     * Looks up the row's views once when it is created, so binding needs no findViewById calls.
     */
    private static class RefundGoodsViewHolder extends RecyclerView.ViewHolder {
        private final AutoLinearLayout layout;
        private final RKAnimationImageView image;
        private final TagTextView nameText;
        private final TextView specsText;
        private final TextView priceText;
        private final RKFlowLayout flowLayout;

        @SuppressLint("CutPasteId")
        RefundGoodsViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.item_image);
            nameText = itemView.findViewById(R.id.item_name);
            specsText = itemView.findViewById(R.id.item_valueNameArr);
            priceText = itemView.findViewById(R.id.item_price);
            flowLayout = itemView.findViewById(R.id.item_addLayout);
        }
    }
}
