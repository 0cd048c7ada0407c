/*
 * Shows a paged list of call-service orders followed by one extra row built from an empty layout.
 * setItems replaces the data, while addItems appends a page and reports only the inserted range.
 * Positions below the list size get CallListViewHolder rows, whose fields ButterKnife fills.
 * Binding writes the address, the customer, a tag with server-supplied colors, the appointment
 * dates, a colored status label and, for statuses 4 and 5, the cancel reason. A tap either opens
 * CallDetailsActivity or, for those two statuses, shows a toast.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.activity.CallDetailsActivity;
import com.soltatro.framework.network.bean.call.CallServiceListBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class CallListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list; setItems replaces it, and addItems appends to whichever list is
     * current, including one passed to setItems.
     */
    private List<CallServiceListBean> items;

    public CallListAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * The range starts at the first appended index; for 5 existing plus 3 new items it starts at
     * 5, and the count is 3.
     */
    public void addItems(@androidx.annotation.NonNull List<CallServiceListBean> items) {
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(@androidx.annotation.NonNull List<CallServiceListBean> items) {
        // The caller's list is kept by reference, so later addItems calls write into it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is one position more than the data, and the last one is the empty-layout row: 3
        // items give 4 positions, and an empty list still gives 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to items.size() is the trailing row and gets type -1, which
        // onCreateViewHolder maps to the empty layout; every other position falls back to the
        // default type 0.
        if (position == items.size()) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The trailing row is an EmptyViewHolder with nothing to bind, and the cast to
        // CallListViewHolder below would fail on it.
        if (position == items.size()) {
            return;
        }
        CallListViewHolder viewHolder = (CallListViewHolder) holder;
        CallServiceListBean item = items.get(position);
        viewHolder.mCallAddress.setText(item.getCallAddress());
        viewHolder.mCustomerName.setText(item.getCustomerName());
        viewHolder.mSptName.setText(item.getSptName());
        // An empty tag color falls back to a fixed default; a non-empty value must be in a form
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        viewHolder.mSptName.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(item.getSptBgColor()) ? "#F57341" : item.getSptBgColor()));
        viewHolder.mSptName.setTextColor(Color.parseColor(TextUtils.isEmpty(item.getSptColor())?"#FFFFFF":item.getSptColor()));

        // Both cancel-reason rows are hidden first so a recycled holder keeps none from a previous
        // item; the status checks below show at most one of them again.
        viewHolder.mCustomerCancelReasonLayout.setVisibility(View.GONE);
        viewHolder.mArtisanCancelReasonLayout.setVisibility(View.GONE);

        // Each appointment row appears only when its date string is non-empty and is hidden
        // otherwise, which also resets recycled rows.
        if (!TextUtils.isEmpty(item.getAppointmentVisitDate())) {
            viewHolder.mExpectVisitLayout.setVisibility(View.VISIBLE);
            viewHolder.mExpectVisitTime.setText(item.getAppointmentVisitDate());
        } else {
            viewHolder.mExpectVisitLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAppointmentStartDate())) {
            viewHolder.mExpectStartLayout.setVisibility(View.VISIBLE);
            viewHolder.mExpectStartTime.setText(item.getAppointmentStartDate());
        } else {
            viewHolder.mExpectStartLayout.setVisibility(View.GONE);
        }

        // The status label's text and colors are set only when the description is non-empty.
        // Status 2 gets one scheme, statuses 3 to 5 share a muted scheme, and any other value gets
        // the default scheme.
        if (!TextUtils.isEmpty(item.getCallServiceStatusDesc())) {
            switch (item.getCallStatus()) {
                case 2: {
                    viewHolder.mCallStatus.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.mCallStatus.setBackgroundColor(Color.parseColor("#f57341"));
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    // 4:客户取消、5:师傅已取消
                    viewHolder.mCallStatus.setTextColor(Color.parseColor("#939394"));
                    viewHolder.mCallStatus.setBackgroundColor(Color.parseColor("#f3f4f5"));
                    break;
                }
                default: {
                    viewHolder.mCallStatus.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.mCallStatus.setBackgroundColor(Color.parseColor("#f53b3b"));
                    break;
                }
            }
            viewHolder.mCallStatus.setText(item.getCallServiceStatusDesc());
        }
        // The customer reason needs status 4 and a non-empty reason, and the artisan reason needs
        // status 5 and a non-empty reason, so at most one of the two rows becomes visible.
        if (item.getCallStatus() == 4 && !TextUtils.isEmpty(item.getCustomerCancelReason())) {
            viewHolder.mCustomerCancelReasonLayout.setVisibility(View.VISIBLE);
            viewHolder.mCustomerCancelReason.setText(item.getCustomerCancelReason());
        }
        if (item.getCallStatus() == 5 && !TextUtils.isEmpty(item.getArtisanCancelReason())) {
            viewHolder.mArtisanCancelReasonLayout.setVisibility(View.VISIBLE);
            viewHolder.mArtisanCancelReason.setText(item.getArtisanCancelReason());
        }
        // The listener is replaced on every bind and captures this item, so a tap acts on the
        // row's current data.
        viewHolder.mLayout.setOnClickListener(view -> {
            // ClickUtil.isClickAllowed gates each tap, and the tap is dropped when it returns
            // false.
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (item.getCallStatus() == 4 || item.getCallStatus() == 5) {
                ToastUtil.show(context, "订单已经取消了");
            } else {
                // The adapter's context must be an Activity, since it is cast before the details
                // screen is opened with the item's grab-order item id.
                CallDetailsActivity.start((Activity) context, item.getGrabOrderItemId());
            }
        });
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Type -1 comes only from getItemViewType for the trailing position; every other type
        // inflates a call row.
        if (viewType == -1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty_layout, parent, false);
            return new EmptyViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_call_list, parent, false);
        return new CallListViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    public static class CallListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.call_address)
        TextView mCallAddress;
        @BindView(R.id.spt_name)
        RKAnimationButton mSptName;
        @BindView(R.id.call_status)
        RKAnimationButton mCallStatus;
        @BindView(R.id.customer_name)
        TextView mCustomerName;

        @BindView(R.id.customer_cancel_reason)
        TextView mCustomerCancelReason;
        @BindView(R.id.customer_cancel_reason_layout)
        AutoLinearLayout mCustomerCancelReasonLayout;
        @BindView(R.id.artisan_cancel_reason)
        TextView mArtisanCancelReason;
        @BindView(R.id.artisan_cancel_reason_layout)
        AutoLinearLayout mArtisanCancelReasonLayout;

        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @BindView(R.id.expect_visit_layout)
        AutoLinearLayout mExpectVisitLayout;
        @BindView(R.id.expect_visit_time)
        TextView mExpectVisitTime;
        @BindView(R.id.expect_start_layout)
        AutoLinearLayout mExpectStartLayout;
        @BindView(R.id.expect_start_time)
        TextView mExpectStartTime;

        @SuppressLint("CutPasteId")
        CallListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns every @BindView field from itemView, so the fields are
            // usable as soon as the constructor returns.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the trailing empty-layout row; it keeps no fields because nothing is bound into
     * it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
