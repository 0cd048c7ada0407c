/*
 * Lists the orders a worker has taken, one row per TotalOrderTakingBean with address, status,
 * order number, time, package type, owner and work money. setData replaces the list and redraws
 * all rows, while addData appends a page and reports only the inserted range. Tapping a row's
 * button area opens HouseWalletActivity for that order.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.app.djartisan.ui.my.activity.HouseWalletActivity;
import com.soltatro.framework.network.bean.craftsman.TotalOrderTakingBean;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseWorkerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TotalOrderTakingBean> orderList;

    public HouseWorkerListAdapter(@NonNull Context context) {
        this.context = context;
        orderList = new ArrayList<>();
    }


    /**
     * Inserted rows start at the old size. For example, 10 rows plus 5 new ones gives size 15,
     * start 15 - 5 = 10 and count 5. The addAll must come first for that subtraction to hold.
     */
    public void addData(@NonNull List<TotalOrderTakingBean> orderList) {
        this.orderList.addAll(orderList);
        notifyItemRangeInserted(this.orderList.size() - orderList.size(), orderList.size());
    }

    /**
     * The given list is stored as is, so a later addData appends into that same list object.
     */
    public void setData(@NonNull List<TotalOrderTakingBean> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HouseWorkerViewHolder viewHolder = (HouseWorkerViewHolder) holder;
        final TotalOrderTakingBean obj = orderList.get(position);
        viewHolder.mAddress.setText(obj.getAddress());
        viewHolder.mOrderStatusDesc.setText(obj.getOrderStatusDesc());//状态描述
        viewHolder.mOrderNumber.setText("订单编号：" + obj.getOrderNumber());
        viewHolder.mOrderTakingTime.setText(obj.getOrderTakingTime());
        viewHolder.mSkillPackageTypeName.setText(obj.getSkillPackageTypeName());
        viewHolder.mOwnerName.setText(obj.getOwnerName());
        // The money text is MoneyUtil's formatting of the amount followed by 元.
        viewHolder.mWorkMoney.setText(MoneyUtil.formatMoney(obj.getWorkMoney()) + "元");
        // A new listener is set on every bind so a recycled holder opens the order of its current
        // row, not a previous one.
        viewHolder.mBut.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            // context is cast to Activity here, so the adapter must be built with an Activity for
            // taps to work.
            HouseWalletActivity.start((Activity) context,obj.getOrderId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_houseworkerlist, viewGroup, false);
        return new HouseWorkerViewHolder(convertView);
    }

    public static class HouseWorkerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TagTextView mAddress;
        @BindView(R.id.orderStatusDesc)
        TextView mOrderStatusDesc;
        @BindView(R.id.orderNumber)
        TextView mOrderNumber;
        @BindView(R.id.orderTakingTime)
        TextView mOrderTakingTime;
        @BindView(R.id.skillPackageTypeName)
        TextView mSkillPackageTypeName;
        @BindView(R.id.ownerName)
        TextView mOwnerName;
        @BindView(R.id.workMoney)
        TextView mWorkMoney;
        @BindView(R.id.but)
        AutoLinearLayout mBut;

        @SuppressLint("CutPasteId")
        HouseWorkerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
