/*
 * Drives the left-hand category list of the bill goods screen. Each row shows one BillGoodsBean's
 * category name and a red badge with its type count, and it is highlighted when that bean is the
 * current selection. The selection lives in selectedGoods: updateGoodsList, setGoodsList and
 * selectGoods set it from the list, and a row tap sets it together with selectedPosition. Each of
 * these redraws the whole list, so the old and new rows both repaint. Subclasses learn of taps
 * through onGoodsSelected.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillLeft431Binding;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单商品分类左侧列表
 */
public abstract class BillCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<BillGoodsBean> goodsList;
    /**
     * Compared with equals in onBindViewHolder, so the highlight follows the bean rather than a
     * row index; it stays null until a non-empty list is supplied.
     */
    private BillGoodsBean selectedGoods;
    /**
     * Only a row tap writes this field; it starts at 0.
     */
    private int selectedPosition = 0;

    public BillCategoryAdapter(@NonNull Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
    }

    /**
     * When the list is non-empty, selectedPosition must be a valid index or get throws
     * IndexOutOfBoundsException. An empty list keeps the previous selection. The caller's list
     * object is kept as the adapter's data.
     */
    public void updateGoodsList(@NonNull List<BillGoodsBean> goodsList, int selectedPosition) {
        this.goodsList = goodsList;

        if (!CollectionUtils.isEmpty(goodsList)) {
            selectedGoods = goodsList.get(selectedPosition);
        }
        notifyDataSetChanged();
    }

    public BillGoodsBean getSelectedGoods() {
        return selectedGoods;
    }

    public List<BillGoodsBean> getGoodsList() {
        return goodsList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillCategoryViewHolder categoryViewHolder = (BillCategoryViewHolder) holder;
        BillGoodsBean item = goodsList.get(position);

        categoryViewHolder.binding.title.setText(item.getCategoryName());

        // After setGoodsList, for example, the bean at index 0 is drawn orange and bold on a light
        // orange background, and every other row is drawn normal on grey.
        if (item.equals(selectedGoods)) {
            categoryViewHolder.binding.title.setTextColor(Color.parseColor("#ff7031"));
            categoryViewHolder.binding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            categoryViewHolder.binding.layout.setBackgroundColor(Color.parseColor("#ffeae0"));
        } else {
            categoryViewHolder.binding.title.setTextColor(Color.parseColor("#232323"));
            categoryViewHolder.binding.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            categoryViewHolder.binding.layout.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        // The listener captures this bind's item and position. notifyDataSetChanged rebinds every
        // row, which clears the previous highlight.
        categoryViewHolder.binding.layout.setOnClickListener(v -> {
            selectedGoods = item;
            selectedPosition = position;
            onGoodsSelected(selectedGoods);

            notifyDataSetChanged();
        });

        // The badge shows only for a positive count; zero or a negative count hides it.
        if (item.getTypeNum() > 0) {
            categoryViewHolder.binding.cartRed.setVisibility(View.VISIBLE);

            categoryViewHolder.binding.cartRed.setText(StringUtils.toStringSafe(item.getTypeNum()));
        } else {
            categoryViewHolder.binding.cartRed.setVisibility(View.GONE);
        }

        // The extra view appears only on the last row; with 5 categories that is position 4.
        if (position == (goodsList.size() - 1)) {
            categoryViewHolder.binding.view.setVisibility(View.VISIBLE);
        } else {
            categoryViewHolder.binding.view.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemBillLeft431Binding binding = ItemBillLeft431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new BillCategoryViewHolder(binding);
    }

    /**
     * 给AdapterView.items赋值
     *
     * @param goodsList 商品信息列表
     */
    public void setGoodsList(@NonNull List<BillGoodsBean> goodsList) {
        // Unlike updateGoodsList, this always selects index 0.
        this.goodsList = goodsList;

        if (!CollectionUtils.isEmpty(goodsList)) {
            selectedGoods = goodsList.get(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加多项数据 更新数据集
     */
    public void appendGoods(@NonNull List<BillGoodsBean> goodsList) {
        // The inserted range starts at the old size. For example, 3 existing plus 2 new inserts at
        // 3 with count 2, then rebinds row 2, the former last row, so its last-row view is hidden.
        this.goodsList.addAll(goodsList);
        notifyItemRangeInserted(this.goodsList.size() - goodsList.size(), goodsList.size());
        if (this.goodsList.size() > goodsList.size()) {
            notifyItemChanged(this.goodsList.size() - goodsList.size() - 1);
        }
    }

    public void selectGoods(int position) {
        // This is a programmatic selection, so onGoodsSelected is not called.
        selectedGoods = goodsList.get(position);
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped bean before the list is redrawn.
     */
    public abstract void onGoodsSelected(BillGoodsBean goods);

    public static class BillCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemBillLeft431Binding binding;

        @SuppressLint("CutPasteId")
        BillCategoryViewHolder(ItemBillLeft431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
