/*
 * Shows goods rows for manual ordering and keeps its list as the single record of that order.
 * setDataList takes the caller's list itself, moveItem rearranges that same list in place and
 * tells the RecyclerView, and getDataList returns it, so the caller's list reflects every move.
 */
package com.app.djartisan.ui.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillSort431Binding;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Goods rows of the billing sort screen (image, name, pack quantity), reordered by dragging;
 * getDataList gives them back in the new order.
 */
public class BillingSortAdapter extends RecyclerView.Adapter<BillingSortAdapter.SortViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount and getDataList work before setDataList is called. After that
     * it is the very list passed in, not a copy.
     */
    private List<BillGoodsBean> dataList = new ArrayList<>();

    public BillingSortAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void setDataList(@NonNull List<BillGoodsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<BillGoodsBean> getDataList() {
        return dataList;
    }

    /**
     * Moves one entry by removing it and reinserting it at the target index. Example: [A, B, C]
     * with moveItem(0, 2) removes A to leave [B, C], then inserts it at 2 to give [B, C, A].
     * Out-of-range indices do nothing. Both indices are checked against the size before the
     * removal, so toPosition is at most the new size, which is a valid insert index.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= dataList.size() || toPosition >= dataList.size()) return;
        dataList.add(toPosition, dataList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(ItemBillSort431Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        // Every bind sets all three views, so a recycled row never keeps another goods' image or
        // text.
        BillGoodsBean goods = dataList.get(position);
        ImageLoadUtils.loadImage(holder.binding.itemImage, goods.getImage());
        holder.binding.goodsName.setText(goods.getGoodsName());
        holder.binding.packQuantity.setText(goods.getPackQuantity() == null ? "" : goods.getPackQuantity());
    }

    static class SortViewHolder extends RecyclerView.ViewHolder {
        final ItemBillSort431Binding binding;

        SortViewHolder(ItemBillSort431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
