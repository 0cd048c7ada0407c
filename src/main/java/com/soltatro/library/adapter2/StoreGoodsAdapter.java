/*
 * Shows store goods in a RecyclerView and lets the user either pick one item to hand back to the
 * calling screen or open its detail page. Items live in one list: appendItems extends it and
 * replaceItems swaps it out. onBindViewHolder chooses which price and badge to show for each row.
 * The buy button packs the chosen goods into an IMProductBean, serialises it to JSON with Gson,
 * sets RESULT_OK on the hosting Activity and finishes it, so the context passed in must be an
 * Activity. Tapping the row itself opens the goods detail screen instead.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.message.bean.IMProductBean;
import com.soltatro.framework.message.bean.ImProductActivityBean;
import com.soltatro.framework.network.bean.eshop.GoodsSearchBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for all rows. replaceItems stores the caller's list reference itself, so later
     * appends write into that same list.
     */
    private List<GoodsSearchBean> goodsList;
    /**
     * Used to inflate rows, and cast to Activity both to return a result and to start the detail
     * screen.
     */
    private Context context;

    public StoreGoodsAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    public void appendItems(@NonNull List<GoodsSearchBean> goodsList) {
        // The list is extended before notifying, so the insert start is worked out from the new
        // size minus the appended count.
        this.goodsList.addAll(goodsList);
        // Positions count from the old size: 4 existing plus 3 appended gives start 4 and a count
        // of 3.
        notifyItemRangeInserted(this.goodsList.size() - goodsList.size(), goodsList.size());
    }

    public void replaceItems(@NonNull List<GoodsSearchBean> goodsList){
        // A null argument falls back to an empty list, so getItemCount always has a list to read.
        // The whole set is reported as changed because nothing can be assumed about the old rows.
        this.goodsList=goodsList==null?new ArrayList<GoodsSearchBean>():goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns GoodsViewHolder.
        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        GoodsSearchBean mGoods = goodsList.get(position);
        //加载图片
        ImageLoadUtils.loadImage(goodsHolder.image,mGoods.getImageUrl());
        goodsHolder.productName.setText(mGoods.getGoodsName());
        // All three badges are hidden first because row views are recycled; without this, a badge
        // shown for an earlier item would stay on this one.
        goodsHolder.svipIcon.setVisibility(View.GONE);
        goodsHolder.activityTagButton.setVisibility(View.GONE);
        goodsHolder.activityTypeIcon.setVisibility(View.GONE);
        // Price rule: an activity price wins; without one, an SVIP price is shown with the SVIP
        // icon; otherwise the marketing price is shown. For example, an empty activity price and
        // an SVIP price of 88 show the icon and 88.
        if(AmountParser.isEmpty(mGoods.getActivityPrice())){
            if(AmountParser.isNotEmpty(mGoods.getSvipPrice())){
                goodsHolder.svipIcon.setVisibility(View.VISIBLE);
                goodsHolder.priceText.setText(PriceSpans.formatPrice(mGoods.getSvipPrice()));
            }else {
                goodsHolder.priceText.setText(PriceSpans.formatPrice(mGoods.getMarketingPrice()));
            }
        }else {
            // A typeCode of 1 shows only the activity icon. Any other code shows the tag text
            // instead, e.g. number 3 gives "3人团".
            if(mGoods.getTypeCode()==1){
                goodsHolder.activityTypeIcon.setVisibility(View.VISIBLE);
            }else {
                goodsHolder.activityTagButton.setText(mGoods.getNumber()+"人团");
                goodsHolder.activityTagButton.setVisibility(View.VISIBLE);
            }
            goodsHolder.priceText.setText(PriceSpans.formatPrice(mGoods.getActivityPrice()));
        }
        // The specs button is hidden on every row of this list.
        goodsHolder.specsButton.setVisibility(View.GONE);
        goodsHolder.buyButton.setOnClickListener(v -> {
            // Returns without acting when ClickUtil.canClick reports false.
            if (!ClickUtil.canClick()) {
                return;
            }
            IMProductBean mBean = new IMProductBean();
            mBean.setGoodsName(mGoods.getGoodsName());
            mBean.setGoodsId(mGoods.getGoodsId());
            mBean.setImageUrl(mGoods.getImageUrl());
            mBean.setMarketingPrice(mGoods.getMarketingPrice());
            mBean.setSvipPrice(mGoods.getSvipPrice());
            // The activity details are attached only when an activity price exists, which matches
            // the price rule used when binding.
            if (AmountParser.isNotEmpty(mGoods.getActivityPrice())) {
                ImProductActivityBean mActivityBean = new ImProductActivityBean();
                mActivityBean.setNumber(mGoods.getNumber());
                mActivityBean.setTypeCode(mGoods.getTypeCode());
                mActivityBean.setActivityPrice(mGoods.getActivityPrice());
                mBean.setGoodsSkuActivity(mActivityBean);
            }
            Intent intent = new Intent();
            // The result carries the product as JSON under the key "data".
            intent.putExtra("data", new Gson().toJson(mBean));
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        });
        goodsHolder.itemLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The numeric goods id is turned into a String for the detail screen.
            GoodsDetailsNewActivity.startDetails((Activity) context, String.valueOf(mGoods.getGoodsId()));
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but passing the
        // parent lets the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_goods_list, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the view tree
     * again.
     */
    private static class GoodsViewHolder extends RecyclerView.ViewHolder {

        private RKAnimationImageView image;//图片
        private TagTextView productName;//名称
        private RKAnimationButton specsButton;//规格
        private TextView priceText;//定价
        private RKAnimationButton activityTagButton;//活动标签
        private ImageView activityTypeIcon;//活动图标
        private ImageView svipIcon;//SVIP图标
        private RKAnimationButton buyButton;//选择
        private RKAnimationLinearLayout itemLayout;//布局

        @SuppressLint("CutPasteId")
        GoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            productName = itemView.findViewById(R.id.productName);
            specsButton = itemView.findViewById(R.id.specs);
            priceText = itemView.findViewById(R.id.price);
            activityTagButton = itemView.findViewById(R.id.activity_tag);
            activityTypeIcon = itemView.findViewById(R.id.activity_type2);
            svipIcon = itemView.findViewById(R.id.item_svip);
            buyButton = itemView.findViewById(R.id.but);
            itemLayout=itemView.findViewById(R.id.layout);
        }
    }
}
