/*
 * Shows received goods with image, name, spec, unit price and count. One listener supplied by the
 * caller handles taps on the row and on its main views. setData swaps the list and the listener
 * together and rebinds; a null list becomes empty. The constructor is protected, so instances come
 * from subclasses or from this package.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.AmountParser;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderGoodsBean> items;
    /**
     * Shared by every row; it receives only the tapped View, not the row position.
     */
    private View.OnClickListener clickListener;


    private final Context context;

    protected ReceiveGoodsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setData(List<OrderGoodsBean> items,View.OnClickListener clickListener) {
        this.items = items == null ? new ArrayList<>() : items;
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceiveGoodsViewHolder viewHolder = (ReceiveGoodsViewHolder) holder;

        OrderGoodsBean ItemBean = items.get(position);

        // The same listener goes on the row and on five of its child views, so a tap on any of
        // them reaches it.
        viewHolder.layout.setOnClickListener(clickListener);
        viewHolder.image.setOnClickListener(clickListener);
        viewHolder.name.setOnClickListener(clickListener);
        viewHolder.valueNames.setOnClickListener(clickListener);
        viewHolder.price.setOnClickListener(clickListener);
        viewHolder.returnCount.setOnClickListener(clickListener);

        ImageLoadUtils.loadImage(viewHolder.image,ItemBean.getGoodsImage(),R.mipmap.default_image);
        viewHolder.name.setText(ItemBean.getGoodsName());
        StringBuilder buffer = new StringBuilder();
        // The spec line is left empty when the item has no spec value.
        if (!TextUtils.isEmpty(ItemBean.getSpecsVal())) {
            buffer.append("").append(ItemBean.getSpecsVal());
        }
        viewHolder.valueNames.setText(buffer.toString());
        viewHolder.price.setText(PriceSpans.formatPrice(AmountParser.parse(ItemBean.getPrice()),ItemBean.getUnitName()));
        viewHolder.returnCount.setText("" + DecimalUtil.format(ItemBean.getShowCount()));


        // Clears views left in the recycled holder's flow layout; nothing is added to it here.
        viewHolder.addLayout.removeAllViews();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, leaving RecyclerView to add it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_goods_item, parent, false);
        return new ReceiveGoodsViewHolder(view);
    }


    private static class ReceiveGoodsViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView image;
        private final TagTextView name;
        private final TextView price;
        private final TextView returnCount;
        private final RKFlowLayout addLayout;
        private final AutoLinearLayout layout;
        private final TextView valueNames;

        @SuppressLint("CutPasteId")
        ReceiveGoodsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
            valueNames = view.findViewById(R.id.item_valueNameArr);
            price = view.findViewById(R.id.item_price);
            returnCount = view.findViewById(R.id.item_returnCount);
            addLayout = view.findViewById(R.id.item_addLayout);
            layout = view.findViewById(R.id.layout);

        }
    }
}
