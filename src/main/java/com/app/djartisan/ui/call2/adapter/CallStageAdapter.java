/*
 * Shows a list of configured call stages in one of three row layouts and opens a different screen
 * when a row is tapped. The layout comes from the view type passed to the constructor, not from
 * each stage: 1 gives the stage-1 row, 2 gives the stage-2 row, and any other value gives the
 * stage-3 row. A tapped stage-1 row fetches the stage's selected goods, stores them in the billing
 * goods cache and then opens the bill screen. A stage-2 row opens the auxiliary list and a stage-3
 * row opens the billing record. Click handlers read callId and ownerId when the tap happens, so
 * the setters must run before the user taps. The context is cast to Activity when launching
 * screens.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemCallAmStage1Binding;
import com.app.djartisan.databinding.ItemCallAmStage2Binding;
import com.app.djartisan.databinding.ItemCallAmStage3Binding;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.ui.billing.activity.BillingRecordInfoActivity;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.app.djartisan.ui.call2.activity.CallAuxiliaryListActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.SpannableHelper;
import com.bravoza.frame.library.view.ToastUtil;

import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;
import app.util.MoneyUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CallStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so the count is 0 until setStages runs; setStages replaces the reference
     * rather than copying the list.
     */
    private List<CallConfiguredStageBean> stages;
    /**
     * Fixed for the adapter's lifetime; because getItemViewType returns it for every position, all
     * rows share one holder class.
     */
    private final int viewType;
    /**
     * Read only by the stage-2 click, which passes it to the auxiliary list screen.
     */
    private String callId;
    /**
     * Read by stage-1 loading, both in the cache key and as an extra for the bill screen.
     */
    private Long ownerId;

    public CallStageAdapter(@NonNull Context context, int viewType) {
        this.context = context;
        this.stages = new ArrayList<>();
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one of the instanceof checks below can match, since the three holder classes are
        // unrelated.
        CallConfiguredStageBean stage = stages.get(position);
        if (holder instanceof Stage1ViewHolder) {
            Stage1ViewHolder stage1 = (Stage1ViewHolder) holder;
            bindStage1(stage1, stage);
        }

        if (holder instanceof Stage2ViewHolder) {
            Stage2ViewHolder stage2 = (Stage2ViewHolder) holder;
            bindStage2(stage2, stage);
        }

        if (holder instanceof Stage3ViewHolder) {
            Stage3ViewHolder stage3 = (Stage3ViewHolder) holder;
            bindStage3(stage3, stage);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value other than 1 or 2, including 0, falls through to the stage-3 layout.
        if (viewType == 1) {
            ItemCallAmStage1Binding binding = ItemCallAmStage1Binding.inflate(LayoutInflater.from(context), parent, false);
            return new Stage1ViewHolder(binding);
        }

        if (viewType == 2) {
            ItemCallAmStage2Binding binding = ItemCallAmStage2Binding.inflate(LayoutInflater.from(context), parent, false);
            return new Stage2ViewHolder(binding);
        }

        ItemCallAmStage3Binding binding = ItemCallAmStage3Binding.inflate(LayoutInflater.from(context), parent, false);
        return new Stage3ViewHolder(binding);
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }


    /**
     * Returns on the first stage whose hasGoods equals 1; an empty list gives false.
     */
    public boolean hasAnyGoods() {
        if (CollectionUtils.isEmpty(stages)) {
            return false;
        }

        for (CallConfiguredStageBean stage : stages) {
            if (stage.getHasGoods() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * notifyDataSetChanged rebinds every row, because no per-item diff is computed.
     */
    public void setStages(@NonNull List<CallConfiguredStageBean> stages) {
        this.stages = stages;
        notifyDataSetChanged();
    }

    public static class Stage1ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallAmStage1Binding bind;

        @SuppressLint("CutPasteId")
        Stage1ViewHolder(ItemCallAmStage1Binding binding) {
            super(binding.getRoot());
            this.bind = binding;
        }
    }

    private void bindStage1(Stage1ViewHolder holder, CallConfiguredStageBean data) {
        holder.bind.itemName.setText(data.getStageName());
        ImageLoadUtils.loadImage(holder.bind.itemIcon, data.getStageIcon());
        // Hidden first so a recycled row that showed a floating price for an earlier stage does
        // not keep it when this stage has no goods.
        holder.bind.itemFloatPrice.setVisibility(View.GONE);
        if (data.getHasGoods() == 1) {
            // The colour span starts at index 2, after the two-character prefix, so only the price
            // is coloured; if the price formats as "120.00", the text is 9 characters and the span
            // covers 2 to 9.
            String price = "¥" + MoneyUtil.format(data.getListTotalPrice());
            String text = "预计" + price;
            holder.bind.itemExpectPrice.setText(
                    SpannableHelper.colorSpan(text, Color.parseColor("#ff7031"), 2, text.length()));

            holder.bind.itemFloatPrice.setVisibility(View.VISIBLE);
            String itemFloatPrice = "¥" + MoneyUtil.format(data.getFloatingGold());
            // The prefix here is five characters including the comma, which is why the span below
            // starts at 5.
            String floatPrice = "，含上浮金" + itemFloatPrice;
            holder.bind.itemFloatPrice.setText(
                    SpannableHelper.colorSpan(floatPrice, Color.parseColor("#ff7031"), 5, floatPrice.length()));
            // The label and its colour switch between the modify and select states depending on
            // hasGoods.
            holder.bind.itemModify.setText("修改");
            holder.bind.itemModify.setTextColor(Color.parseColor("#ff7031"));
        } else {
            holder.bind.itemExpectPrice.setText("此阶段未选择商品");
            holder.bind.itemModify.setText("选择");
            holder.bind.itemModify.setTextColor(Color.parseColor("#00c649"));
        }

        // Set again on every bind, so the lambda always captures this row's current stage; a tap
        // is ignored when ClickUtil.canClick returns false.
        holder.bind.layout1.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            loadStageGoods(data);
        });
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Forms the start of the cache key: with sptId 7 and ownerId 42 the key becomes "2022431" +
     * "1" + "7" + "42" = "20224311742".
     */
    private static final String BILL_VERSION_TAG = "2022431";

    /**
     * Shows a loading dialog, requests the selected goods for this billing stage and order, and
     * hides the dialog on either outcome. It is public, so it can be called without a tap.
     */
    public void loadStageGoods(CallConfiguredStageBean data) {
        LoadingDialog.showLoadingById(context, R.string.load);
        CallApi.queryCallBillSelectedArtGoodsInfo(data.getBillingStageId(), data.getBillingOrderId(), new ResponseCallback<PageResultBean<BillGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> response) {
                LoadingDialog.hideLoading();
                PageResultBean<BillGoodsBean> result = response.getData();
                if (result != null && !CollectionUtils.isEmpty(result.getList())) {
                    String key = BILL_VERSION_TAG + "1" + data.getSptId() + ownerId;
                    // The key is cleared before the put, so earlier entries under it are dropped
                    // and not mixed with this response.
                    BillingGoodsCache.getInstance().clear(key);
                    BillingGoodsCache.getInstance().putGoods(key, result.getList());
                }
                // The bill screen opens even when the response has no goods, in which case the
                // cache is left unchanged.
                Bill431Activity.startBillActivity((Activity) context, StringUtils.toStringSafe(ownerId),
                        1, 3, data.getSptId(), 1, data.getBillingStageId(), data.getBillingOrderId());
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                LoadingDialog.hideLoading();
                // The server's message is shown as is and no screen is opened.
                ToastUtil.show(context, msg);
            }
        });
    }

    public static class Stage2ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallAmStage2Binding bind;

        @SuppressLint("CutPasteId")
        Stage2ViewHolder(ItemCallAmStage2Binding binding) {
            super(binding.getRoot());
            this.bind = binding;
        }
    }

    private void bindStage2(Stage2ViewHolder holder, CallConfiguredStageBean data) {
        holder.bind.itemName.setText(data.getStageName());
        ImageLoadUtils.loadImage(holder.bind.itemIcon, data.getStageIcon());
        // When the price is not valid, a fixed notice replaces the estimate.
        if (MoneyUtil.isValidPrice(data.getListTotalPrice())) {
            String itemExpectPrice = "¥" + MoneyUtil.format(data.getListTotalPrice());
            String expectPrice = "预估清单费用" + itemExpectPrice;
            holder.bind.itemDesc.setText(
                    SpannableHelper.colorSpan(expectPrice, Color.parseColor("#ff7031"), 6, expectPrice.length()));
        } else {
            holder.bind.itemDesc.setText("你还未查看费用清单，费用暂未计算");
        }
        holder.bind.layout2.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            // Passes callId, which is null if setCallId was never called.
            CallAuxiliaryListActivity.startAuxiliaryList((Activity) context,
                    data.getStageName(), data.getBillId(),
                    data.getSptId(), data.getBillingStageId(), callId);
        });
    }

    public static class Stage3ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallAmStage3Binding bind;

        @SuppressLint("CutPasteId")
        Stage3ViewHolder(ItemCallAmStage3Binding binding) {
            super(binding.getRoot());
            this.bind = binding;
        }
    }

    private void bindStage3(Stage3ViewHolder holder, CallConfiguredStageBean data) {
        holder.bind.itemName.setText(data.getStageName());
        ImageLoadUtils.loadImage(holder.bind.itemIcon, data.getStageIcon());
        if (data.getHasGoods() == 1) {
            // The colour starts at countText.length(): with three goods, countText has 9
            // characters, so the span begins at the currency sign.
            String countText = "已选" + data.getGoodsTotalNum() + "个商品，预计";
            String priceText = "¥" + MoneyUtil.format(data.getListTotalPrice());
            String text = countText + priceText;
            holder.bind.itemDesc.setText(
                    SpannableHelper.colorSpan(text, Color.parseColor("#ff7031"), countText.length(), text.length()));
        } else {
            holder.bind.itemDesc.setText("此阶段未选择商品");
        }

        holder.bind.layout3.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Opens the record for this stage's bill with an empty string argument and the fixed
            // values 1 and 3.
            BillingRecordInfoActivity.startFromBill((Activity) context,
                    data.getBillId(), "", 1, 3);
        });
    }
}
