/*
 * Lists goods items from WorkingPlanBean, one row each with an image, name, specs, price with
 * unit, count and a button that opens WorkingPlanActivity for that bean. setBeans replaces the
 * rows and appendBeans adds to their end. The holder's fields are bound by id when it is built.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.activity.WorkingPlanActivity;
import com.soltatro.framework.network.bean.decorate.WorkingPlanBean;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class WorkingPlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list. setBeans swaps in the caller's list directly, without a copy.
     */
    private List<WorkingPlanBean> beans;

    public WorkingPlanListAdapter(@NonNull Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    /**
     * Adds to the end and notifies only the new range: from 7 rows, adding 5 gives 12 and an
     * insert at 12 - 5 = 7 for 5 rows. A null argument adds nothing.
     */
    public void appendBeans(@NonNull List<WorkingPlanBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.beans.addAll(beans);
        notifyItemRangeInserted(this.beans.size() - beans.size(), beans.size());
    }

    public void setBeans(@NonNull List<WorkingPlanBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int posit) {
        WorkingPlanListViewHolder holder = (WorkingPlanListViewHolder) holder0;
        WorkingPlanBean bean = beans.get(posit);
        ImageLoadUtils.loadImage(holder.mGoodsImage, bean.getGoodsImage());
        holder.mGoodsName.setText(bean.getGoodsName());
        // The specs value follows a fixed label, and the count is shown as an x followed by the
        // number, so a count of 3 reads x3.
        holder.mSpecsVal.setText("规格：" + bean.getSpecsVal());
        // PriceSpans.formatPlainPrice combines the price and the unit name into one text.
        holder.mPrice.setText(PriceSpans.formatPlainPrice(bean.getPrice(), bean.getUnitName()));
        holder.mShopCount.setText("x" + bean.getShopCount());
        // The listener is set on every bind, so the button opens the page for this row's bean. The
        // context must be an Activity, or the cast fails when the button is clicked.
        holder.mBut.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            WorkingPlanActivity.start((Activity) context, bean);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_working_plan_list, parent, false);
        return new WorkingPlanListViewHolder(view);
    }

    public static class WorkingPlanListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsImage)
        RKAnimationImageView mGoodsImage;
        @BindView(R.id.goodsName)
        JustifyTextView mGoodsName;
        @BindView(R.id.specsVal)
        TextView mSpecsVal;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.shopCount)
        TextView mShopCount;
        @BindView(R.id.but)
        RKAnimationButton mBut;

        @SuppressLint("CutPasteId")
        WorkingPlanListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
