/*
 * Lists houses whose bill can be sent to an owner; tapping a row opens a confirm dialog, and
 * confirming calls sendHouse. sendHouse shows a loading dialog and posts the bill for userId and
 * the house through BillApi. On success it forwards any IM task to the receiving account and opens
 * BillingRecordInfoActivity with fromType and fromMode; on failure it shows the server message.
 * setUserId and setSource must be called before a row is tapped, because sendHouse reads those
 * fields only at send time.
 */
package com.app.djartisan.ui.billing.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.activity.BillingRecordInfoActivity;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.billing.SendWXBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SendAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<SendHouseBean> houseList;
    /**
     * Read only by sendHouse; if the setters were never called they are still null and 0.
     */
    private String userId;
    private int fromType;
    private int fromMode;

    public SendAddressAdapter(@NonNull Context context) {
        this.context = context;
        houseList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        BillingRecordListViewHolder holder = (BillingRecordListViewHolder) holder1;
        final SendHouseBean bean = houseList.get(position);
        // Null name or mobile values would print as the text "null", because the line below builds
        // the label by string concatenation with a tab between them.
        holder.mItemAddress.setText(bean.getAddress());
        // Hides the divider under the last row only. setHouses rebinds every row, and addHouses
        // rebinds the old last row so its divider shows again.
        if (position == houseList.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        //姓名和手机号
        holder.mItemNamePhone.setText(bean.getUserName() + "\t" + bean.getMobile());
        // The dialog shows the house address, and only the confirm button triggers sendHouse for
        // this row's bean.
        holder.mLayout.setOnClickListener(v -> {
            new TwoButtonDialog(context)
                    .setTitle("发送开单内容给业主")
                    .setMessage(bean.getAddress())
                    .setMessageColor("#656566")
                    .setCancelText("取消发送")
                    .setCancelTextColor("#939394")
                    .setConfirmText("确认发送")
                    .setConfirmTextColor("#f57542")
                    .setConfirmListener(v1 -> sendHouse(bean))
                    .show();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_address, parent, false);
        return new BillingRecordListViewHolder(view);
    }

    public static class BillingRecordListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_address)
        TextView mItemAddress;
        @BindView(R.id.send_state)
        TextView mSendState;
        @BindView(R.id.item_name_phone)
        TextView mItemNamePhone;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;
        @BindView(R.id.line)
        View mLine;

        @SuppressLint("CutPasteId")
        BillingRecordListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both values are passed on to BillingRecordInfoActivity after a successful send.
     */
    public void setSource(int fromType,int fromMode) {
        this.fromType = fromType;
        this.fromMode = fromMode;
    }

    /**
     * Keeps the caller's list itself, not a copy, and addHouses later appends into it, so the list
     * must be mutable.
     */
    public void setHouses(@NonNull List<SendHouseBean> houseList) {
        this.houseList = houseList;
        notifyDataSetChanged();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void addHouses(@NonNull List<SendHouseBean> houses) {
        houseList.addAll(houses);
        // With 10 houses and 5 new ones the list reaches 15, so rows 10 to 14 are reported
        // inserted and row 9 is rebound.
        notifyItemRangeInserted(houseList.size() - houses.size(), houses.size());
        // Skipped when the list was empty before the call, since there is then no old last row; an
        // empty batch rebinds the current last row instead.
        if (houseList.size() > houses.size()) {
            notifyItemChanged(houseList.size() - houses.size() - 1);
        }
    }

    private void sendHouse(SendHouseBean bean) {
        // Hidden again in both callbacks, so every path out of the request removes it.
        LoadingDialog.showLoadingById(context, R.string.submit);
        BillApi.sendBillToUser(userId, bean.getHouseId(), "", 1, new ResponseCallback<SendWXBean>() {
            @Override
            public void onSuccess(ResultBean<SendWXBean> data) {
                LoadingDialog.hideLoading();
                SendWXBean result = data.getData();
                // The IM task is sent only when the response has data, an IM result and a
                // non-empty receiving account; the activity below opens on every success either
                // way.
                if (null != result) {
                    IMTaskBean imResult = result.getImResult();
                    if (null != imResult && !TextUtils.isEmpty(imResult.getAcceptImAccount())) {
                        BuddyMessageSender.sendTaskMessage(imResult.getAcceptImAccount(), imResult);
                    }
                }
                // The cast needs the adapter's context to be an Activity.
                BillingRecordInfoActivity.start((Activity) context, userId, bean.getHouseId(), 2, fromType,fromMode);
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                LoadingDialog.hideLoading();
                // On failure the user stays on the list and sees the server's message.
                ToastUtil.show(context, msg);
            }
        });
    }
}
