/*
 * Shows a confirmation list of bill groups, each with a group name above a vertical list of its
 * selected goods. Each row holder owns a BillingItemConfirmAdapter built once, and binding a row
 * hands that adapter the group's select list. The last row shows its line view and the other rows
 * hide it.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.List;
import java.util.Objects;

public class BillingConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts as null. setBills has to run before the adapter is attached or addBills is called,
     * since getItemCount and addBills both read this field.
     */
    private List<ConfirmBillBean> bills;

    public BillingConfirmAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Rows appended after n old ones are reported as inserted from n onward. Row n-1 is reported
     * changed so that its line view hides.
     */
    public void addBills(@NonNull List<ConfirmBillBean> bills) {
        this.bills.addAll(bills);
        notifyItemRangeInserted(this.bills.size() - bills.size(), bills.size());
        if (this.bills.size() > bills.size()) {
            notifyItemChanged(this.bills.size() - bills.size() - 1);
        }
    }

    public void setBills(@NonNull List<ConfirmBillBean> bills) {
        // Keeps the caller's list itself rather than a copy.
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingConfirmViewHolder viewHolder = ((BillingConfirmViewHolder) holder);
        ConfirmBillBean bill = bills.get(position);

        viewHolder.mCategoryName.setText(bill.getName());
        // A group with no selected goods shows only its name; the inner adapter keeps its former
        // list while hidden.
        if(!CollectionUtils.isEmpty(bill.getSelectList())) {
            viewHolder.mDataList.setVisibility(View.VISIBLE);
            // Refilling the inner adapter on every bind stops a recycled holder from showing
            // another group's goods.
            viewHolder.itemAdapter.setGoods(bill.getSelectList());
        } else {
            viewHolder.mDataList.setVisibility(View.GONE);
        }
        if (position == bills.size() - 1) {
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.line.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_billing_confirm, parent, false);
        return new BillingConfirmViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    public static class BillingConfirmViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name)
        TextView mCategoryName;
        @BindView(R.id.data_list)
        AutoRecyclerView mDataList;
        @BindView(R.id.line)
        View line;

        private final BillingItemConfirmAdapter itemAdapter;

        @SuppressLint("CutPasteId")
        BillingConfirmViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One inner adapter per holder, reused across binds.
            itemAdapter = new BillingItemConfirmAdapter(itemView.getContext());
            mDataList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The inner list does not scroll on its own; it moves with the outer list.
            mDataList.setNestedScrollingEnabled(false);
            // With no change animation, refilled goods appear at once. requireNonNull throws if no
            // item animator is set.
            Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0);
            mDataList.setAdapter(itemAdapter);
        }
    }
}
