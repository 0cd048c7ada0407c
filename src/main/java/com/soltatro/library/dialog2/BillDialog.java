/*
 * Shows a bottom sheet that lists account bill entries under a caller-supplied title.
 * showBillDialog inflates the layout and sets the title, then lets setupBillList attach an adapter
 * that binds one row per AccountDetailBean. It then builds the dialog, paints its window white and
 * shows it, and the done button dismisses it.
 */
package com.soltatro.library.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.MoneyUtil;

import java.util.List;

/**
 * 账单弹框
 */
public class BillDialog {

    /**
     * The passed context is used only to inflate the layout; the dialog itself is built on
     * whatever BaseApplication.getInstance().getDelegate() returns. Each call creates and shows a
     * new dialog.
     */
    public static void showBillDialog(Context context, String title, List<AccountDetailBean> typeList) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bill, null);

        CommonRecyclerView attrsLayout = inflate.findViewById(R.id.attrs_detail);
        RKAnimationButton button = inflate.findViewById(R.id.done);

        TextView titleText = inflate.findViewById(R.id.title);
        titleText.setText(title);
        setupBillList(typeList, attrsLayout);
        // The sheet is anchored to the bottom and rounds only its two top corners.
        RKDialog dialog = new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRoundCornerTopLeft(30)
                        .setRoundCornerTopRight(30))
                .setCustomView(inflate)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        // The lambda captures this call's own dialog, so the done button closes exactly the
        // instance shown below.
        button.setOnClickListener(list -> dialog.dismiss());
        dialog.show();
    }


    private static void setupBillList(List<AccountDetailBean> typeList, CommonRecyclerView skillType) {
        skillType.setAdapter(new CommonRecyclerAdapter<AccountDetailBean>(typeList, skillType, skillType, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_bill_dialog;
            }

            @Override
            protected void onItemClick(int pos) {
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup item) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindItem(CommonViewHolder holder, AccountDetailBean bean, int pos) {
                RKAnimationButton btn = holder.findView(R.id.but);
                TextView name = holder.findView(R.id.name);
                TextView value = holder.findView(R.id.value);
                TextView time = holder.findView(R.id.time);
                View line = holder.findView(R.id.line);
                // Only the last row hides its divider; with three entries, positions 0 and 1 show
                // it and position 2 does not.
                if (pos == (items.size() - 1)) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                name.setText(bean.getTypeName());
                time.setText(bean.getTradeTime());
                // Only a flow of exactly -1 is shown as an outgoing amount with a minus sign.
                // Every other flow value, including 0, gets a plus prefix.
                if (bean.getFlow() == -1) {
                    value.setText("-" + MoneyUtil.format(bean.getAmount()));
                } else {
                    value.setText("+" + MoneyUtil.format(bean.getAmount()));
                }
                // The row's button is shown only for the entry marked current and hidden on all
                // others, so recycled rows never keep a stale badge.
                if (bean.isCurrent()) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }

            }
        });
    }


}
