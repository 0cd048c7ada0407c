/*
 * Displays bank cards in a RecyclerView, each row showing the bank's logo, its name and the card
 * number masked down to its last four digits. The caller supplies the data through setBankCards,
 * which swaps in the list and redraws every row. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it and wires the tap. Depending on the mode fixed at construction, a tap
 * goes either to the abstract onCardSelected that a subclass implements, or to the card page with
 * the card passed as JSON.
 */
package com.soltatro.library.adapter3;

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

import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.user.activity.BankCardActivity;
import com.google.gson.Gson;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡页adapter
 */
public abstract class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction; the row click handler tests it only against the value 2.
     */
    private final int mode;

    /**
     * Starts empty, so getItemCount is 0 until setBankCards runs; setBankCards keeps the caller's
     * list reference rather than copying it.
     */
    private List<BankCardInfoBean> bankCards;

    public BankCardAdapter(@NonNull Context context, int mode) {
        this.context = context;
        this.mode = mode;
        this.bankCards = new ArrayList<>();
    }

    public void setBankCards(@NonNull List<BankCardInfoBean> bankCards) {
        this.bankCards = bankCards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BankCardInfoBean bean = bankCards.get(position);
        BankCardViewHolder viewHolder = (BankCardViewHolder) holder;
        GlideImageLoader.loadImage(context,bean.getBankLogo(),viewHolder.logo);
        viewHolder.bankName.setText(bean.getBankName());
        // Masking example: for "6222021234567890" (length 16), substring(12) gives "7890", shown
        // as "**** **** **** 7890"; a null, empty or shorter number skips setText entirely.
        if (!TextUtils.isEmpty(bean.getBankNumber()) && bean.getBankNumber().length()>=4)
            viewHolder.cardNumber.setText("**** **** **** " + bean.getBankNumber().substring(bean.getBankNumber().length() - 4));
        viewHolder.container.setOnClickListener(view -> {
            if (!ClickUtil.canClick())
                return;
            // mode 2 hands the card back to the caller, other modes open the card page
            if (mode == 2) {
                onCardSelected(bean);
            } else {
                // The cast requires the constructor's context to be an Activity whenever mode is
                // not 2, otherwise the tap throws ClassCastException.
                BankCardActivity.start((Activity) context,new Gson().toJson(bean));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_bankcardlist, parent, false);
        return new BankCardViewHolder(item);
    }

    /**
     * Implemented by the subclass; called only from a row tap when mode is 2.
     */
    public abstract void onCardSelected(BankCardInfoBean bankCard);

    private static class BankCardViewHolder extends RecyclerView.ViewHolder {

        private final ImageView logo;
        private final TextView bankName;
        private final TextView cardNumber;
        private final RKAnimationLinearLayout container;

        @SuppressLint("CutPasteId")
        BankCardViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.image);
            bankName = itemView.findViewById(R.id.name);
            // The masked card number goes into the view with id totalPrice in item_bankcardlist.
            cardNumber = itemView.findViewById(R.id.totalPrice);

            container = itemView.findViewById(R.id.layout);
        }

    }
}
