/*
 * Shows bill records in a RecyclerView: each row has a person's name, phone, address and avatar,
 * plus two status steps, matched and bought. setBills replaces the whole list with a full refresh,
 * and addBills appends a page and reports only the new range. onBindViewHolder turns each
 * SeeBillBean into row state, and a bought row's buy-situation area opens
 * BillOrderBuySituationActivity for that bean. Rows use BillingRecordListViewHolder, whose fields
 * are filled by Butter Knife.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.activity.BillOrderBuySituationActivity;
import com.soltatro.framework.network.bean.billing.SeeBillBean;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看开单列表
 */
@SuppressLint("NonConstantResourceId")
public class SeeBillRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * setBills stores the caller's list itself, not a copy, and addBills later appends into that
     * same list, so the list must be mutable and not changed elsewhere without a notify.
     */
    private List<SeeBillBean> billList;
    private String label;

    public SeeBillRecordAdapter(@NonNull Context context, String label) {
        this.context = context;
        this.label = label;
        billList = new ArrayList<>();
    }

    public void addBills(@NonNull List<SeeBillBean> houses) {
        billList.addAll(houses);
        // With 10 old and 5 new this reports 5 rows inserted from index 10.
        notifyItemRangeInserted(billList.size() - houses.size(), houses.size());
    }

    public void setBills(@NonNull List<SeeBillBean> billList) {
        this.billList = billList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        BillingRecordListViewHolder holder = (BillingRecordListViewHolder) holder1;
        final SeeBillBean bean = billList.get(position);
        // A real name that is null or empty falls back to the nickname.
        holder.name.setText(!TextUtils.isEmpty(bean.getRealName()) ? bean.getRealName() : bean.getNickname());
        holder.itemAddress.setText(bean.getAddress());
        ImageLoadUtils.loadImage(holder.image, bean.getAvatarUrl());
        holder.phone.setText(PhoneUtil.formatPhone(bean.getMobile()));
        // Only the value 1 counts as matched; any other value shows the unmatched icon and text.
        if (bean.getIsScan() == 1) {
            holder.iconLeft.setImageResource(R.mipmap.icon_completion);
            holder.mLeftState.setText("已匹配");
        } else {
            holder.iconLeft.setImageResource(R.mipmap.current_node);
            holder.mLeftState.setText("未匹配");
        }
        // A bought row also forces the left step to matched, so isScan 0 with isBuy 1 still shows
        // "已匹配"; every branch sets every status view, so a recycled row keeps nothing from its
        // last bean.
        if (bean.getIsBuy() == 1) {
            holder.buySituation.setVisibility(View.VISIBLE);
            holder.iconRight.setImageResource(R.mipmap.icon_completion);
            holder.line.setBackgroundResource(R.mipmap.all_p_line);
            holder.iconLeft.setImageResource(R.mipmap.icon_completion);
            holder.mLeftState.setText("已匹配");
            holder.mRightState.setText("已购买");
        } else {
            holder.buySituation.setVisibility(View.GONE);
            holder.iconRight.setImageResource(R.mipmap.not_buy);
            holder.line.setBackgroundResource(R.mipmap.all_p_line_g);
            holder.mRightState.setText("未购买");
        }
        if (bean.getIsUser() == 1) {
            holder.isUser.setVisibility(View.VISIBLE);
        } else {
            holder.isUser.setVisibility(View.GONE);
        }
        // The listener is set on every bind so it captures this position's bean; the cast needs
        // the adapter's context to be an Activity.
        holder.buySituation.setOnClickListener(v -> BillOrderBuySituationActivity.start((Activity) context, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_see_billing_record, parent, false);
        return new BillingRecordListViewHolder(view);
    }

    /**
     * The fields are package-private so the generated _ViewBinding class can assign them.
     */
    public static class BillingRecordListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RKAnimationImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.is_user)
        RKAnimationButton isUser;
        @BindView(R.id.item_phone)
        TextView phone;
        @BindView(R.id.buy_situation)
        RKAnimationLinearLayout buySituation;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.icon_left)
        ImageView iconLeft;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.icon_right)
        ImageView iconRight;
        @BindView(R.id.left_state)
        TextView mLeftState;
        @BindView(R.id.right_state)
        TextView mRightState;

        @SuppressLint("CutPasteId")
        BillingRecordListViewHolder(View itemView) {
            super(itemView);
            // Finds the generated SeeBillRecordAdapter$BillingRecordListViewHolder_ViewBinding
            // class and fills the fields above; a missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
