/*
 * Shows one block per order, each holding a nested GoodsItemAdapter for its goods, and computes
 * selection totals across all blocks. Selection is stored on the DeliverableBean items: child
 * rows, selectAll and the query methods all read or write isSelect, and only items with
 * isSendOrder 1 count. updateSelectedSummary walks every block and reports the totals through the
 * abstract onSelectionChanged, which a subclass implements to update the screen. setContextInfo
 * should come before binding, because each bind forwards those values to the child adapter.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.order.DeliverableBean;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;
import app.util.PriceCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 按订单分组的发货商品适配器，每个订单块内嵌商品列表。
 */
public abstract class SendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Non-null after construction and setSendGoods. addSendGoods appends into this same list, and
     * getSendGoods hands it out directly, so callers see live contents.
     */
    private List<SendGoodsBean> sendGoods;
    private String contextId;
    private String contextType;

    public SendGoodsAdapter(@NonNull Context context) {
        this.context = context;
        sendGoods = new ArrayList<>();
    }

    /** 设置上下文参数，传给子列表用于水电图、提交验收等跳转 */
    public void setContextInfo(String contextId, String contextType) {
        this.contextId = contextId;
        this.contextType = contextType;
    }

    public void setSendGoods(List<SendGoodsBean> sendGoods) {
        // A null argument becomes an empty list, so the getItemCount and loops below need no null
        // check.
        this.sendGoods = sendGoods == null ? new ArrayList<>() : sendGoods;
        notifyDataSetChanged();
    }

    /** 不存在 isSendOrder=1 的条目时返回 true */
    public boolean isNoneSendable() {
        // With no data at all, nothing is sendable, so the answer is true.
        if (CollectionUtils.isEmpty(sendGoods)) {
            return true;
        }
        for (SendGoodsBean value : sendGoods) {
            if (CollectionUtils.isEmpty(value.getDeliverableList())) {
                continue;
            }
            for (DeliverableBean deliverableBean : value.getDeliverableList()) {
                if (deliverableBean.getIsSendOrder() == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /** 存在未选中的可发货条目 */
    public boolean hasUnselectedSendable() {
        // With no data there is nothing left unselected, so the answer is false.
        if (CollectionUtils.isEmpty(sendGoods)) {
            return false;
        }
        for (SendGoodsBean value : sendGoods) {
            if (CollectionUtils.isEmpty(value.getDeliverableList())) {
                continue;
            }
            for (DeliverableBean deliverableBean : value.getDeliverableList()) {
                if (deliverableBean.getIsSendOrder() == 1 && !deliverableBean.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 汇总已选条目的金额与件数 */
    public void updateSelectedSummary() {
        // Still reports (0, 0) when the data is empty, so the screen resets its totals.
        if (CollectionUtils.isEmpty(sendGoods)) {
            onSelectionChanged(0L, 0);
            return;
        }
        long totalPaidCent = 0L;
        int selectedCount = 0;
        for (SendGoodsBean item : sendGoods) {
            if (CollectionUtils.isEmpty(item.getDeliverableList())) {
                continue;
            }
            for (DeliverableBean deliverableBean : item.getDeliverableList()) {
                if (deliverableBean.getIsSendOrder() == 1 && deliverableBean.isSelect()) {
                    // Multiplies the selected count by the price's long value and keeps the long
                    // result. A count of 2 at price 350 adds 700, and selectedCount grows by one
                    // line, not by the quantity.
                    long linePaidCent = new PriceCalculator(deliverableBean.getSelectCount())
                            .multiply(deliverableBean.getPrice().longValue())
                            .longValue();
                    totalPaidCent += linePaidCent;
                    selectedCount++;
                }
            }
        }
        onSelectionChanged(totalPaidCent, selectedCount);
    }

    /** 选择状态变化回调 */
    public abstract void onSelectionChanged(long totalPaidCent, int selectedCount);

    @Override
    public int getItemCount() {
        return sendGoods.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so the child adapter and its visibility are reset on every bind.
        GroupViewHolder h = (GroupViewHolder) holder;
        final SendGoodsBean tagBean = sendGoods.get(position);
        h.titleView.setText("订单号：" + tagBean.getOrderNumber());
        if (CollectionUtils.isEmpty(tagBean.getDeliverableList())) {
            // An empty block still receives an empty list and its bean, which clears rows left
            // over from the order last bound to this holder.
            h.goodsAdapter.setDeliverables(new ArrayList<>(0), tagBean);
            h.listView.setVisibility(View.GONE);
        } else {
            // Context ids are forwarded only when the block has items, since only those rows can
            // open the screens that use them.
            h.goodsAdapter.setHouseInfo(contextId, contextType);
            h.goodsAdapter.setDeliverables(tagBean.getDeliverableList(), tagBean);
            h.listView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_send_goods01, parent, false);
        return new GroupViewHolder(inflate);
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final AutoRecyclerView listView;
        private final GoodsItemAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        GroupViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            listView = itemView.findViewById(R.id.item_list);
            // One child adapter per holder, created with this outer adapter so child toggles and
            // count edits reach updateSelectedSummary.
            goodsAdapter = new GoodsItemAdapter(itemView.getContext(), SendGoodsAdapter.this);
            // 嵌套在外层列表中，关闭自身的嵌套滚动
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // A zero change duration makes the child's full redraw after each toggle apply without
            // a change animation. requireNonNull throws if the list has no item animator.
            Objects.requireNonNull(listView.getItemAnimator()).setChangeDuration(0);
            listView.setAdapter(goodsAdapter);
        }
    }

    /** 追加订单块 */
    public void addSendGoods(List<SendGoodsBean> additional) {
        // A null argument appends nothing, but the list is still redrawn.
        List<SendGoodsBean> safe = additional == null ? new ArrayList<>() : additional;
        sendGoods.addAll(safe);
        notifyDataSetChanged();
    }

    /** 直接返回当前数据引用 */
    public List<SendGoodsBean> getSendGoods() {
        return sendGoods;
    }

    /** 全选/取消全选：只作用于可发货条目 */
    public void selectAll(boolean selected) {
        // The summary is computed before the redraw. notifyDataSetChanged rebinds every block,
        // which pushes the new flags into each child adapter.
        if (CollectionUtils.isEmpty(sendGoods)) {
            return;
        }
        for (SendGoodsBean value : sendGoods) {
            if (CollectionUtils.isEmpty(value.getDeliverableList())) {
                continue;
            }
            for (DeliverableBean deliverableBean : value.getDeliverableList()) {
                if (deliverableBean.getIsSendOrder() == 1) {
                    deliverableBean.setSelect(selected);
                }
            }
        }
        updateSelectedSummary();
        notifyDataSetChanged();
    }
}
