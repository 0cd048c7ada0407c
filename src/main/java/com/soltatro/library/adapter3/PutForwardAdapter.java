/*
 * Shows withdrawal records in a RecyclerView, one row per PutForwardBean. addItems appends to the
 * held list, while setItems replaces the held reference outright; both then redraw every row. Each
 * bound row shows a bank label, the formatted amount, the creation date and a status text. Tapping
 * the row opens the details screen with the record's id parsed to a long. The context must be an
 * Activity because the click handler casts it.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.user.activity.PutForwardDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.AmountParser;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表Adapter
 */

public class PutForwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list. After setItems it is the caller's own list, so a later addItems
     * appends into that caller's list.
     */
    private List<PutForwardBean> items;
    private final Context context;

    public PutForwardAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItems(@NonNull List<PutForwardBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<PutForwardBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PutForwardViewHolder vh = (PutForwardViewHolder) holder;
        PutForwardBean item = items.get(i);
        // The label is set only when both bank fields are present; otherwise it is cleared.
        if (!TextUtils.isEmpty(item.getBankName()) && !TextUtils.isEmpty(item.getBankNumber())) {
            // Only the last four characters of the bank number are shown; for example, a number
            // ending in 6789 gives a label that ends with the bank name followed by 6789 in
            // full-width parentheses.
            vh.remarkView.setText("提现-到" + item.getBankName() + "（" + item.getBankNumber().substring(item.getBankNumber().length() - 4) + "）");
        } else {
            vh.remarkView.setText("");
        }
        vh.priceView.setText(MoneyUtil.format(item.getWithdrawalAmount()));
        vh.timeView.setText(item.getCreateDate());
        // State 0 shows the in-progress text and 1 the failed text; any other value is shown as
        // success.
        if (item.getState() == 0) {
            vh.stateView.setText("提现中");
        } else if (item.getState() == 1) {
            vh.stateView.setText("提现失败");
        } else {
            vh.stateView.setText("提现成功");
        }
        // The listener is replaced on every bind, so a recycled row always opens the record it
        // currently shows.
        vh.itemLayout.setOnClickListener(v -> PutForwardDetailsActivity.start((Activity) context, AmountParser.parseLong(item.getId())));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_put_forward_list, viewGroup, false);
        return new PutForwardViewHolder(v);
    }

    /**
     * Looks up the five row views once per inflated layout, so binding does no view searches.
     */
    private static class PutForwardViewHolder extends RecyclerView.ViewHolder {

        private final TextView remarkView;
        private final TextView priceView;
        private final TextView timeView;
        private final TextView stateView;
        private final AutoLinearLayout itemLayout;

        @SuppressLint("CutPasteId")
        PutForwardViewHolder(View v) {
            super(v);
            remarkView = v.findViewById(R.id.remark);
            priceView = v.findViewById(R.id.price);
            timeView = v.findViewById(R.id.time);
            stateView = v.findViewById(R.id.state_name);
            itemLayout = v.findViewById(R.id.layout);
        }
    }
}
