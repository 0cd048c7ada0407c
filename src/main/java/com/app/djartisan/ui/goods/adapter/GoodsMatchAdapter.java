/*
 * Shows matched goods as rows with image, name, unit, a price chosen by price type, store name,
 * badges, a bill rebate line and up to five labels. setGoodsList swaps the whole list and redraws,
 * and a null list counts as zero rows. Each bind resets the visibility of the optional views it
 * manages, because holders are recycled across rows. Tapping the image or the row body opens goods
 * details for the item's goods id, converted to a string.
 */
package com.app.djartisan.ui.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemGoodsMatchBinding;
import com.soltatro.framework.network.bean.bill431.RealGoodeListBean;
import com.soltatro.framework.network.bean.common.TagBean;
import com.soltatro.framework.network.bean.config.LabelBean;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.ui.button.ButtonFactory;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class GoodsMatchAdapter extends RecyclerView.Adapter<GoodsMatchAdapter.GoodsMatchViewHolder> {

    /**
     * May be null until setGoodsList is called; getItemCount treats that as empty.
     */
    private List<RealGoodeListBean> goodsList;
    private Context context;

    public GoodsMatchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public void setGoodsList(List<RealGoodeListBean> datas) {
        this.goodsList = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsMatchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsMatchViewHolder holder, int position) {
        ItemGoodsMatchBinding binding = holder.binding;
        RealGoodeListBean item = goodsList.get(position);
        // The image load is skipped for an empty or null URL.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageLoadUtils.loadImage(binding.goodsImage, item.getImageUrl());
        }

        ArrayList<TagBean> tags = new ArrayList<>();
        if (CollectionUtils.isEmpty(tags)) {
            binding.goodsName.setText(item.getGoodsName());
        } else {
            binding.goodsName.setBoldBeanTags(item.getGoodsName(), tags, 16);
        }

        // Only the unit is added, so the line reads "单位：" followed by unitName. It is hidden when
        // the unit is empty.
        StringBuilder sku = new StringBuilder();
        if (!TextUtils.isEmpty(item.getUnitName())) {
            if (sku.length() > 0) {
                sku.append("；");
            }
            sku.append("单位：");
            sku.append(item.getUnitName());
        }
        if (sku.length() > 0) {
            binding.goodsSkuName.setVisibility(View.VISIBLE);
            binding.goodsSkuName.setText(sku.toString());
        } else {
            binding.goodsSkuName.setVisibility(View.GONE);
        }

        // 根据商品类型展示对应的价格
        Long price = 0L;
        // Price type 2 picks the SVIP price, 3 the activity price and 1 the marketing price. Any
        // other value leaves 0 for formatPrice.
        switch (item.getPriceType()) {
            case 2:
                // 如果是svip商品，展示svip价格
                price = item.getSvipPrice();
                break;
            case 3:
                // 如果是活动商品，展示活动价格
                price = item.getActivityPrice();
                break;
            case 1:
                price = item.getMarketingPrice();
                break;
        }
        binding.itemPrice.setText(PriceSpans.formatPrice(price));
        binding.tvStoreName.setText(item.getStoreName());
        // The rebate badge shows only for the flag value 1.
        if (item.getIsShowGoodsRebateLabel() == 1) {
            binding.imgQianwanbutie.setVisibility(View.VISIBLE);
        } else {
            binding.imgQianwanbutie.setVisibility(View.GONE);
        }
        // Both price badges are hidden first, so a null label, or one outside 0 to 3, leaves
        // neither visible.
        binding.itemSVip.setVisibility(View.GONE);
        binding.itemActivity.setVisibility(View.GONE);
        if (item.getPriceTypeLabel() != null) {
            switch (item.getPriceTypeLabel()) {
                case 1:
                case 0:
                    binding.itemSVip.setVisibility(View.GONE);
                    binding.itemActivity.setVisibility(View.GONE);
                    // 普通商品
                    break;
                case 2:
                    // svip商品, 展示svip标签
                    binding.itemSVip.setVisibility(View.VISIBLE);
                    binding.itemActivity.setVisibility(View.GONE);
                    break;
                case 3:
                    // 活动商品, 展示活动标签
                    binding.itemActivity.setVisibility(View.VISIBLE);
                    binding.itemSVip.setVisibility(View.GONE);
                    break;
            }
        }
        // 开单立减
        if (MoneyUtil.isValid(item.getBillRebateMoney())) {
            binding.layoutAfterRoot.setVisibility(View.VISIBLE);
            String s = "工匠开单购买再减" + MoneyUtil.formatMoney(item.getBillRebateMoney()) + "元";
            binding.tvInfoAfter.setText(s);
        } else {
            binding.layoutAfterRoot.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(item.getLabelList())) {
            // Labels left from the previous row on a recycled holder are removed before the new
            // ones are added.
            binding.tagFl.removeAllViews();
            binding.tagFl.setVisibility(View.VISIBLE);
            // 有开单立减时最多展示4个标签，否则最多5个
            int num = 5;
            if (binding.layoutAfterRoot.getVisibility() == View.VISIBLE) {
                num = 4;
            }
            List<LabelBean> labelBeans = item.getLabelList();

            // With seven labels and the rebate row shown, subList(0, 4) keeps the first four; with
            // three labels, none are cut.
            if (item.getLabelList().size() > num) {
                labelBeans = item.getLabelList().subList(0, num);
            }
            for (LabelBean labelBean : labelBeans) {
                // Null entries are skipped, but they still take one of the slots kept by subList.
                if (labelBean == null) {
                    continue;
                }
                // Label type 4 is drawn red; every other type is drawn blue.
                String color = labelBean.getLabelType() == 4 ? "#ff1a1a" : "#3388ff";
                RKAnimationButton btn = ButtonFactory.createLabelButton(context, labelBean.getLabelName(), color);
                binding.tagFl.addView(btn);
            }
        } else {
            binding.tagFl.setVisibility(View.GONE);
        }

        // Both listeners ignore clicks while ClickUtil.canClick() returns false, and both need the
        // context to be an Activity.
        binding.goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                GoodsDetailsNewActivity.startDetails((Activity) context, item.getGoodsId() + "");
            }
        });

        binding.rootIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ClickUtil.canClick()) {
					return;
				}
				GoodsDetailsNewActivity.startDetails((Activity) context, item.getGoodsId() + "");
			}
		});
    }

    /**
     * Binds ItemGoodsMatchBinding to the inflated item_goods_match view once per holder.
     */
    protected static class GoodsMatchViewHolder extends RecyclerView.ViewHolder {

        ItemGoodsMatchBinding binding;

        public GoodsMatchViewHolder(@NonNull View view) {
            super(view);
            binding = ItemGoodsMatchBinding.bind(view);
        }
    }
}
