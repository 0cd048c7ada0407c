/*
 * Shows a list of account flow entries as rows. Each row has an icon picked by the entry's type,
 * its type name, a signed and coloured amount, and its trade time. Data comes in through setItems,
 * which replaces the list, or addItems, which appends to it; both redraw the whole list. Tapping a
 * row opens BillDetailsActivity for that entry's id, so the context passed in must be an Activity.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.ui.user.activity.BillDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class CapitalFlowItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Not final because setItems stores the caller's list itself rather than a copy. After that
     * call, addItems appends into that same caller-owned list.
     */
    private List<AccountDetailBean> items;
    /**
     * Type codes compared with AccountDetailBean.getType() to choose the row icon. Any other type,
     * null included, gets the default wallet icon, because equals on the constant returns false
     * for null.
     */
    private final static String refundType = "REFUND";
    private final static String withdrawalType = "WITHDRAWAL";

    public CapitalFlowItemAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItems(@NonNull List<AccountDetailBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<AccountDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<AccountDetailBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AccountDetailBean data = items.get(position);
        if (refundType.equals(data.getType())) {
            itemViewHolder.icon.setImageResource(R.mipmap.icon_refund);
        } else if (withdrawalType.equals(data.getType())) {
            itemViewHolder.icon.setImageResource(R.mipmap.icon_withdrawal);
        } else {
            itemViewHolder.icon.setImageResource(R.mipmap.wallet_icon_zhifu);
        }
        itemViewHolder.typeName.setText(data.getTypeName());
        // Only a flow of exactly -1 counts as outgoing; every other value, 0 included, is shown as
        // incoming. For example, flow -1 shows "-" followed by the formatted amount in dark grey,
        // and flow 1 shows "+" and the amount in red.
        if (data.getFlow() == -1) {
            // 支出
            itemViewHolder.amount.setText("-" + MoneyUtil.formatMoney(data.getAmount()));
            itemViewHolder.amount.setTextColor(Color.parseColor("#333333"));
        } else {
            // 收入
            itemViewHolder.amount.setText("+" + MoneyUtil.formatMoney(data.getAmount()));
            itemViewHolder.amount.setTextColor(Color.parseColor("#CF3030"));
        }
        itemViewHolder.tradeTime.setText(data.getTradeTime());
        // data is captured on each bind, so a tap opens the entry bound to this row. The listener
        // is replaced whenever a recycled holder is rebound.
        itemViewHolder.itemLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException on tap.
            BillDetailsActivity.start((Activity) context, data.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capitalflow_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated item_capitalflow_item layout, so binding does no
     * view lookups.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView typeName, tradeTime, amount;
        private final AutoLinearLayout itemLayout;

        @SuppressLint("CutPasteId")
        ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            typeName = itemView.findViewById(R.id.name);
            tradeTime = itemView.findViewById(R.id.time);
            amount = itemView.findViewById(R.id.money);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }
}
