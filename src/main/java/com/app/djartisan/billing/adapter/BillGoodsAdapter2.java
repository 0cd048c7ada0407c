/*
 * Shows a bill's goods in a RecyclerView, followed by one footer row, and lets rows be reordered
 * by moving them. The goods list is the shared state: setGoods replaces it, appendGoods grows it,
 * and moveGoods reorders it in place and then queues a delayed message on swapHandler. Once moves
 * pause for 300 ms, the handler rebinds every row and calls submitSortOrder. That method sends the
 * moved item's vgoodsId, the id of the item now before it, billId and houseId to
 * BillApi.sortCommonVgoods. So setBillId and setHouseId should run before any move, or the request
 * carries 0 and null.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillEmpty431Binding;
import com.app.djartisan.databinding.ItemBillSort431Binding;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.SpannableHelper;

import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BillGoodsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setGoods this field is the caller's own list object, so later appends and moves also
     * change that list.
     */
    private List<BillGoodsBean> goods;
    private String houseId;
    private int billId;

    public BillGoodsAdapter2(@NonNull Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    public int getBillId() {
        return billId;
    }

    public List<BillGoodsBean> getGoods() {
        return goods;
    }

    public String getHouseId() {
        return houseId;
    }

    // One extra item at the end for the footer line
    @Override
    public int getItemCount() {
        // With no goods the count is 1, so only the footer row shows.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position goods.size() is the footer and gets type -1, which onCreateViewHolder maps to
        // the empty layout; every other type value gets the goods row.
        if (position == goods.size()) return -1;
        return goods.get(position).getViewType();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The footer only recolours its separator line and binds no goods data.
        if (i == goods.size()) {
            ((EmptyViewHolder) holder).binding.line.
                    setBackgroundColor(Color.parseColor(""));
            return;
        }
        SortViewHolder viewHolder = (SortViewHolder) holder;
        BillGoodsBean goodsBean = goods.get(i);
        ImageLoadUtils.loadImage(viewHolder.binding.itemImage, goodsBean.getImage());
        viewHolder.binding.goodsName.setText(goodsBean.getGoodsName());

        // Goods type 1 shows a price per sale unit with only the price part coloured, and other
        // types show the pack quantity. The span runs from 0 to price.length(), so for a
        // 5-character price and unit m, characters 0 to 5 are coloured and "/m" is not.
        if (goodsBean.getGoodsType() == 1) {
            // 价格
            if (MoneyUtil.isValidMoney(goodsBean.getGoodsPrice())) {
                String price = "" + MoneyUtil.formatMoney(goodsBean.getGoodsPrice());
                String name1 = price + "/" + goodsBean.getSaleUnit();
                SpannableString spannable = SpannableHelper.colorSpan(name1, Color.parseColor(""),
                        0, price.length());
                viewHolder.binding.packQuantity.setText(spannable);
            } else {
                viewHolder.binding.packQuantity.setText("");
            }
        } else {
            // An empty pack quantity also clears the text, for the same recycling reason.
            if (TextUtils.isEmpty(goodsBean.getPackQuantity())) {
                viewHolder.binding.packQuantity.setText("");
            } else {
                viewHolder.binding.packQuantity.setText("" + goodsBean.getPackQuantity());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // -1 is the footer type from getItemViewType.
        if (i == -1) {
            ItemBillEmpty431Binding emptyBinding = ItemBillEmpty431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new EmptyViewHolder(emptyBinding);
        }
        ItemBillSort431Binding binding = ItemBillSort431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new SortViewHolder(binding);
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setGoods(@NonNull List<BillGoodsBean> dataList) {
        goods = dataList;
        notifyDataSetChanged();
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {

        private final ItemBillSort431Binding binding;

        @SuppressLint("CutPasteId")
        SortViewHolder(ItemBillSort431Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private final ItemBillEmpty431Binding binding;

        EmptyViewHolder(ItemBillEmpty431Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public void appendGoods(@NonNull List<BillGoodsBean> dataList) {
        goods.addAll(dataList);
        // The range starts at the old size: 4 goods plus 3 new gives size 7, so it inserts from 4
        // with count 3, just before the footer.
        notifyItemRangeInserted(goods.size() - dataList.size(), dataList.size());
    }

    public void moveGoods(int fromPosition, int toPosition) {

        // Both positions must be real goods rows; the footer index and out-of-range values make
        // the move a no-op.
        if (fromPosition < 0 || fromPosition >= goods.size()) return;

        if (toPosition < 0 || toPosition >= goods.size()) return;

        // Adjacent swaps shift the item one step at a time, so moving 1 to 3 turns a,b,c,d into
        // a,c,d,b. This is the remove-then-insert order that notifyItemMoved describes.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(goods, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(goods, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Submit the new order only once moves have stopped for 300 ms
        swapHandler.removeMessages(1);
        // Only the final target position travels in arg1, since pending messages were removed, so
        // one drag of several steps sends one request.
        Message message = new Message();
        message.what = 1;
        message.arg1 = toPosition;
        swapHandler.sendMessageDelayed(message, 300);
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter. Rebinding all
     * rows first makes views match the list after the moves, and then the final position is
     * reported.
     */
    @SuppressLint("HandlerLeak")
    private final Handler swapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            submitSortOrder(msg.arg1);
        }
    };

    /**
     * The request names the moved item and its new predecessor; previewId stays null when the item
     * is now first.
     */
    private void submitSortOrder(int position) {
        String vgoodsId = goods.get(position).getVgoodsId();
        String previewId = null;
        if (position > 0) {
            previewId = goods.get(position - 1).getVgoodsId();
        }
        BillApi.sortCommonVgoods(billId, houseId, previewId, vgoodsId, new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> data) {

            }

            @Override
            public void onFailure(String code, String errorMessage, Object data) {

            }
        });
    }

}
