/*
 * Binds the goods rows inside one order block: image, name, price, an optional spec and unit line,
 * a quantity stepper and an optional nested list of state rows. Rows whose isSendOrder is 1 can be
 * toggled and have their count edited. Both changes are written into the DeliverableBean items in
 * place, and the parent SendGoodsAdapter is then asked to recompute its summary. setDeliverables
 * supplies the rows and their owning SendGoodsBean, and setHouseInfo supplies the ids that
 * state-row taps forward to other screens.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.acceptance.activity.WaterCircuitDiagramActivity;
import com.app.djartisan.ui.quick.activity.RectificationActivity;
import com.soltatro.framework.network.bean.order.DeliverableBean;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.soltatro.framework.network.bean.order.SendGoodsStateBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.goods.activity.ReturnRefundDetailsActivity;
import com.soltatro.library.widget.view.AmountCart3View;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.TagTextView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance is created per order-block holder by SendGoodsAdapter, which passes itself in so
 * that row changes can reach its summary.
 */
public class GoodsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives updateSelectedSummary calls after a toggle or a count change. The summary covers
     * every order block, not only this one.
     */
    private final SendGoodsAdapter parentAdapter;
    /**
     * Items are changed in place when a row is toggled or its count is edited, never copied. This
     * field is replaced as a whole by setDeliverables.
     */
    private List<DeliverableBean> deliverables;
    private final Context context;
    /**
     * The order these rows belong to. A state-row tap reads its order id or skill package id, so
     * it must be set before any tap.
     */
    private SendGoodsBean sendGoodsBean;
    /**
     * Passed unchanged to the acceptance and circuit-diagram screens. It stays null until
     * setHouseInfo is called.
     */
    private String contextId;
    private String contextType;

    public GoodsItemAdapter(Context context, SendGoodsAdapter parentAdapter) {
        this.context = context;
        this.parentAdapter = parentAdapter;
        this.deliverables = new ArrayList<>();
    }

    /**
     * 延迟汇总：数量连续变化时，停止变化一秒后才刷新一次汇总。
     */
    @SuppressLint("HandlerLeak")
    private final Handler refreshHandler = new Handler() {
        // Only message what=1 is ever posted, and any delivered message triggers a full summary
        // over all order blocks.
        @Override
        public void handleMessage(@NonNull Message msg) {
            parentAdapter.updateSelectedSummary();
        }
    };

    @Override
    public int getItemCount() {
        return deliverables.size();
    }

    /**
     * Rows are recycled, so every visibility, image and listener is set on both branches here.
     * Otherwise a reused row would keep the previous item's state.
     */
    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GoodsViewHolder h = (GoodsViewHolder) holder;
        final DeliverableBean bean = deliverables.get(position);
        ImageLoadUtils.loadImage(h.goodsImage, bean.getGoodsImage());
        h.nameView.setText(bean.getGoodsName());
        h.priceView.setText(PriceSpans.formatPlainPrice(bean.getPrice()));
        // Joins whichever parts are present. A spec of A and a unit of box give 规格：A；单位：box, a
        // unit alone gives 单位：box with no separator, and with neither part the line is hidden.
        final StringBuilder specBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getSpecsVal())) {
            specBuilder.append("规格：").append(bean.getSpecsVal());
        }
        if (!TextUtils.isEmpty(bean.getUnitName())) {
            if (specBuilder.length() > 0) {
                specBuilder.append("；");
            }
            specBuilder.append("单位：").append(bean.getUnitName());
        }
        if (specBuilder.length() > 0) {
            h.specView.setVisibility(View.VISIBLE);
            h.specView.setText(specBuilder.toString());
        } else {
            h.specView.setVisibility(View.GONE);
        }
        h.numberView.setText("x" + DecimalUtil.format(bean.getShowCount()));
        // Detaches the old listener before storage and value are applied. Any change callback
        // raised while restoring this bean's count then cannot write into the previously bound
        // bean.
        h.amountView.setOnAmountChangeListener(null);
        // The surplus count is the stepper's upper bound, and decimal counts are allowed.
        h.amountView.setGoodsStorage(DecimalUtil.toDouble(bean.getSurplusCount()));
        h.amountView.setText(DecimalUtil.toDouble(bean.getSelectCount()));
        h.amountView.setNumberDecimal(true);
        // Debounces the summary. Edits at 0 s, 0.4 s and 0.9 s each cancel the pending message, so
        // a single summary runs at about 1.9 s. The bean's count itself updates immediately on
        // every change.
        h.amountView.setOnAmountChangeListener((v, count) -> {
            bean.setSelectCount(BigDecimal.valueOf(count));
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, 1000);
        });
        // Only isSendOrder 1 rows get a selectable icon and the stepper. Any other value shows a
        // third icon and hides the stepper.
        if (bean.getIsSendOrder() == 1) {
            if (bean.isSelect()) {
                h.selectedIcon.setImageResource(R.mipmap.xuanzhong);
            } else {
                h.selectedIcon.setImageResource(R.mipmap.icon_weixuan);
            }
            h.amountView.setVisibility(View.VISIBLE);
        } else {
            h.selectedIcon.setImageResource(R.mipmap.icon_weixuan02);
            h.amountView.setVisibility(View.GONE);
        }
        // Taps on non-sendable rows do nothing. A toggle redraws the whole child list and
        // refreshes the summary at once, not through the delayed handler.
        View.OnClickListener clickSelect = v -> {
            if (bean.getIsSendOrder() == 1) {
                deliverables.get(position).setSelect(!bean.isSelect());
                notifyDataSetChanged();
                parentAdapter.updateSelectedSummary();
            }
        };
        h.selectedIcon.setOnClickListener(clickSelect);
        h.layoutContainer.setOnClickListener(clickSelect);

        if (CollectionUtils.isEmpty(bean.getDetailStateList())) {
            h.stateList.setVisibility(View.GONE);
        } else {
            h.stateList.setVisibility(View.VISIBLE);
            bindStateList(h.stateList, bean);
        }

        // The last row hides its divider so the block ends without a trailing line.
        if (position == deliverables.size() - 1) {
            h.dividerLine.setVisibility(View.GONE);
        } else {
            h.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_send_goods02, parent, false);
        return new GoodsViewHolder(inflate);
    }

    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView selectedIcon;
        private final RKAnimationImageView goodsImage;
        private final TagTextView nameView;
        private final TextView priceView;
        private final AmountCart3View amountView;
        private final TextView specView;
        private final TextView numberView;
        private final View dividerLine;
        private final AutoLinearLayout layoutContainer;
        private final CommonRecyclerView stateList;

        @SuppressLint("CutPasteId")
        GoodsViewHolder(final View itemView) {
            super(itemView);
            selectedIcon = itemView.findViewById(R.id.item_selected);
            goodsImage = itemView.findViewById(R.id.item_image);
            nameView = itemView.findViewById(R.id.item_name);
            priceView = itemView.findViewById(R.id.item_price);
            amountView = itemView.findViewById(R.id.item_amount);
            specView = itemView.findViewById(R.id.item_spec);
            numberView = itemView.findViewById(R.id.item_number);
            dividerLine = itemView.findViewById(R.id.line);
            layoutContainer = itemView.findViewById(R.id.layout);
            stateList = itemView.findViewById(R.id.state_crv);
        }
    }

    public void setHouseInfo(String contextId, String contextType) {
        this.contextId = contextId;
        this.contextType = contextType;
    }

    /**
     * The list is used as given, with no null check. SendGoodsAdapter passes an empty list rather
     * than null for blocks without items.
     */
    public void setDeliverables(List<DeliverableBean> deliverables, SendGoodsBean sendGoodsBean) {
        this.deliverables = deliverables;
        this.sendGoodsBean = sendGoodsBean;
        notifyDataSetChanged();
    }

    /**
     * A new adapter is built and attached, without item decoration, each time a row with states is
     * bound.
     */
    private void bindStateList(CommonRecyclerView stateList, final DeliverableBean deliverable) {
        CommonRecyclerAdapter<SendGoodsStateBean> adapter = new CommonRecyclerAdapter<SendGoodsStateBean>(deliverable.getDetailStateList(), stateList, stateList, 1, 0) {

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void bindItem(CommonViewHolder h, final SendGoodsStateBean data, final int position) {
                final AutoLinearLayout layout = (AutoLinearLayout) h.findView(R.id.layout);
                final TextView titleView = (TextView) h.findView(R.id.item_title);
                final TextView stateView = (TextView) h.findView(R.id.item_state);
                final View dividerLine = h.findView(R.id.line);
                final ImageView iconView = (ImageView) h.findView(R.id.item_icon);
                // items is the list held by CommonRecyclerAdapter, and its last state row hides
                // the divider.
                if (position == items.size() - 1) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
                titleView.setText(data.getDesc());
                // A state without a button dto shows only its description, yet its row still has
                // the click handler below.
                if (data.getButtonDto() == null) {
                    stateView.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                } else {
                    stateView.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                    stateView.setText(data.getButtonDto().getButtonName());
                }
                layout.setOnClickListener(v -> {
                    // Taps that ClickUtil rejects as too quick are dropped before the state is
                    // checked.
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    // State 1 ignores the tap. States 2 to 5 cast context to Activity to open a
                    // screen, so the adapter needs an Activity context. Any other value shows a
                    // toast containing the raw state number.
                    if (data.getState() == 1) {
                        return;
                    }
                    switch (data.getState()) {
                        case 2: {
                            // 售后：打开退货退款详情
                            ReturnRefundDetailsActivity.start((Activity) context, deliverable.getRefundId(), 2);
                            break;
                        }
                        // Combines the order id from the block's SendGoodsBean with this item's
                        // order item id.
                        case 3: {
                            // 验收：继续提交验收
                            SubmitAcceptanceActivity.start((Activity) context,
                                    sendGoodsBean.getOrderId(),
                                    deliverable.getOrderItemId(),
                                    contextType, contextId);
                            break;
                        }
                        case 4: {
                            // 水电图：打开水电图页面
                            WaterCircuitDiagramActivity.start((Activity) context, contextId, contextType,
                                    sendGoodsBean.getSkillPackageId());
                            break;
                        }
                        case 5: {
                            // 整改：打开整改页面
                            RectificationActivity.start((Activity) context, deliverable.getRectifyId());
                            break;
                        }
                        default: {
                            ToastUtil.show(context, "指令错误" + data.getState());
                            break;
                        }
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_send_goods03;
            }

            @Override
            protected void onItemClick(int position) {

            }
        };
        stateList.setAdapter(adapter.withoutItemDecoration());
    }
}
