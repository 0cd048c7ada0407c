/*
 * Lists goods that can be returned, each row showing price, spec, status, an optional paid service
 * and a quantity stepper bound to the row's refund count. Selection is a flag on each
 * RefundGoodsBean: rows whose isCanChoose is 1 can be ticked one by one or through selectAll, and
 * getSelectedGoods collects the ticked ones. Quantity edits are written straight into the bean and
 * announced over EventBus. Mode 2 hides the tick icons and always shows the stepper; otherwise
 * isCanChoose decides between a tick box and a reason the row cannot be returned.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.PaidSpecsValBean;
import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.widget.view.Amount2View;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货商品
 */
public class RefundGoodsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Only the value 2 is treated specially when binding; any other value, including the default
     * 0, gives the selectable layout. It is read at bind time, so setMode takes effect on the next
     * refresh.
     */
    private int mode;
    private List<RefundGoodsBean> refundGoods;

    public RefundGoodsAdapter2(@NonNull Context context) {
        this.context = context;
        refundGoods = new ArrayList<>();
    }

    /**
     * 全选/取消全选
     *
     * @param isSelection true，全选，false 取消全选
     */
    public void selectAll(boolean isSelection) {
        if (!CollectionUtils.isEmpty(refundGoods)) {
            for (RefundGoodsBean bean : refundGoods) {
                // Rows that cannot be chosen are always cleared, even when selecting all; with
                // three rows of which one has isCanChoose 0, selectAll(true) ticks two. An empty
                // list returns without a refresh.
                bean.setSelect(bean.getIsCanChoose() == 1 && isSelection);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return refundGoods.size();
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RefundGoodsViewHolder viewHolder = (RefundGoodsViewHolder) holder;
        RefundGoodsBean goods = refundGoods.get(position);
        ImageLoadUtils.loadImage(viewHolder.goodsImage, goods.getGoodsImage());
        viewHolder.productName.setText(goods.getGoodsName());
        viewHolder.specText.setText("规格：" + goods.getSpecsVal());
        viewHolder.stateText.setText(goods.getOrderStatusName());
        // The paid amount becomes the main price only when both amounts exist and differ, and the
        // list price then appears beside it. Otherwise the second price view is hidden and the
        // list price takes the main slot.
        if (MoneyUtil.hasValue(goods.getActualPrice()) && MoneyUtil.hasValue(goods.getPrice()) && !goods.getActualPrice().equals(goods.getPrice())) {
            String str="实付¥" + MoneyUtil.format(goods.getActualPrice());
            // Shrinks the first three characters, the paid label and currency sign, so the number
            // keeps full size.
            viewHolder.actualPriceText.setText(SpannableHelper.shrinkSpan(str,0,3));
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setText("¥" + MoneyUtil.format(goods.getPrice()));
        } else {
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.actualPriceText.setText("¥" + MoneyUtil.format(goods.getPrice()));
        }

        //设置选择商品数量
        viewHolder.countText.setText("可退数量：" + DecimalUtil.format(goods.getCanRefundCount()));
        // The refundable count caps the stepper; both counts are converted to doubles for it.
        viewHolder.amountView.setGoodsStorage(DecimalUtil.toDouble(goods.getCanRefundCount()));
        // The listener is detached before the count is written, so a listener left on a reused
        // holder from an earlier row is not attached while this row's value is set; the new one is
        // added afterwards.
        viewHolder.amountView.setOnAmountChangeListener(null);
        viewHolder.amountView.setText(DecimalUtil.toDouble(goods.getRefundCount()));
        viewHolder.amountView.clearInputFocus();
        viewHolder.amountView.setNumberDecimal(true);
        viewHolder.amountView.setOnAmountChangeListener(new Amount2View.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, double amount, int id) {
                // Stores the stepper value back into the bean as a BigDecimal, then posts a
                // message tagged 4386 carrying the id the stepper reports.
                goods.setRefundCount(BigDecimal.valueOf(amount));
                EventBus.getDefault().post(MessageFactory.create(4386, id));
            }

            @Override
            public void onLimitReached(double over) {
                // A positive value means the upper cap was hit; zero or below means the lower
                // limit was hit.
                if (over > 0) {
                    ToastUtil.show(context, "退货数量不可超过可退数量哦");
                } else {
                    ToastUtil.show(context, "宝贝数量不能再减少了");
                }
            }
        });

        // Mode 2 hides the tick icon and failure reason and shows the stepper whatever isCanChoose
        // says.
        if (mode == 2) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.amountView.setVisibility(View.VISIBLE);
            viewHolder.selectIcon.setVisibility(View.GONE);
            viewHolder.failReasonText.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        } else if (goods.getIsCanChoose() == 1) {
            viewHolder.selectIcon.setClickable(true);
            viewHolder.selectIcon.setImageResource(R.mipmap.icon_weixuan);
            viewHolder.failReasonText.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.amountView.setVisibility(View.VISIBLE);
        } else {
            // A row that cannot be chosen gets the not-choosable icon, its reason text and no
            // stepper.
            viewHolder.selectIcon.setClickable(false);
            viewHolder.selectIcon.setImageResource(R.mipmap.bukexuan);
            //设置状态不能退货
            viewHolder.failReasonText.setVisibility(View.VISIBLE);
            viewHolder.failReasonText.setText(goods.getNotReason());
            viewHolder.titleText.setVisibility(View.GONE);
            viewHolder.amountView.setVisibility(View.GONE);
        }

        // Runs after the mode branches so a choosable row's icon matches its select flag.
        if (goods.getIsCanChoose() == 1) {
            if (goods.isSelect()) {
                viewHolder.selectIcon.setImageResource(R.mipmap.xuanzhong);
            } else {
                viewHolder.selectIcon.setImageResource(R.mipmap.icon_weixuan);
            }
        }

        //选中商品
        viewHolder.selectIcon.setOnClickListener(view -> {
            // Taps that ClickUtil.isClickAllowed rejects are ignored.
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (goods.getIsCanChoose() == 1) {
                refundGoods.get(position).setSelect(!goods.isSelect());
                // The hook is told false first, then true once for each choosable row still
                // unticked. With four choosable rows of which one is ticked after this tap, it
                // gets false and then three trues, so the last value received says whether any row
                // remains unticked.
                onSelectionChanged(false);
                for (RefundGoodsBean bean : refundGoods) {
                    if (bean.getIsCanChoose() == 1 && !bean.isSelect()) {
                        onSelectionChanged(true);
                    }
                }
                notifyDataSetChanged();
            }
        });

        //服务
        if (goods.getPaidService() != null) {
            PaidSpecsValBean paidService = goods.getPaidService();
            viewHolder.paidServiceLayout.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(viewHolder.paidImage, paidService.getGoodsImage(),R.mipmap.default_image);
            viewHolder.paidNameText.setText(paidService.getServiceSpecsName());
            if (MoneyUtil.hasValue(paidService.getPrice())) {
                viewHolder.paidPriceText.setText("¥" + MoneyUtil.format(paidService.getPrice()));
            }
            // Shows the current refund count, so a stepper change appears here on the next rebind.
            viewHolder.paidNumText.setText("x" + DecimalUtil.format(goods.getRefundCount()));
        } else {
            viewHolder.paidServiceLayout.setVisibility(View.GONE);
        }

        // The original count line appears only when that count is positive.
        if (goods.getOldVersionCount() > 0) {
            viewHolder.oldCountText.setVisibility(View.VISIBLE);
            viewHolder.oldCountText.setText("原数量：" + goods.getOldVersionCount());
        } else {
            viewHolder.oldCountText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_returnrefund02, parent, false);
        return new RefundGoodsViewHolder(itemView);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Null becomes an empty list; a given list is kept as is, so selection flags and counts are
     * written into the caller's beans.
     */
    public void setRefundGoods(List<RefundGoodsBean> refundGoods) {
        this.refundGoods = refundGoods == null ? new ArrayList<>() : refundGoods;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call holding the choosable, ticked rows in display order; it is
     * empty when none qualify.
     */
    public List<RefundGoodsBean> getSelectedGoods() {
        List<RefundGoodsBean> refundGoodsEntityList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(refundGoods)) {
            for (RefundGoodsBean bean : refundGoods) {
                if (bean.getIsCanChoose() == 1 && bean.isSelect()) {
                    refundGoodsEntityList.add(bean);
                }
            }
        }
        return refundGoodsEntityList;
    }

    /**
     * Empty hook called from the tick handler; a subclass overrides it to react to selection
     * changes.
     */
    public void onSelectionChanged(boolean uncheckedAny) {}

    //商品列表的viewHolder, 用于服务商品，和普通商品
    private static class RefundGoodsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView selectIcon;
        private final RKAnimationImageView goodsImage;
        private final TagTextView productName;
        private final TextView countText;
        private final TextView priceText;
        private final TextView actualPriceText;
        private final Amount2View amountView;
        private final TextView specText;
        private final TextView failReasonText;
        private final TextView stateText;
        private final TextView titleText;
        private final AutoLinearLayout paidServiceLayout;
        private final TextView paidNameText;
        private final TextView paidPriceText;
        private final TextView paidNumText;
        private final RKAnimationImageView paidImage;
        private final TextView oldCountText;
        private final View divider;

        @SuppressLint("CutPasteId")
        RefundGoodsViewHolder(View view) {
            super(view);
            selectIcon = (ImageView) view.findViewById(R.id.item_selected);
            goodsImage = (RKAnimationImageView) view.findViewById(R.id.item_image);
            productName = (TagTextView) view.findViewById(R.id.productName);
            countText = (TextView) view.findViewById(R.id.shopCount);
            priceText = (TextView) view.findViewById(R.id.goods_price);
            amountView = (Amount2View) view.findViewById(R.id.item_amount);
            specText = (TextView) view.findViewById(R.id.goods_spec);
            failReasonText = (TextView) view.findViewById(R.id.fail_reason);
            stateText = (TextView) view.findViewById(R.id.refund_state);
            titleText = (TextView) view.findViewById(R.id.refund_title);
            paidServiceLayout = (AutoLinearLayout) view.findViewById(R.id.paid_service_layout);
            paidNameText = (TextView) view.findViewById(R.id.paid_name);
            paidPriceText = (TextView) view.findViewById(R.id.paid_price);
            paidNumText = (TextView) view.findViewById(R.id.paid_num);
            paidImage = (RKAnimationImageView) view.findViewById(R.id.paid_img);
            divider = view.findViewById(R.id.line);
            oldCountText = (TextView) view.findViewById(R.id.old_version_num);
            actualPriceText = (TextView) view.findViewById(R.id.actual_price);
        }
    }
}
