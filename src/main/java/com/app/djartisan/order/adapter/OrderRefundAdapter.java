/*
 * Lists refund orders, each row showing its 1-based position, a state, an optional date and
 * number, server buttons with no action, and a nested list of refunded goods through
 * RefundGoodsAdapter. setRefundList replaces the data and appendRefunds adds to it; both rebind
 * every row. Taps on the row and on its nested goods share one listener that opens the refund
 * details for that refund id. The constructor is protected, so instances come from subclasses or
 * this package.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.house.HouseOrderRefundListBean;
import com.soltatro.library.ui.goods.activity.ReturnRefundDetailsActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.button.ButtonFactory;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 退款订单适配器
 * <p>
 * 负责管理订单列表的显示和操作，包括：
 * 1. 订单状态显示
 * 2. 订单操作按钮
 *
 * @see HouseOrderRefundListBean 订单列表数据模型
 */
public class OrderRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 上下文 */
    private final Context context;
    /** 订单列表 */
    private List<HouseOrderRefundListBean> refundList;

    /**
     * 构造方法
     * @param context 上下文
     */
    protected OrderRefundAdapter(@NonNull Context context) {

        // The context is later cast to Activity to open the details screen, so it must be an
        // Activity for row taps to work.
        this.context = context;

        // Starts empty so the list shows no rows until data is set.
        this.refundList = new ArrayList<>();
    }

    /**
     * 追加退款订单列表
     * @param refundList 退款订单列表
     */
    public void appendRefunds(List<HouseOrderRefundListBean> refundList) {

        // A null page adds nothing but still triggers a full rebind.
        List<HouseOrderRefundListBean> list = refundList == null ? new ArrayList<>() : refundList;

        // Adds into the list held now; after setRefundList that is the caller's own list, so
        // appending changes it too.
        this.refundList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * 设置退款订单列表
     * @param refundList 退款订单列表
     */
    public void setRefundList(List<HouseOrderRefundListBean> refundList) {
        // A null list becomes an empty one; a non-null list is kept by reference, not copied.
        this.refundList = refundList == null ? new ArrayList<>() : refundList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return refundList.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates OrderRefundViewHolder.
        OrderRefundViewHolder viewHolder = (OrderRefundViewHolder) holder;

        // The storefront view below gets the 1-based position, not a name: position 2 shows "3".
        HouseOrderRefundListBean item = refundList.get(position);

        // 设置位置
        viewHolder.storefrontNameView.setText("" + (position + 1));
        // 设置状态
        viewHolder.stateNameView.setText(item.getStateName());
        viewHolder.stateNameView.setTextColor(Color.parseColor(""));
        // 设置订单编号
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            // Date and number show only when the create date is non-empty; a null number would
            // show as the text "null" through string joining.
            viewHolder.createDateView.setText("" + item.getCreateDate());
            viewHolder.numberView.setText("" + item.getNumber());
            viewHolder.dateLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dateLayout.setVisibility(View.GONE);
        }
        // 设置按钮
        viewHolder.addButtonLayout.removeAllViews();
        // The button layout is made visible even when the item has no buttons, after the old
        // buttons are removed.
        viewHolder.addButtonLayout.setVisibility(View.VISIBLE);

        if (!CollectionUtils.isEmpty(item.getButtonList())) {
            for (ButtonBean bean : item.getButtonList()) {
                RKAnimationButton btnView = ButtonFactory.createDefaultButton(context, bean.getButtonName());
                RKViewAnimationBase buttonAnimation = btnView.getRKViewAnimationBase();
                // Only code 4001 takes the first styling branch; every other code takes the
                // second.
                if ("4001".equals(bean.getButtonCode())) {
                    btnView.setTextColor(Color.parseColor(""));
                    buttonAnimation.setStrokeWidth(1);
                    buttonAnimation.setStrokeColor(Color.parseColor(""));
                } else {
                    btnView.setTextColor(Color.parseColor(""));
                    buttonAnimation.setStrokeWidth(1);
                    buttonAnimation.setStrokeColor(Color.parseColor(""));
                }
                viewHolder.addButtonLayout.addView(btnView);
                // 暂无点击操作
                btnView.setOnClickListener(v -> {});
            }
        }
        // 设置点击事件

        View.OnClickListener clickListener = view -> {
            // This one listener serves the root layout and is passed to the nested goods adapter,
            // so both kinds of tap open the same refund.
            if (!ClickUtil.canClick()) {
                return;
            }
            ReturnRefundDetailsActivity.start((Activity) context, item.getOrderRefundId(), 2);
        };

        viewHolder.rootLayout.setOnClickListener(clickListener);
        // The nested list shows only when the item has refund goods; otherwise it is GONE and its
        // adapter is left unchanged.
        if (!CollectionUtils.isEmpty(item.getOrderRefundItemList())) {
            viewHolder.itemRecyclerView.setVisibility(View.VISIBLE);
            viewHolder.itemAdapter.updateGoods(item.getOrderRefundItemList(), clickListener);
        } else {
            viewHolder.itemRecyclerView.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_order_refund01, viewGroup, false);
        return new OrderRefundViewHolder(view);
    }

    /**
     * 退款订单ViewHolder
     */
    private static class OrderRefundViewHolder extends RecyclerView.ViewHolder {
        /** 根布局 */
        private final RKAnimationLinearLayout rootLayout;
        /** 日期布局 */
        private final AutoLinearLayout dateLayout;
        /** 店铺名称 */
        private final TextView storefrontNameView;
        /** 状态 */
        private final TextView stateNameView;
        /** 创建日期 */
        private final TextView createDateView;
        /** 订单号 */
        private final TextView numberView;
        /** 商品列表 */
        private final AutoRecyclerView itemRecyclerView;
        /** 商品列表适配器 */
        private final RefundGoodsAdapter itemAdapter;
        /** 添加按钮 */
        private final AutoLinearLayout addButtonLayout;

        /**
         * 构造方法
         * @param view 视图
         */
        @SuppressLint("CutPasteId")
        OrderRefundViewHolder(View view) {
            // Each holder builds its own RefundGoodsAdapter once and reuses it across binds.
            // Nested scrolling is off so the inner list scrolls with the outer one, and a change
            // duration of 0 removes the change animation on rebind. requireNonNull throws if the
            // inner list has no item animator.
            super(view);
            // 初始化根布局
            rootLayout = view.findViewById(R.id.layout);
            // 初始化日期布局
            dateLayout = view.findViewById(R.id.date_layout);
            // 初始化店铺名称
            storefrontNameView = view.findViewById(R.id.storefrontName);
            // 初始化状态
            stateNameView = view.findViewById(R.id.stateName);
            // 初始化创建日期
            createDateView = view.findViewById(R.id.createDate);
            // 初始化订单号
            numberView = view.findViewById(R.id.number);
            // 初始化添加按钮
            addButtonLayout = view.findViewById(R.id.addBut);
            // 初始化商品列表
            itemRecyclerView = view.findViewById(R.id.autoRecyclerView);
            // 初始化商品列表适配器
            itemAdapter = new RefundGoodsAdapter(view.getContext());
            // 设置商品列表属性
            itemRecyclerView.setNestedScrollingEnabled(false);
            // 设置商品列表布局管理器
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // 设置商品列表动画
            Objects.requireNonNull(itemRecyclerView.getItemAnimator()).setChangeDuration(0);
            // 设置商品列表适配器
            itemRecyclerView.setAdapter(itemAdapter);
        }
    }
}
