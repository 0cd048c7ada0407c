/*
 * Shows the goods lines of one taken order in a RecyclerView list. Each line shows image, name,
 * spec, completed and refunded amounts, price, quantity and a row of action buttons. setData swaps
 * in the goods list together with the order details and redraws everything; onCreateViewHolder
 * inflates item_housewallet and onBindViewHolder fills a HouseWalletViewHolder for each position.
 * A button click either shows a notice or starts an acceptance or work-event screen, passing
 * order-level IDs from the stored details plus the line's own item ID.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.grabSheet.activity.ArtisanWorkEventActivity;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.craftsman.TakingOrderDetailsBean;
import com.soltatro.framework.network.bean.craftsman.TakingOrderGoodsInfoBean;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class HouseWalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TakingOrderGoodsInfoBean> goodsList;
    /**
     * Order-level data read only inside button clicks; it stays null until setData is first
     * called.
     */
    private TakingOrderDetailsBean orderDetails;

    public HouseWalletAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and redraws every row since no
     * finer change is reported.
     */
    public void setData(@NonNull List<TakingOrderGoodsInfoBean> goodsList, TakingOrderDetailsBean orderDetails) {
        this.goodsList = goodsList;
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HouseWalletViewHolder viewHolder = (HouseWalletViewHolder) holder;
        final TakingOrderGoodsInfoBean obj = goodsList.get(position);
        ImageLoadUtils.loadImage(viewHolder.mGoodsImage,obj.getGoodsImage());
        viewHolder.mGoodsName.setText(obj.getGoodsName());
        viewHolder.mSpecsVal.setText("规格：" + obj.getSpecsVal());
        // Builds the status text from whichever counts are positive. For example, receive 3 and
        // return 1 with unit m gives 已完成:3m;退款:1m. With neither count positive, the view is
        // hidden.
        StringBuilder receiveCountStr = new StringBuilder();
        if (obj.getReceiveCount()>0){
            receiveCountStr.append("已完成:").append(obj.getReceiveCount()).append(obj.getUnitName());
        }
        if (obj.getReturnCount()>0){
            // The semicolon is added only when a completed part comes before the refund part.
            if (receiveCountStr.length()>0){
                receiveCountStr.append(";");
            }
            receiveCountStr.append("退款:").append(obj.getReturnCount()).append(obj.getUnitName());
        }
        if (receiveCountStr.length()>0){
            viewHolder.mReceiveCount.setVisibility(View.VISIBLE);
            viewHolder.mReceiveCount.setText(receiveCountStr.toString());
        }else {
            viewHolder.mReceiveCount.setVisibility(View.GONE);
        }
        viewHolder.mPrice.setText(PriceSpans.formatPlainPrice(obj.getPrice(), obj.getUnitName()));
        viewHolder.mShopCount.setText("x" + obj.getShopCount());
        // Holders are recycled, so buttons from the previously bound line are removed first;
        // without this they would pile up.
        viewHolder.mButtonList.removeAllViews();
        if (obj.getButtonList()!=null){
            for (ButtonBean buttonBean : obj.getButtonList()) {
                // One button per ButtonBean, in list order; a null list leaves the row empty.
                Button button= buttonBean.createButton(context);
                // The listener captures this row's bean and line, and reads orderDetails only at
                // click time, so it sees whatever setData last stored.
                button.setOnClickListener(v -> {
                    // The click goes ahead only when ClickUtil.isFastClick returns true.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    if ("1000".equals(buttonBean.getButtonCode())){//1000按钮提示请等待业主审核
                        ToastUtil.show(context,"请等待业主审核");
                        return;
                    }
                    if ("1006".equals(buttonBean.getButtonCode())) {//1006按钮提示：业主已提出换人，无法继续工作
                        ToastUtil.show(context,"业主已提出换人，无法继续工作");
                        return;
                    }
                    if ("1008".equals(buttonBean.getButtonCode())) {//1008按钮提示：购买保险
                        ToastUtil.show(context,"需购买保险");
                        return;
                    }
                    // Codes other than the ones handled here do nothing. Both handled cases cast
                    // context to Activity, so the adapter needs an Activity context for them.
                    switch (buttonBean.getButtonCode()) {
                        case "1003":
                            SubmitAcceptanceActivity.start((Activity) context,""+orderDetails.getOrderId(), ""+obj.getOrderItemId(), orderDetails.getConsigneeAddress(),""+orderDetails.getHouseId());
                            break;
                        case "1001":
                            ArtisanWorkEventActivity.start((Activity) context, 1,""+orderDetails.getOrderId(),""+obj.getOrderItemId(),""+orderDetails.getHouseId());
                            break;
                    }
                });
                viewHolder.mButtonList.addView(button);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView while leaving the attaching to it.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_housewallet, viewGroup, false);
        return new HouseWalletViewHolder(convertView);
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    public static class HouseWalletViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        RKAnimationImageView mGoodsImage;
        @BindView(R.id.goodsName)
        TagTextView mGoodsName;
        @BindView(R.id.specsVal)
        TextView mSpecsVal;
        @BindView(R.id.receiveCount)
        TextView mReceiveCount;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.shopCount)
        TextView mShopCount;
        @BindView(R.id.buttonList)
        AutoLinearLayout mButtonList;

        @SuppressLint("CutPasteId")
        HouseWalletViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
