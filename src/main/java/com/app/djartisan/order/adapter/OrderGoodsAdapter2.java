/*
 * Lists the goods of one order, showing an image, name, unit price, spec and count for each.
 * Tapping a row opens the goods detail screen. A button appears when the goods have standard
 * images and opens them in WorkStandardDialog. The context must be an Activity, because both click
 * paths cast it. GrabDetailAdapter creates one instance per view holder and feeds it through
 * setGoods.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.widget.WorkStandardDialog;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list by reference. setGoods swaps it, and addGoods appends into it.
     */
    private List<OrderGoodsBean> goods;

    public OrderGoodsAdapter2(@NonNull Context context) {
        this.context = context;
        this.goods = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setGoods(@NonNull List<OrderGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty; the appended rows are reported as inserted, starting at the
     * old size.
     */
    public void addGoods(List<OrderGoodsBean> list) {
        // A null list becomes empty, so the range notice reports zero inserted rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        goods.addAll(list);
        // For example, 4 rows plus 3 new ones insert 3 starting at 4.
        notifyItemRangeInserted(goods.size() - list.size(), list.size());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderGoodsViewHolder viewHolder = (OrderGoodsViewHolder) holder;
        OrderGoodsBean bean = goods.get(position);
        ImageLoadUtils.loadImage(viewHolder.image, bean.getGoodsImage(), R.mipmap.default_image);
        viewHolder.name.setText(bean.getGoodsName());
        // The price is normalised by AmountParser first, then formatted together with the unit
        // name.
        viewHolder.price.setText(PriceSpans.formatPlainPrice(AmountParser.format(bean.getPrice()), bean.getUnitName()));

        viewHolder.spec.setText("规格：" + bean.getSpecsVal());
        // The count is shown with an "x" prefix after DecimalUtil formats the value from
        // getShowCount.
        viewHolder.goodsNum.setText("x" + DecimalUtil.format(bean.getShowCount()));

        // Rebound on every bind with the current bean, so a recycled row opens the right goods.
        // Throws ClassCastException if the context is not an Activity.
        viewHolder.layout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            GoodsDetailsNewActivity.startDetails((Activity) context, bean.getGoodsId());
        });
        // The button's listener is set only when there are standard images. A hidden button may
        // keep an older listener, but it can't be tapped while GONE.
        if (CollectionUtils.isEmpty(bean.getStandardImageList()))
            viewHolder.standardButton.setVisibility(View.GONE);
        else {
            viewHolder.standardButton.setVisibility(View.VISIBLE);
            viewHolder.standardButton.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;
                showStandardImages(bean);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodsdata_item, parent, false);
        return new OrderGoodsViewHolder(view);
    }

    private void showStandardImages(OrderGoodsBean goods) {
        // The dialog's click handler closes it through the static WorkStandardDialog.dismiss().
        // The value 2 is passed as WorkStandardDialog defines it.
        WorkStandardDialog.show((Activity) context, goods.getStandardImageList(),
                v -> {
                    if (!ClickUtil.canClick()) return;
                    WorkStandardDialog.dismiss();
                }, 2);
    }

    /**
     * Caches one goods row's views. All are final and looked up once.
     */
    private static class OrderGoodsViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView image;
        private final TagTextView name;
        private final TextView spec, price, goodsNum;
        private final AutoLinearLayout layout;
        private final RKAnimationButton standardButton;

        @SuppressLint("CutPasteId")
        OrderGoodsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
            spec = view.findViewById(R.id.item_valueNameArr);
            price = view.findViewById(R.id.item_price);
            layout = view.findViewById(R.id.layout);
            standardButton = view.findViewById(R.id.see_work_standard);
            goodsNum = view.findViewById(R.id.goods_num);
        }
    }
}
