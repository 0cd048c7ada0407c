/*
 * Binds goods records to card rows in a RecyclerView, showing image, name, price, rebate, store
 * link and a capped row of tags. Callers fill the list with addGoods, which appends and sends a
 * ranged insert notice, or with setGoods, which replaces the list and refreshes everything.
 * Because rows are recycled, onBindViewHolder resets every optional view for each record. A tap on
 * the card goes to the subclass through onGoodsClick. A tap on the store link opens the merchant
 * page directly, which needs the context to be an Activity.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.config.LabelBean;
import com.soltatro.library.R;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.button.ButtonFactory;
import app.util.PriceSpans;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply onGoodsClick. The constructor's context inflates rows and, cast to Activity,
 * starts the merchant page.
 */
public abstract class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * setGoods keeps the caller's list object as is, so later addGoods calls append into that same
     * list.
     */
    private List<GoodsBean> goods;

    public GoodsAdapter(@NonNull Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    public void addGoods(List<GoodsBean> list) {
        // A null list counts as empty, so the notice below reports zero inserted items.
        if (list == null) list = new ArrayList<>();
        goods.addAll(list);
        // The range starts at the old size: with 10 existing items and 3 added, size is 13 and the
        // range is start 10, count 3.
        notifyItemRangeInserted(goods.size() - list.size(), list.size());
    }

    public void setGoods(List<GoodsBean> list) {
        // Null becomes an empty list so getItemCount always has a list to measure.
        goods = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        final GoodsBean bean = goods.get(position);

        ImageLoadUtils.loadImage(viewHolder.itemImage, bean.getImageUrl());
        viewHolder.nameView.setText(bean.getGoodsName());
        // The listener captures this row's bean. Taps are dropped whenever ClickUtil.canClick
        // returns false.
        viewHolder.itemLayout.setOnClickListener(v2 -> {
            if (!ClickUtil.canClick()) return;
            onGoodsClick(bean);
        });

        // Flag value 1 shows the subsidy icon. Any other value hides it, which also clears what a
        // recycled row showed.
        if (bean.getIsShowGoodsRebateLabel() == 1) {
            viewHolder.subsidyIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subsidyIcon.setVisibility(View.GONE);
        }

        // priceTypeLabel 2 shows the svip image; other values hide it.
        if (bean.getPriceTypeLabel() == 2) {
            viewHolder.svipImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.svipImage.setVisibility(View.GONE);
        }
        // The rebate button shows only when the rebate has an amount. The colour span starts at
        // fixed offset 11 and is as long as the formatted money string.
        if (MoneyUtil.hasAmount(bean.getBillRebateMoney())) {
            viewHolder.subsidyButton.setVisibility(View.VISIBLE);
            String money = MoneyUtil.format(bean.getBillRebateMoney());
            String unit = "" + bean.getUnitName();
            String text = "" + money + unit;
            viewHolder.subsidyButton.setText(SpannableHelper
                    .colorSpan(text, 11,
                            money.length() + 11, Color.parseColor("")));
        } else {
            viewHolder.subsidyButton.setVisibility(View.GONE);
        }

        // Both price views are hidden first, so a recycled row shows no stale price when neither
        // branch below applies.
        viewHolder.priceView.setVisibility(View.GONE);
        viewHolder.lowPriceView.setVisibility(View.GONE);
        // Price priority: the activity price wins. Otherwise the marketing price is shown, unless
        // an svip price also exists. In that case the marketing price moves struck through into
        // lowPriceView and the svip price becomes the main price. With no activity or marketing
        // amount, both views stay hidden.
        if (MoneyUtil.hasAmount(bean.getActivityPrice())) {//有活动价
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.priceView.setText(PriceSpans.formatPrice("", bean.getActivityPrice(), bean.getUnitName(), false));
        } else if (MoneyUtil.hasAmount(bean.getMarketingPrice())) {//销售价
            viewHolder.priceView.setVisibility(View.VISIBLE);
            if (MoneyUtil.hasAmount(bean.getSvipPrice())) {//超级会员价
                viewHolder.lowPriceView.setVisibility(View.VISIBLE);//划线的价格
                viewHolder.lowPriceView.setText(PriceSpans.formatPrice("", bean.getMarketingPrice(), bean.getUnitName(), false, false));
                // setFlags replaces all paint flags with strike-through. It is never reset
                // elsewhere, but lowPriceView is hidden in every other branch.
                viewHolder.lowPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.priceView.setText(PriceSpans.formatPrice("", bean.getSvipPrice(), bean.getUnitName(), false));
            } else {
                viewHolder.priceView.setText(PriceSpans.formatPrice("", bean.getMarketingPrice(), bean.getUnitName(), false));
            }
        }

        // Names longer than 13 characters are cut to their first 13 and written back into the
        // bean. The shortened name stays in the list, so later binds find it already trimmed.
        if (!TextUtils.isEmpty(bean.getStoreName())) {
            if (bean.getStoreName().length() > 13) {
                bean.setStoreName(bean.getStoreName().substring(0, 13) + "");
            }
        }
        viewHolder.storeNameView.setText(bean.getStoreName());
        viewHolder.toStoreText.setText("");
        viewHolder.toStoreLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            // The cast to Activity throws ClassCastException if the adapter was built with a
            // non-Activity context.
            MerchantHomeActivity.start((Activity) context, bean.getStoreId());
        });
        // Tags are rebuilt on every bind. Removing old children keeps a recycled row from piling
        // up duplicates.
        viewHolder.tagsLayout.removeAllViews();
        viewHolder.tagsLayout.setVisibility(View.GONE);
        // The next-day tag is added before the labels and counts toward the tag cap below.
        if (bean.getIsNextDayArrive() == 1) {
            viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            RKAnimationButton button = ButtonFactory.createColoredTag(context, "", "", "");
            viewHolder.tagsLayout.addView(button);
        }
        if (!CollectionUtils.isEmpty(bean.getLabelList())) {
            viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            // Null labels and type 1 labels are skipped, and type 4 gets a different style
            // argument. The cap is checked after each add: 4 children with a rebate amount, 5
            // without. With a next-day tag and a rebate, at most 3 labels fit.
            for (LabelBean label : bean.getLabelList()) {
                if (label == null) continue;
                if (label.getLabelType() == 1) continue;
                RKAnimationButton button = ButtonFactory.createLabelButton(context, label.getLabelName(),
                        label.getLabelType() == 4 ? "" : "");
                viewHolder.tagsLayout.addView(button);
                if (MoneyUtil.hasAmount(bean.getBillRebateMoney())) { //限制标签数量
                    if (viewHolder.tagsLayout.getChildCount() >= 4) break;
                } else {
                    if (viewHolder.tagsLayout.getChildCount() >= 5) break;
                }
            }
        }
        // The container wraps its content (-2) when there are labels and a rebate, and otherwise
        // matches its parent (-1). Its margins are the same either way, all scaled with AutoUtils
        // height sizing.
        if (!CollectionUtils.isEmpty(bean.getLabelList()) && MoneyUtil.hasAmount(bean.getBillRebateMoney())) {
            LinearLayout.LayoutParams containerParams = new AutoLinearLayout.LayoutParams(-1, -2);
            containerParams.topMargin = AutoUtils.getPercentHeightSize(24);
            containerParams.bottomMargin = AutoUtils.getPercentHeightSize(24);
            containerParams.leftMargin = AutoUtils.getPercentHeightSize(16);
            containerParams.rightMargin = AutoUtils.getPercentHeightSize(24);
            viewHolder.containerLayout.setLayoutParams(containerParams);
        } else {
            LinearLayout.LayoutParams containerParams = new AutoLinearLayout.LayoutParams(-1, -1);
            containerParams.topMargin = AutoUtils.getPercentHeightSize(24);
            containerParams.bottomMargin = AutoUtils.getPercentHeightSize(24);
            containerParams.leftMargin = AutoUtils.getPercentHeightSize(16);
            containerParams.rightMargin = AutoUtils.getPercentHeightSize(24);
            viewHolder.containerLayout.setLayoutParams(containerParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes the parent's layout params and leaves attaching
        // the row to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_querygoods, parent, false);
        return new GoodsViewHolder(itemView);
    }

    /**
     * 商品点击回调
     */
    protected abstract void onGoodsClick(GoodsBean goods);

    /**
     * Looks up the row's views once when the row is created, so binding does not search the view
     * tree again.
     */
    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView svipImage;
        private final RKAnimationImageView itemImage;
        private final TagTextView nameView;
        private final TextView priceView;
        private final TagTextView storeNameView;
        private final AutoLinearLayout itemLayout;
        private final AutoLinearLayout toStoreLayout;
        private final TextView toStoreText;
        private final TextView lowPriceView;
        private final ImageView subsidyIcon;
        private final RKAnimationButton subsidyButton;
        private final AutoLinearLayout containerLayout;
        private final FlowLayout tagsLayout;

        @SuppressLint("CutPasteId")
        GoodsViewHolder(View itemView) {
            super(itemView);
            svipImage = itemView.findViewById(R.id.svip_img);
            itemImage = itemView.findViewById(R.id.item_image);
            nameView = itemView.findViewById(R.id.item_name);
            priceView = itemView.findViewById(R.id.item_price);
            storeNameView = itemView.findViewById(R.id.storefrontName);
            itemLayout = itemView.findViewById(R.id.layout);
            toStoreLayout = itemView.findViewById(R.id.to_store);
            toStoreText = itemView.findViewById(R.id.to_store_text);
            lowPriceView = itemView.findViewById(R.id.low_price);
            subsidyIcon = itemView.findViewById(R.id.icon_subsidy);
            subsidyButton = itemView.findViewById(R.id.subsidy_content);
            containerLayout = itemView.findViewById(R.id.container_layout);
            tagsLayout = itemView.findViewById(R.id.tag_fl);
        }
    }
}
