/*
 * Lists an order's goods. Each row shows image, name, spec, count and unit price, plus an optional
 * porterage row, a part-shipment note and buttons built from each item's button list. setGoods
 * replaces the list and rebinds. setMode decides whether the porterage row can appear: mode 1
 * hides it. Tapping the porterage row opens a fee dialog built from the item's porterage data, and
 * tapping the row container opens goods details.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.framework.network.bean.eshop.PorterageDtoBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.goods.details.dialog.GoodsAttrsDialog;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public abstract class OrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, because the constructor and setGoods both substitute an empty list.
     */
    private List<OrderGoodsBean> goods;


    private final Context context;

    public OrderGoodsAdapter(@NonNull Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }


    /**
     * Read on every bind; setMode does not notify, so rows already on screen keep their old state
     * until they are rebound.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderGoodsViewHolder viewHolder = (OrderGoodsViewHolder) holder;

        OrderGoodsBean ItemBean = goods.get(position);

        // The carry row shows only when mode is not 1 and the porterage money is non-empty and
        // above "0". For example, "5.00" shows the row, while "0" or null hides it.
        if(mode!=1&& !TextUtils.isEmpty(ItemBean.getPorterageMoney())&& DecimalUtil.compare(ItemBean.getPorterageMoney(),"0")>0){
            viewHolder.carry.setVisibility(View.VISIBLE);
            viewHolder.carryPrice.setText(PriceSpans.formatPlainPrice(AmountParser.parse(ItemBean.getPorterageMoney())));
            viewHolder.carry.setOnClickListener(v -> {
                if(!ClickUtil.isFastClick()){
                    return;
                }
                showPorterageDialog(ItemBean);
            });
        }else{
            viewHolder.carry.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because holders are reused.
        if(TextUtils.isEmpty(ItemBean.getNumberDesc())) {
            viewHolder.sendSituation.setVisibility(View.GONE);
        }else{
            viewHolder.sendSituation.setText(ItemBean.getNumberDesc());
            viewHolder.sendSituation.setVisibility(View.VISIBLE);

        }
        ImageLoadUtils.loadImage(viewHolder.image,ItemBean.getGoodsImage(),R.mipmap.default_image);
        viewHolder.name.setText(ItemBean.getGoodsName());
        viewHolder.valueNames.setText("" + ItemBean.getSpecsVal());
        viewHolder.labelName.setText("" + DecimalUtil.format(ItemBean.getShowCount()));
        viewHolder.price.setText(PriceSpans.formatPrice(AmountParser.parse(ItemBean.getPrice()),ItemBean.getUnitName()));

        // Clears buttons left from an earlier bind of this recycled holder before adding this
        // item's buttons.
        viewHolder.addLayout.removeAllViews();
        if(ItemBean.getButtonList()!=null&&ItemBean.getButtonList().size()>0){
            for (ButtonBean buttonListBean : ItemBean.getButtonList()) {

                // Button width grows with the label: 48 plus 24 per character, scaled by
                // AutoUtils. For example, a 4-character label gives 48 + 96 = 144 design units;
                // the height is 50.
                RKAnimationButton paymentButton = new RKAnimationButton(context, null, android.R.attr.borderlessButtonStyle);
                //创建布局参数
                AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(
                        AutoUtils.getPercentHeightSize(48+(buttonListBean.getButtonName()).length()*24),
                        AutoUtils.getPercentHeightSize(50));
                layoutParams.leftMargin = AutoUtils.getPercentWidthSize(24);
                layoutParams.topMargin = AutoUtils.getPercentWidthSize(24);
                paymentButton.setLayoutParams(layoutParams);
                paymentButton.setPadding(0, 0, 0, 0);

                paymentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(24));
                paymentButton.setBackgroundColor(Color.parseColor(""));
                paymentButton.getRKViewAnimationBase().setRroundCorner(25);
                paymentButton.getRKViewAnimationBase().setStrokeWidth(1);
                paymentButton.setTextColor(Color.parseColor(""));
                paymentButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
                paymentButton.setText(buttonListBean.getButtonName());
                paymentButton.setMinWidth(AutoUtils.getPercentWidthSize(12));

                paymentButton.setOnClickListener(v -> {
                });
                viewHolder.addLayout.addView(paymentButton);
            }
        }

        // The context must be an Activity for the cast in this click handler to succeed.
        viewHolder.container.setOnClickListener(v -> {
            if(!ClickUtil.isFastClick()){
                return;
            }
            GoodsDetailsNewActivity.startDetails((Activity) context, ItemBean.getGoodsId());

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details02, parent, false);
        return new OrderGoodsViewHolder(view);
    }

    /**
     * Caches the row's views once, when the holder is created.
     */
    private static class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView image;
        private final TagTextView name;
        private final TextView price;
        private final TextView labelName;
        private final TextView valueNames;
        private final AutoLinearLayout addLayout;
        private final AutoLinearLayout container;
        private final AutoLinearLayout carry;
        private final TextView carryPrice;
        private final TextView sendSituation;

        @SuppressLint("CutPasteId")
        OrderGoodsViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.view01);
            image = view.findViewById(R.id.item_image01);
            name = view.findViewById(R.id.item_name01);
            valueNames = view.findViewById(R.id.item_valueNameArr01);
            price = view.findViewById(R.id.item_price01);
            labelName = view.findViewById(R.id.item_labelName);
            addLayout = view.findViewById(R.id.itemAddLayout);
            carry = view.findViewById(R.id.carry);
            carryPrice = view.findViewById(R.id.carry_price);
            sendSituation = view.findViewById(R.id.part_send_situation);

        }
    }

    public void setGoods(List<OrderGoodsBean> goods) {

        // A null list becomes an empty list, so getItemCount and binding never see null.
        this.goods = goods == null ? new ArrayList<>() : goods;
        notifyDataSetChanged();
    }


    /**
     * Builds two texts for the dialog. attrInfo says whether the house has an elevator (isElevator
     * == 1), otherwise gives the stair floor, together with the porterage money. ruleInfo
     * describes the fee rule. Nothing is shown when the item or its porterage data is null.
     */
    private void showPorterageDialog(OrderGoodsBean itemBean) {
        if(itemBean!=null&&itemBean.getPorterageDto()!=null){
            PorterageDtoBean porterageDto=itemBean.getPorterageDto();
            String attrInfo="";
            if (porterageDto.getIsElevator()==1){
                attrInfo="该房子为电梯房，搬运费"+ MoneyUtil.formatMoneyText(AmountParser.parse(porterageDto.getPorterageMoney()))+"";
            }else{
                attrInfo="该房子为楼梯房"+porterageDto.getFloor()+""+MoneyUtil.formatMoneyText(AmountParser.parse(porterageDto.getPorterageMoney()))+"";
            }

            String ruleInfo="";
            // With an entry fee of "0" or less, only the per-floor fee is described; with "20",
            // both the entry fee and the per-floor fee appear.
            if(DecimalUtil.compare(porterageDto.getEntryFee(),"0") <= 0 ){
                ruleInfo=""+MoneyUtil.formatMoneyText(AmountParser.parse(porterageDto.getEveryFloorFee()))+"";
            }else{
                ruleInfo=""+MoneyUtil.formatMoneyText(AmountParser.parse(porterageDto.getEntryFee()))+"元，搬运上楼"+MoneyUtil.formatMoneyText(AmountParser.parse(porterageDto.getEveryFloorFee()))+"";
            }

            GoodsAttrsDialog.showGoodsAttrsDialog(context,"",attrInfo,3,ruleInfo);
        }
    }

    protected abstract void initItemLayout();
}
