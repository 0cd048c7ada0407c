/*
 * Shows a bill's goods as a sectioned list. Title rows (view type -1) and goods rows come from
 * goodsList, and one blank row (type -2) follows the last item. Each goods row takes its quantity
 * from BillingGoodsCache under billId. Edits made with the add button, the amount control or the
 * typed amount write back to that cache and then call the subclass's refreshTotal. A Handler runs
 * the keyboard display and the post-edit row refresh a few milliseconds later. Toggling an item as
 * common calls BillApi and, on success, has the Bill431ViewModel reload.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.bill.viewmodel.Bill431ViewModel;
import com.app.djartisan.databinding.ItemBill431Binding;
import com.app.djartisan.databinding.ItemBillEmpty431Binding;
import com.app.djartisan.databinding.ItemBillTitle431Binding;
import com.app.djartisan.ui.billing431.activity.Bill431SortActivity;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.soltatro.framework.network.bean.bill431.BillListGoodBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.widget.view.AmountCart2View;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单商品列表
 */
public abstract class BillGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * The title row's common-goods link opens the sort screen only when this holds a non-empty
     * list; otherwise it shows a toast.
     */
    private BillListGoodBean commonGoods;

    private List<BillGoodsBean> goodsList;
    /**
     * Set true when an amount field gains focus or the add button is tapped; callers read it with
     * isAmountEditing and reset it with setAmountEditing.
     */
    private boolean amountEditing = false;

    /**
     * Controls whether the set/cancel-common label and icon appear on goods rows; the one-argument
     * constructor turns it on.
     */
    public boolean showCommonUse;

    /*
    0-所有商品
    1-仅只显示常用商品
     */
    private int commonUseMode;

    private int billType;
    private Long categoryId;

    private Bill431ViewModel changeListener;
    private String billId;
    /**
     * Message codes: 1 opens the keyboard on the AmountCart2View in obj, 2 redraws the whole list,
     * and 3 clears allowZero on the view in obj and rebinds every row whose vgoodsId matches the
     * item in the data bundle.
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//弹出键盘
                KeyboardUtils.showKeyboard(((AmountCart2View) msg.obj).getEtAmount());
            }
            if (msg.what == 2) {
                notifyDataSetChanged();
            }
            if (msg.what == 3) {
                ((AmountCart2View) msg.obj).allowZero = false;
                BillGoodsBean item = (BillGoodsBean) msg.getData().getSerializable("item");
                refreshGoodsItem(item);
            }
        }
    };

    public BillGoodsAdapter(@NonNull Context context) {
        this.context = context;
        showCommonUse = true;
        goodsList = new ArrayList<>();
    }

    public BillGoodsAdapter(@NonNull Context context, boolean showCommonUse) {
        this.context = context;
        this.showCommonUse = showCommonUse;
        goodsList = new ArrayList<>();
    }

    public List<BillGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setChangeListener(Bill431ViewModel changeListener) {
        this.changeListener = changeListener;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public BillListGoodBean getCommonGoods() {
        return commonGoods;
    }

    public void setCommonGoods(BillListGoodBean commonGoods) {
        this.commonGoods = commonGoods;
    }

    public boolean isAmountEditing() {
        return amountEditing;
    }

    @Override
    public int getItemCount() {
        // One more than goodsList for the trailing blank row, so an empty list still has one row.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Other rows use the bean's own type, where -1 means a title; onCreateViewHolder builds a
        // goods row for any other value.
        if (position == (goodsList.size()))//列表末尾的空白项
            return -2;
        return goodsList.get(position).getViewType();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale", "HandlerLeak"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The blank row has no data to bind.
        if (position == (goodsList.size()))//列表末尾的空白项
            return;

        BillGoodsBean item = goodsList.get(position);
        if (item.getViewType() == -1) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;

            titleViewHolder.binding.billTitle.setText(item.getCategoryName());
            if (item.isShowCommonTitle()) {
                titleViewHolder.binding.setCommonUseTitle.setVisibility(View.VISIBLE);
            } else {
                titleViewHolder.binding.setCommonUseTitle.setVisibility(View.GONE);
            }
            titleViewHolder.binding.setCommonUseTitle.setOnClickListener(v -> {// 常用商品列表
                if (!ClickUtil.canClick()) {
                    return;
                }
                // The cast below requires the adapter to be built with an Activity context.
                if(commonGoods==null|| CollectionUtils.isEmpty(commonGoods.getBillVgoodsList())){
                    ToastUtil.show(context,"未找到常用商品数据");
                    return;
                }
                Bill431SortActivity.start((Activity) context, billType, String.valueOf(categoryId), commonGoods.getBillVgoodsList());
            });
            return;
        }

        GoodsViewHolder holder = (GoodsViewHolder) viewHolder;

        ImageLoadUtils.loadImage(holder.binding.itemImage, item.getImage());
        holder.binding.goodsName.setText(item.getGoodsName());

        // Goods type 1 shows the pricing note and a price line in the form "¥<formatted
        // price>/<sale unit>". An invalid price leaves the line empty. Other types show specs and
        // pack quantity instead.
        if (item.getGoodsType() == 1) {
            if (TextUtils.isEmpty(item.getValuationMode())) {
                holder.binding.introduce.setVisibility(View.GONE);
            } else {
                holder.binding.introduce.setVisibility(View.VISIBLE);
                holder.binding.introduce.setText("计价说明：" + item.getValuationMode());
            }

            if (MoneyUtil.isValid(item.getGoodsPrice())) {
                String priceStr = "¥" + MoneyUtil.format(item.getGoodsPrice());
                priceStr = priceStr + "/" + item.getSaleUnit();
                holder.binding.packingUnit.setText(priceStr);
            } else {
                holder.binding.packingUnit.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(item.getSpecsStr())) {
                holder.binding.introduce.setVisibility(View.VISIBLE);
                holder.binding.introduce.setText(item.getSpecsStr());
            } else {
                holder.binding.introduce.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getPackQuantity())) {
                holder.binding.packingUnit.setText( item.getPackQuantity());
            } else {
                holder.binding.packingUnit.setText("");
            }
        }

        if (TextUtils.isEmpty(item.getSaleUnit())) {
            holder.binding.goodsUnit.setText("");
        } else {
            holder.binding.goodsUnit.setText("单位：" + item.getSaleUnit());
        }

        // The cache, not the bean, decides the quantity. A cached match copies its count onto the
        // item and shows the amount control. Otherwise the item is reset to 0 and only the add
        // button shows.
        BillGoodsBean cacheGoods = BillingGoodsCache.getInstance().findGoods(billId, item);
        if (cacheGoods != null) {//购物车中有该商品
            item.setGoodsNum(cacheGoods.getGoodsNum());
            holder.binding.addNum.setVisibility(View.GONE);
            holder.binding.itemAmount.setVisibility(View.VISIBLE);
        } else {//购物车中没有该商品
            holder.binding.addNum.setVisibility(View.VISIBLE);
            holder.binding.itemAmount.setVisibility(View.GONE);

            item.setGoodsNum(0);
        }
        holder.binding.itemAmount.setOnAmountChangeListener(null);//为了避免影响，先清除原有监听器
        holder.binding.itemAmount.setText(item.getGoodsNum());
        holder.binding.itemAmount.setOnAmountChangeListener((v, amount) -> {//数量改变时更新购物车

            // An unchanged count does nothing. Zero removes the item from the cache and rebinds
            // this row, so the add button returns. Any other value is stored. Both paths then
            // refresh the total and redraw every row.
            if (item.getGoodsNum() == amount) {
                return;
            }
            if (amount == 0) {
                item.setGoodsNum(0);
                BillingGoodsCache.getInstance().removeGoods(billId, item);
                notifyItemChanged(position);
            } else {
                item.setGoodsNum(amount);
                BillingGoodsCache.getInstance().addOrUpdateGoods(billId, item);
            }
            refreshTotal();
            notifyDataSetChanged();
        });

        // On focus gain, after 100 ms the field allows zero and its text is fully selected, so
        // typing replaces it. focusedEditText records the field for getFocusedEditText.
        holder.binding.itemAmount.getEtAmount().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusedEditText = (EditText) v;
                uiHandler.postDelayed(() -> {
                    setAmountEditing(true);
                    holder.binding.itemAmount.allowZero = true;
                    holder.binding.itemAmount.getEtAmount().setSelection(0, holder.binding.itemAmount.getEtAmount().length());
                }, 100);

            } else {//失去焦点时按输入的数量更新购物车
                // allowZero is set only by the focus path above, so only a field edited that way
                // commits on focus loss. Empty text counts as 0; otherwise the amount is truncated
                // through Double to an int, so 2.7 becomes 2. A count of 0 removes the item from
                // the cache.
                if (holder.binding.itemAmount.allowZero) {
                    if (TextUtils.isEmpty(holder.binding.itemAmount.getEtAmount().getText().toString())) {
                        item.setGoodsNum(0);
                    } else {
                        item.setGoodsNum(Double.valueOf(holder.binding.itemAmount.getAmount()).intValue());
                    }
                    if (item.getGoodsNum() == 0) {
                        BillingGoodsCache.getInstance().removeGoods(billId, item);
                    } else {
                        BillingGoodsCache.getInstance().addOrUpdateGoods(billId, item);
                    }

                    refreshTotal();

                    // Code 3 runs 30 ms later. The item travels in a Bundle, so BillGoodsBean must
                    // be Serializable; the handler then rebinds matching rows by vgoodsId.
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = holder.binding.itemAmount;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    msg.setData(bundle);
                    uiHandler.sendMessageDelayed(msg, 30);
                }
            }
        });

        holder.binding.layout.setOnClickListener(v -> {//商品详情页面
            if (!ClickUtil.canClick()) {
                return;
            }
            // The vgoodsId string is parsed to a long with AmountParser for the detail screen; the
            // cast needs an Activity context.
            VirtualGoodsActivity.start((Activity) context, billType, categoryId, AmountParser.parseLong(item.getVgoodsId()));
        });
        // Starts the quantity at 1 and stores it in the cache at once. The controls are swapped in
        // place without a rebind, and the keyboard is requested 100 ms later through code 1.
        holder.binding.addNum.setOnClickListener(v -> {
            setAmountEditing(true);
            item.setGoodsNum(1);
            BillingGoodsCache.getInstance().addOrUpdateGoods(billId, item);
            holder.binding.itemAmount.getEtAmount().setText("1");
            refreshTotal();
            holder.binding.itemAmount.setVisibility(View.VISIBLE);
            holder.binding.addNum.setVisibility(View.GONE);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = holder.binding.itemAmount;
            uiHandler.sendMessageDelayed(msg, 100);
        });

        if (showCommonUse) {
            holder.binding.setCommonUse.setVisibility(View.VISIBLE);
            holder.binding.iconCommonUse.setVisibility(View.VISIBLE);

            // hasCommonGoods 1 means the item is already common, so the label offers to cancel.
            if (item.getHasCommonGoods() == 1) {
                holder.binding.setCommonUse.setText("取消常用");
                holder.binding.iconCommonUse.setImageResource(R.mipmap.set_common_use);
            } else {
                holder.binding.setCommonUse.setText("设置常用");
                holder.binding.iconCommonUse.setImageResource(R.mipmap.cancel_common_use);
            }

        } else {
            holder.binding.setCommonUse.setVisibility(View.GONE);
            holder.binding.iconCommonUse.setVisibility(View.GONE);
        }
        if (commonUseMode == 1) {//只显示常用商品
            holder.binding.setCommonUseLayout.setVisibility(View.GONE);
        } else {//显示所有商品
            holder.binding.setCommonUseLayout.setVisibility(View.VISIBLE);
        }

        holder.binding.setCommonUseLayout.setOnClickListener((View v) -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Passes the current flag so the success toast can say whether the item was set or
            // cleared.
            toggleCommonGoods(AmountParser.parseLong(item.getVgoodsId()), item.getHasCommonGoods());
        });
    }

    /**
     * 创建AdapterView对应的ViewHolder
     *
     * @param viewGroup AdapterView的根布局
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // -2 is the blank row and -1 a title; any other type becomes a goods row.
        if (viewType == -2) {
            ItemBillEmpty431Binding binding = ItemBillEmpty431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new EmptyViewHolder(binding);
        }
        if (viewType == -1) {
            ItemBillTitle431Binding binding = ItemBillTitle431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new TitleViewHolder(binding);
        }
        ItemBill431Binding binding = ItemBill431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new GoodsViewHolder(binding);
    }

    /**
     * 给AdapterView.items赋值
     *
     * @param goodsList 商品信息列表
     */
    public void setGoodsList(@NonNull List<BillGoodsBean> goodsList) {
        // Keeps the caller's list; the blank row follows it automatically, since the counts derive
        // from its size.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 添加多项数据 更新数据集
     */
    public void appendGoods(@NonNull List<BillGoodsBean> goodsList) {
        this.goodsList.addAll(goodsList);
        // The insert starts at the old size. For example, 4 existing plus 3 new inserts 3 rows at
        // 4, which moves the blank row from position 4 to 7, matching getItemCount.
        notifyItemRangeInserted(this.goodsList.size() - goodsList.size(), goodsList.size());
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Scans every row, skipping titles, and rebinds each goods row with the same vgoodsId. The
     * loop does not stop at the first match, so every copy of the goods updates.
     */
    private void refreshGoodsItem(BillGoodsBean item2) {
        int count = goodsList.size();
        for (int i = 0; i < count; i++) {
            BillGoodsBean item1 = goodsList.get(i);
            if (item1.getViewType() == -1) {
                continue;
            }
            if (item2.getVgoodsId().equals(item1.getVgoodsId())) {
                notifyItemChanged(i);
            }
        }
    }

    public void setCommonUseMode(int i) {
        this.commonUseMode = i;
    }

    public void setAmountEditing(boolean amountEditing) {
        this.amountEditing = amountEditing;
    }

    public abstract void refreshTotal();

    /**
     * Shows a loading dialog that both callbacks hide. On success the toast wording depends on the
     * old flag, and changeListener.loadData() reloads the data, so setChangeListener must have
     * been called first. On failure the server message is shown.
     */
    private void toggleCommonGoods(Long vgoodsId, int hasCommonGoods) {
        LoadingDialog.showLoadingById(context, R.string.submit);

        BillApi.updateCommonGoods(billType, categoryId, vgoodsId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                if (hasCommonGoods == 1) {
                    ToastUtil.show(context, "取消该商品为常用商品");
                } else {
                    ToastUtil.show(context, "已将该商品设置为常用商品");
                }
                changeListener.loadData();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final ItemBill431Binding binding;

        @SuppressLint("CutPasteId")
        GoodsViewHolder(ItemBill431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemBillTitle431Binding binding;

        @SuppressLint("CutPasteId")
        TitleViewHolder(ItemBillTitle431Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(ItemBillEmpty431Binding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Holds the last amount field that gained focus; losing focus does not clear it.
     */
    private EditText focusedEditText;

    public EditText getFocusedEditText() {
        return focusedEditText;
    }
}
