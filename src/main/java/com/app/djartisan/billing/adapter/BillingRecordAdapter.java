/*
 * Displays billing records as cards with name, date and goods count, plus an optional total price,
 * goods image strip and photo count. Each bind reads one BillingRecordBean, and clicks read
 * recordType and recordStatus as set through setRecordParams. The card and each strip image open
 * BillingRecordInfoActivity, while the header opens BillSeeRecordActivity only when the record has
 * user photos. bindGoodsImages builds the image strip as a new CommonRecyclerAdapter on each bind.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemBillRecord431Binding;
import com.app.djartisan.ui.billing.activity.BillSeeRecordActivity;
import com.app.djartisan.ui.billing.activity.BillingRecordInfoActivity;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BillingRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setRecords this is the caller's own list, so appendRecords adds to that same list
     * object.
     */
    private List<BillingRecordBean> records;
    /**
     * recordType and recordStatus are read inside click listeners when a tap happens, so calling
     * setRecordParams later also affects rows already shown.
     */
    private int recordType;
    private int recordStatus;

    public BillingRecordAdapter(@NonNull Context context) {
        this.context = context;
        records = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BillingRecordViewHolder viewHolder = (BillingRecordViewHolder) holder;
        BillingRecordBean record = records.get(i);
        viewHolder.binding.itemName.setText(record.getBillingName());
        viewHolder.binding.createDate.setText(record.getCreateDate());
        viewHolder.binding.goodsTypes.setText(String.valueOf(record.getGoodsTotal()));
        // A new listener that captures this record is made on each bind, so a recycled card opens
        // the record it now shows.
        View.OnClickListener onClickListener = v -> {
            if (!ClickUtil.isClickAllowed()) return;
            BillingRecordInfoActivity.startFromBill((Activity) context, record.getId(), record.getHouseId(),
                    recordType, recordStatus);
        };
        viewHolder.binding.layout.setOnClickListener(onClickListener);
        // An empty or missing image list hides the strip; otherwise a new nested adapter is
        // attached.
        if (CollectionUtils.isEmpty(record.getGoodsImages())) {
            viewHolder.binding.itemImages.setVisibility(View.GONE);
        } else {
            viewHolder.binding.itemImages.setVisibility(View.VISIBLE);
            bindGoodsImages(viewHolder, record);
        }
        // The photo label and the touch hint are always shown or hidden together.
        if (CollectionUtils.isEmpty(record.getUserPhotos())) {
            viewHolder.binding.seeBillBum.setVisibility(View.GONE);
            viewHolder.binding.tvTouchLook.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvTouchLook.setVisibility(View.VISIBLE);
            viewHolder.binding.seeBillBum.setVisibility(View.VISIBLE);
            String s = StringUtils.toStringSafe(record.getUserPhotos().size());
            // Colours indexes 2 to s.length() + 2: for 12 photos s is "12", so indexes 2 to 4 are
            // coloured.
            SpannableString spannable = SpannableHelper.colorSpan("" + s + "", Color.parseColor(""),
                    2, s.length() + 2);
            viewHolder.binding.seeBillBum.setText(spannable);
        }

        // A valid total shows the formatted amount; otherwise the price view is hidden.
        if (MoneyUtil.isValidMoney(record.getGoodsTotalMoney())) {
            viewHolder.binding.billPrice.setVisibility(View.VISIBLE);
            viewHolder.binding.billPrice.setText("" + MoneyUtil.formatMoney(record.getGoodsTotalMoney()));
        } else {
            viewHolder.binding.billPrice.setVisibility(View.GONE);
        }
        // This must follow both visibility choices above because it reads them: the header shows
        // when the price or the photo count is visible.
        if (viewHolder.binding.billPrice.getVisibility() == View.VISIBLE ||
                viewHolder.binding.seeBillBum.getVisibility() == View.VISIBLE) {
            viewHolder.binding.headLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.headLayout.setVisibility(View.GONE);
        }
        // Photos are checked again at tap time, so a header shown only for its price does not open
        // the photo page.
        viewHolder.binding.headLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            if (CollectionUtils.isEmpty(record.getUserPhotos())) return;
            BillSeeRecordActivity.launch((Activity) context, record.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBillRecord431Binding binding = ItemBillRecord431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new BillingRecordViewHolder(binding);
    }

    public static class BillingRecordViewHolder extends RecyclerView.ViewHolder {

        private final ItemBillRecord431Binding binding;

        @SuppressLint("CutPasteId")
        BillingRecordViewHolder(ItemBillRecord431Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public void setRecordParams(int recordType, int recordStatus) {
        this.recordType = recordType;
        this.recordStatus = recordStatus;
    }

    public void setRecords(@NonNull List<BillingRecordBean> dataList) {
        records = dataList;
        notifyDataSetChanged();
    }

    public void appendRecords(@NonNull List<BillingRecordBean> dataList) {
        records.addAll(dataList);
        // The range starts at the old size: 20 records plus 10 new gives start 20 and count 10.
        notifyItemRangeInserted(records.size() - dataList.size(), dataList.size());
    }

    /**
     * A new adapter over this record's images is built on each bind and set on itemImages, so the
     * strip never shows images from the record a recycled card held before.
     */
    private void bindGoodsImages(BillingRecordViewHolder holder, BillingRecordBean bean) {
        CommonRecyclerAdapter<FileBean> adapter =
                new CommonRecyclerAdapter<FileBean>(bean.getGoodsImages(),
                        holder.binding.itemImages, holder.binding.itemImages,
                        2, 0) {
                    @Override
                    protected void bindItem(CommonRecyclerAdapter.CommonViewHolder holder, FileBean item, int position) {
                        // Null entries in the image list are left unbound.
                        if (item == null) return;
                        RKAnimationImageView imageView = (RKAnimationImageView) holder.findView(R.id.v_goods_image);
                        ImageLoadUtils.loadImage(imageView, item.getObjectUrl(), R.mipmap.default_image);
                        // Uses the image adapter's own context
                        imageView.setOnClickListener(v -> {
                            // Tapping an image opens the same record detail as the card, with this
                            // record's id and house id and the current recordType and
                            // recordStatus.
                            if (!ClickUtil.isClickAllowed()) return;
                            BillingRecordInfoActivity.startFromBill((Activity) context, bean.getId(), bean.getHouseId(),
                                    recordType, recordStatus);
                        });
                    }

                    // This hook and onItemClick are empty, so images react only through the
                    // listener set in bindItem.
                    @Override
                    protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {
                    }

                    @Override
                    protected void onItemClick(int position) {
                    }

                    @Override
                    protected int getLayoutId() {
                        return R.layout.adapter_bill_record;
                    }
                };
        // Setting the adapter replaces any strip adapter left on a recycled card.
        holder.binding.itemImages.setAdapter(adapter);
    }
}
