/*
 * Feeds a RecyclerView with recommended goods cards, using one row layout and one holder type.
 * setGoods swaps in the caller's list, while appendGoods adds to the end and announces only the
 * inserted range. Each bind picks an image URL and a display price by fallback, toggles rebate and
 * label views from flags, and opens the goods detail screen on tap. The context given at
 * construction must be an Activity for that tap to work.
 */
package com.soltatro.library.goods.adapter;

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

import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and, cast to Activity, to start the detail screen, so an Activity
     * must be passed rather than an application context.
     */
    private final Context context;

    /**
     * Looks up the row's child views once per inflated row, so binding repeats no findViewById
     * calls.
     */
    private static class RecommendViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TagTextView name;
        private final TextView price;
        private final RKAnimationLinearLayout layout;
        private final TextView unit;
        private final RKAnimationButton subsidyContent;
        private final ImageView subsidyIcon;
        private final ImageView butieIcon;
        private final RKAnimationButton nextDayArrive;

        @SuppressLint("CutPasteId")
        RecommendViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            layout = itemView.findViewById(R.id.layout);
            unit = itemView.findViewById(R.id.unit);
            subsidyContent = itemView.findViewById(R.id.subsidy_content);
            subsidyIcon = itemView.findViewById(R.id.icon_subsidy);
            butieIcon = itemView.findViewById(R.id.icon_butie);
            nextDayArrive = itemView.findViewById(R.id.next_day_arrive);
        }
    }

    /**
     * Not final: setGoods replaces it with the caller's own list, so later appends write into that
     * same list.
     */
    private List<GoodsBean> goodsList;

    public RecommendGoodsAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    public void appendGoods(List<GoodsBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        goodsList.addAll(data);
        // The start index is taken after addAll: with 10 items held and 10 added, size is 20, so
        // the range starts at 10 with count 10. A null argument becomes an empty list and notifies
        // a zero-length range.
        notifyItemRangeInserted(goodsList.size() - data.size(), data.size());
    }

    public void setGoods(@NonNull List<GoodsBean> data) {
        goodsList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RecommendViewHolder.
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
        final GoodsBean bean = goodsList.get(position);
        // Uses the goods image's object URL when that object exists, otherwise the plain image
        // URL, with default_image as placeholder.
        ImageLoadUtils.loadImage(recommendViewHolder.image, bean.getGoodsImage() == null ? bean.getImageUrl() : bean.getGoodsImage().getObjectUrl(), R.mipmap.default_image);
        // Prefer the activity price, then the SVIP price, then the marketing price
        long show = 0;
        // With activity price 0, SVIP 1990 and marketing 2500, the first test fails and the SVIP
        // value is shown. If none passes MoneyUtil.isPositive, 0 is formatted.
        if (MoneyUtil.isPositive(bean.getActivityPrice())) {
            show = bean.getActivityPrice();
        } else if (MoneyUtil.isPositive(bean.getSvipPrice())) {
            show = bean.getSvipPrice();
        } else if (MoneyUtil.isPositive(bean.getMarketingPrice())) {
            show = bean.getMarketingPrice();
        }
        recommendViewHolder.price.setText("" + MoneyUtil.formatMoney(show));
        recommendViewHolder.unit.setText(bean.getUnitName());
        recommendViewHolder.name.setText(bean.getGoodsName());
        // Set on every bind so a recycled row opens the bean now at this position; ClickUtil drops
        // clicks it does not allow.
        recommendViewHolder.layout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            GoodsDetailsNewActivity.startDetails(((Activity) context), bean.getGoodsId());
        });
        // Each view toggled from here on is set in both branches because a recycled holder keeps
        // the visibility left by the row it showed before.
        if (MoneyUtil.isPositive(bean.getBillRebateMoney())) {
            recommendViewHolder.subsidyContent.setVisibility(View.VISIBLE);
            String money = "" + MoneyUtil.formatMoney(bean.getBillRebateMoney());
            String moneyFlag = "" + money;
            recommendViewHolder.subsidyContent.setText(SpannableHelper.relativeBoldSpan(moneyFlag, 10, moneyFlag.length(), Color.parseColor("")));
        } else {
            recommendViewHolder.subsidyContent.setVisibility(View.GONE);
        }
        if (bean.getIsShowGoodsRebateLabel() == 1) {
            recommendViewHolder.subsidyIcon.setVisibility(View.VISIBLE);
        } else {
            recommendViewHolder.subsidyIcon.setVisibility(View.GONE);
        }
        if (bean.getPriceTypeLabel() == 2) {
            recommendViewHolder.butieIcon.setVisibility(View.VISIBLE);
        } else {
            recommendViewHolder.butieIcon.setVisibility(View.GONE);
        }
        if (bean.getIsNextDayArrive() == 1) {
            recommendViewHolder.nextDayArrive.setVisibility(View.VISIBLE);
        } else {
            recommendViewHolder.nextDayArrive.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

}
