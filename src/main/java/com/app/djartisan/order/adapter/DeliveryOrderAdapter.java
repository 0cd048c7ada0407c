/*
 * Shows delivery records as rows, each with a store icon, send time, count, store name, price
 * lines, status, an action button and a nested list of that record's goods. setDeliveries replaces
 * the list and addDeliveries appends to it, and each call is followed by a rebind of every row.
 * Each bound row sets up two click paths that open the delivery detail screen with the record's id
 * and sign state. The action button acts only when the sign state is 1. A second listener is
 * handed to the nested goods adapter. Both paths cast the context to Activity, so it must be one.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.activity.HouseSendOrderDetailActivity;
import com.soltatro.framework.network.bean.eshop.OrderDeliveryListBean;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//house发货清单
public abstract class DeliveryOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and, cast to Activity, to start the detail screen; any other kind of
     * Context makes a tap throw ClassCastException.
     */
    private final Context context;
    /**
     * Never null, because the constructor and setDeliveries substitute an empty list, so
     * getItemCount can read its size directly.
     */
    private List<OrderDeliveryListBean> deliveries;
    private int state;

    protected DeliveryOrderAdapter(Context context) {
        this.context = context;
        deliveries = new ArrayList<>();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDeliveries(List<OrderDeliveryListBean> deliveries) {
        // Keeps the caller's list object itself, so a later addDeliveries appends into that same
        // list.
        this.deliveries = null == deliveries ? new ArrayList<>() : deliveries;
        // Rebinds every row, since no single changed position is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds DeliveryOrderViewHolder,
        // whatever the view type.
        DeliveryOrderViewHolder orderHolder = (DeliveryOrderViewHolder) holder;
        OrderDeliveryListBean item = deliveries.get(position);
        // A store type of "3" picks icon_md; any other value, null included, gets the other icon,
        // and the constant-first equals cannot throw on null.
        if ("3".equals(item.getStoreType())) {
            orderHolder.icon.setImageResource(R.mipmap.icon_md);
        } else {
            orderHolder.icon.setImageResource(R.mipmap.gouwuche_icon_fz);
        }

        orderHolder.sendTimeText.setText("" + item.getSendTime());
        orderHolder.sendNumText.setText("" + item.getNumber());
        orderHolder.storeNameText.setText(item.getStoreName());

        // Both price views are cleared first because a recycled holder still holds the previous
        // row's text, and the appends below would add to it.
        orderHolder.goodsPriceText.setText("");
        orderHolder.truePriceText.setText("");
        orderHolder.goodsPriceText.append("");
        orderHolder.goodsPriceText.append(PriceSpans.formatPrice(AmountParser.parse(item.getTotalMoney()), true));

        // The coupon amount is appended only when MoneyUtil.hasAmount accepts it; otherwise the
        // goods price line shows just the total.
        if (MoneyUtil.hasAmount(item.getCouponMoney())) {
            orderHolder.goodsPriceText.append("");
            orderHolder.goodsPriceText.append(PriceSpans.formatPrice(item.getCouponMoney(), true));
        }

        orderHolder.truePriceText.append("");
        orderHolder.truePriceText.append(PriceSpans.formatPrice(AmountParser.parse(item.getTotalPayPrice()), true));

        orderHolder.stateNameText.setText(item.getOrderStatusName());
        orderHolder.stateNameText.setTextColor(Color.parseColor(""));

        // Sign state 0 hides the button container; state 1 and every other value show it, with 1
        // and the rest styled on separate branches.
        if (item.getSignState() != 0) {
            orderHolder.addButton.setVisibility(View.VISIBLE);
            if (item.getSignState() == 1) {
                orderHolder.actionButton.setText("");
                orderHolder.actionButton.setTextColor(Color.parseColor(""));
                orderHolder.actionButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            } else {
                orderHolder.actionButton.setText("");
                orderHolder.actionButton.setTextColor(Color.parseColor(""));
                orderHolder.actionButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            }
        } else {
            orderHolder.addButton.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures this row's item and replaces the
        // one a recycled row still carries.
        orderHolder.actionButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Only sign state 1 opens the detail screen from the button; in any other non-zero
            // state the button is shown but ignores the tap.
            if (item.getSignState() != 1) {
                return;
            }
            HouseSendOrderDetailActivity.start((Activity) context, item.getOrderDeliveryId(), item.getSignState());
        });

        // Unlike the action button, this listener opens the detail screen for any sign state, and
        // it is given to the nested goods adapter rather than set on the row here.
        final View.OnClickListener itemClickListener = v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            HouseSendOrderDetailActivity.start((Activity) context, item.getOrderDeliveryId(), item.getSignState());
        };

        // With no goods, the nested list and the price block are both hidden, and the goods
        // adapter keeps whatever it was last given, out of view.
        if (!CollectionUtils.isEmpty(item.getOrderGoodsList())) {
            orderHolder.priceLayout.setVisibility(View.VISIBLE);
            orderHolder.goodsRecycler.setVisibility(View.VISIBLE);
            orderHolder.goodsAdapter.setData(item.getOrderGoodsList(), itemClickListener);
        } else {
            orderHolder.goodsRecycler.setVisibility(View.GONE);
            orderHolder.priceLayout.setVisibility(View.GONE);
        }
    }

    protected abstract void onLoadFinished();

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_goods, parent, false);
        return new DeliveryOrderViewHolder(view);
    }

    public void addDeliveries(List<OrderDeliveryListBean> deliveries) {
        // A null batch is treated as empty, so the call still triggers a full rebind.
        if (null == deliveries) {
            deliveries = new ArrayList<>();
        }
        this.deliveries.addAll(deliveries);
        notifyDataSetChanged();
    }

    /**
     * Looks up every view once when the row is created and builds a goods adapter of its own,
     * which stays with the holder through recycling.
     */
    private static class DeliveryOrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView sendTimeText;
        private final TextView sendNumText;
        private final ImageView icon;
        private final TextView storeNameText;
        private final TextView stateNameText;

        private final AutoRecyclerView goodsRecycler;
        private final TextView goodsPriceText;
        private final TextView truePriceText;

        private final AutoLinearLayout addButton;
        private final RKAnimationButton actionButton;
        private final AutoLinearLayout priceLayout;
        private final ReceiveGoodsAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        DeliveryOrderViewHolder(View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(R.id.but);
            sendTimeText = itemView.findViewById(R.id.send_time);
            sendNumText = itemView.findViewById(R.id.send_num);
            icon = itemView.findViewById(R.id.item_icon);
            storeNameText = itemView.findViewById(R.id.storefrontName);
            stateNameText = itemView.findViewById(R.id.stateName);
            addButton = itemView.findViewById(R.id.addBut);
            goodsPriceText = itemView.findViewById(R.id.goods_price);
            truePriceText = itemView.findViewById(R.id.true_price);
            goodsRecycler = itemView.findViewById(R.id.delivery_order_crv);
            priceLayout = itemView.findViewById(R.id.price_layout);
            goodsAdapter = new ReceiveGoodsAdapter(itemView.getContext());
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // scrolling on its own.
            goodsRecycler.setNestedScrollingEnabled(false);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // requireNonNull throws if the item animator has been removed. A change duration of
            // zero makes change animations finish immediately when the goods are reset.
            Objects.requireNonNull(goodsRecycler.getItemAnimator()).setChangeDuration(0);
            goodsRecycler.setAdapter(goodsAdapter);
        }
    }
}
