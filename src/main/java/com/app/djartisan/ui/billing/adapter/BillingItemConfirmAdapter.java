/*
 * Lists the goods of one bill group on the confirmation screen: one row per goods, with image,
 * name, optional specs, pack label and count. setGoods swaps in the list and redraws it; addGoods
 * appends and rebinds the old last row so that its divider shows. Tapping a row opens
 * VirtualGoodsActivity for that goods. BillingConfirmAdapter creates one of these per group row
 * and refills it on each bind.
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
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.List;

public class BillingItemConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setGoods runs, so setGoods must come first, before the list is shown or addGoods
     * is used.
     */
    private List<BillGoodsBean> goods;
    /**
     * Must be an Activity, since a row tap casts it to Activity to start the goods screen.
     */
    private final Context context;

    public BillingItemConfirmAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Example: 2 old goods plus 1 new reports an insert at 2 and a change at 1. Row 1 must now
     * show its divider because it is no longer last.
     */
    public void addGoods(@NonNull List<BillGoodsBean> goods) {
        this.goods.addAll(goods);
        notifyItemRangeInserted(this.goods.size() - goods.size(), goods.size());
        if (this.goods.size() > goods.size()) {
            notifyItemChanged(this.goods.size() - goods.size() - 1);
        }
    }

    public void setGoods(@NonNull List<BillGoodsBean> goods) {
        // The list is held by reference, not copied.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingConfirmViewHolder viewHolder = ((BillingConfirmViewHolder) holder);
        BillGoodsBean good = goods.get(position);

        ImageLoadUtils.loadImage(viewHolder.mItemImage, good.getImage());
        viewHolder.mGoodsName.setText(good.getGoodsName());
        // The specs text is shown only when non-empty. Otherwise it is hidden, so a recycled row
        // does not keep old specs.
        if (!TextUtils.isEmpty(good.getSpecsStr())) {
            viewHolder.mIntroduce.setVisibility(View.VISIBLE);
            viewHolder.mIntroduce.setText(good.getSpecsStr());
        } else {
            viewHolder.mIntroduce.setVisibility(View.GONE);
        }

        // Setting empty text instead of hiding the view clears a recycled row while leaving its
        // visibility unchanged. Otherwise the text gets a fixed label before the pack quantity.
        if (TextUtils.isEmpty(good.getPackQuantity())) {
            viewHolder.mGoodsUnit.setText("");
        } else {
            viewHolder.mGoodsUnit.setText("包装规格:" + good.getPackQuantity());
        }

        // A count of 3 reads "x3".
        viewHolder.mItemAmount.setText("x" + good.getGoodsNum());
        good.setGoodsNum(good.getGoodsNum());
        // The listener is replaced on each bind, so it always opens the goods this row shows.
        viewHolder.mLayout.setOnClickListener(view -> {
            // The screen opens only when ClickUtil.isFastClick returns true.
            if (!ClickUtil.isFastClick()) return;
            // The id string is turned into a long by AmountParser.parseLong before it is passed
            // on.
            VirtualGoodsActivity.start((Activity)context, AmountParser.parseLong(good.getVgoodsId()));
        });
        // The divider is hidden under the last item
        if (position == goods.size() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_billing_confirm_item, parent, false);
        return new BillingConfirmViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    public static class BillingConfirmViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        RKAnimationImageView mItemImage;
        @BindView(R.id.goodsName)
        JustifyTextView mGoodsName;
        @BindView(R.id.introduce)
        TextView mIntroduce;
        @BindView(R.id.goods_unit)
        TextView mGoodsUnit;
        @BindView(R.id.goods_count)
        TextView mItemAmount;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;
        @BindView(R.id.line)
        View line;

        @SuppressLint("CutPasteId")
        BillingConfirmViewHolder(View itemView) {
            super(itemView);
            // Fills the seven @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
