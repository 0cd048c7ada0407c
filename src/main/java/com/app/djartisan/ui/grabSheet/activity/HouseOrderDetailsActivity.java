/*
 * Shows one worker order's details: consignee info, totals, optional float money, a goods list, a
 * partial-delivery list, a label/value timeline, and server-supplied action buttons. onCreate
 * reads the order and house ids from the intent, and initView wires the views and starts the first
 * loadOrder. Each successful CraftsmanApi response is stored in houseOrder and pushed through
 * bindOrder, which fans out to the adapters, showOrderDetails, addActionButtons and bindPartSend.
 * Reloads come from pull-to-refresh, the adapter's refresh hook, the empty-state retry and an
 * EventBus message. Button taps go through onActionClick, which either opens another screen, shows
 * a toast, or confirms abandoning the order.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.OrderDetailAdapter;
import com.app.djartisan.order.adapter.PartSendAdapter;
import com.app.djartisan.ui.acceptance.activity.DispatchSubmitAcceptanceActivity;
import com.app.djartisan.ui.goods.activity.SendGoodsActivity;
import com.app.djartisan.ui.grabSheet.widget.FloatMoneyPopup;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.accept.AcceptApi;
import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.push.util.BadgeManager;
import app.ui.button.ButtonFactory;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PhoneUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 订单详情
 */
@SuppressLint("NonConstantResourceId")
public class HouseOrderDetailsActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.houseName)
    TextView mHouseName;
    @BindView(R.id.stateName)
    TextView mStateName;
    @BindView(R.id.item_name)
    TagTextView mItemName;
    @BindView(R.id.address)
    TextView mUserAddress;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.part_arrow)
    ImageView mPartArrow;
    @BindView(R.id.part_send_layout)
    AutoLinearLayout mPartSendLayout;
    @BindView(R.id.part_send)
    CommonRecyclerView mPartSendCrl;
    @BindView(R.id.title_view)
    AutoRelativeLayout titleView;
    @BindView(R.id.details_list)
    CommonRecyclerView mOrderDetail;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.left_button)
    TextView leftButton;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.but_layout)
    AutoLinearLayout mButLayout;
    @BindView(R.id.headLayout)
    RKAnimationLinearLayout mHeadLayout;
    @BindView(R.id.floatMoneyHelpIcon)
    ImageView floatPriceHelpIcon;
    @BindView(R.id.floatMoney)
    TextView floatPrice;
    @BindView(R.id.head_statue)
    AutoRelativeLayout headStatue;
    @BindView(R.id.stateLayout)
    AutoRelativeLayout mStateLayout;
    @BindView(R.id.head_user_info)
    AutoLinearLayout headUserInfo;

    /**
     * Switches between the loading, failed and content layouts. Its retry reloads in mode 1, so
     * the loading layout shows again.
     */
    private EmptyStateLayout loadingHelper;
    /**
     * -1 means the header's top has not been measured yet. The scroll listener fills it in on the
     * first scroll event and keeps it from then on.
     */
    int headUserInfoTop = -1;
    /**
     * The last order returned with non-null data. It stays null until the first load succeeds, and
     * the phone and float-money help clicks read it.
     */
    private HouseOrderListBean houseOrder;


    private OrderDetailAdapter orderDetailAdapter;//订单详情内商品列表
    private PartSendAdapter partSendAdapter;//部分发货商品列表

    private String orderId;//订单ID
    private String houseId;//工地ID
    private String houseName;
    /**
     * Sent unchanged as the search type of the detail query. It is 0 when the intent carries no
     * value.
     */
    private int workerSearchStatus;//订单查询类型
    @BindView(R.id.leftLayout)
    AutoLinearLayout mLeftLayout;
    @BindView(R.id.rightLayout)
    AutoLinearLayout mRightLayout;
    @BindView(R.id.rl_root_floatMoney)
    AutoRelativeLayout rlRootFloatMoney;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    /**
     * Builds one "label + value" string for each non-empty field, in a fixed order from remark to
     * completion time. Fields that are missing produce no row at all, so the list length varies
     * between 0 and 7.
     */
    private void showOrderDetails(HouseOrderListBean houseOrder) {

        List<String> details = new ArrayList<>();
        if (!TextUtils.isEmpty(houseOrder.getRemark())) {//备注
            details.add(getString(R.string.remark) + houseOrder.getRemark());
        }
        if (!TextUtils.isEmpty(houseOrder.getOrderNumber())) {//订单号
            details.add(getString(R.string.order_number) + houseOrder.getOrderNumber());
        }
        if (!TextUtils.isEmpty(houseOrder.getCreateDate())) {//创建时间
            details.add(getString(R.string.create_time) + houseOrder.getCreateDate());
        }
        if (!TextUtils.isEmpty(houseOrder.getPayTime())) {//支付时间
            details.add(getString(R.string.pay_time) + houseOrder.getPayTime());
        }
        if (!TextUtils.isEmpty(houseOrder.getOrderTakingTime())) {//接单时间
            details.add(getString(R.string.get_time) + houseOrder.getOrderTakingTime());
        }
        if (!TextUtils.isEmpty(houseOrder.getSendTime())) {
            details.add(getString(R.string.send_time) + houseOrder.getSendTime());
        }
        if (!TextUtils.isEmpty(houseOrder.getCompleteOrderTime())) {//完成时间
            details.add(activity.getString(R.string.done_time) + houseOrder.getCompleteOrderTime());
        }


        // A new adapter replaces the old one on every bind, so rows from the previous load never
        // linger.
        mOrderDetail.setAdapter(new CommonRecyclerAdapter<String>(details, mOrderDetail, mOrderDetail, 1, 0) {
            @Override
            protected void bindItem(CommonViewHolder holder, String item, int position) {
                // Splits each row at its last full-width colon. The key keeps the colon and the
                // value is everything after it. If a row has no such colon, lastIndexOf gives -1,
                // so the key is empty and the whole string becomes the value.
                String key = item.substring(0, item.lastIndexOf("：") + 1);
                String value = item.substring(item.lastIndexOf("：") + 1);
                TextView name = (TextView) holder.findView(R.id.category);
                TextView mValue = (TextView) holder.findView(R.id.categoryValue);
                name.setText(key);
                mValue.setText(value);
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_house_order_detail_layout;
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());

    }


    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.colorAccent2);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_order_details);
        // Any of these may be null. launch never puts houseName, so screens opened that way carry
        // a null house name.
        orderId = getIntent().getStringExtra("orderId");
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        workerSearchStatus = getIntent().getIntExtra("workerSearchStatus", 0);
        // initView finishes by issuing the first load in mode 1.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        switch (event.what) {
            // A bus message whose what is 4391 triggers a silent reload (mode 2), which keeps the
            // current content on screen.
            case 4391:
                loadOrder(2);
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge every time the activity comes back to the foreground, not
        // only on creation.
        BadgeManager.updateBadge(mRedImage);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        // Starts in the dark header style, the same one setLightTitle(false) restores when the
        // page is scrolled back up.
        titleView.setBackgroundColor(getResources().getColor(R.color.colorAccent2));
        mTitle.setText("订单详情");
        mTitle.setVisibility(View.VISIBLE);
        mBack.setImageResource(R.mipmap.icon_back_white);
        mTitle.setTextColor(Color.WHITE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_msg_white);
        mMenu01.setVisibility(View.VISIBLE);

        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is off so the outer MyScrollView drives all scrolling. A change
        // duration of 0 redraws updated items without a change animation. requireNonNull throws if
        // the list has no item animator.
        mDataList.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0L);
        // The goods adapter reloads in mode 1 when it calls refresh, so the full loading layout
        // appears while the request runs.
        orderDetailAdapter = new OrderDetailAdapter(activity) {
            @Override
            protected void refresh() {
                loadOrder(1);
            }
        };
        // The adapter receives the house name from the intent, which may be null.
        orderDetailAdapter.setAddress(houseName);
        partSendAdapter = new PartSendAdapter(mPartSendCrl, mPartSendCrl, 1, 0);
        partSendAdapter.withoutItemDecoration();
        mPartSendCrl.setAdapter(partSendAdapter);

        mDataList.setAdapter(orderDetailAdapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is enabled, so the empty onLoadMore below is never reached
        // through the UI.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mode 2 skips showLoading. The content stays visible while the header animation
                // runs, and finishRefresh in either callback stops it.
                loadOrder(2);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int height, int max) {
                // Shows the releasing animation once the header is let go. onHeaderFinish restores
                // the idle frame.
                mGifImageView.setImageResource(R.mipmap.loading);
            }


            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // The cast picks the View.OnScrollChangeListener overload, an API 23 method; this is why
        // initView and onCreate carry RequiresApi M.
        myScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (headUserInfoTop == -1) {
                // The header's top is read lazily on the first scroll event, after layout has
                // placed it, rather than during initView.
                headUserInfoTop = headUserInfo.getTop();
            }
            // Switches to the light title 20px before the user-info block reaches the top. For
            // example, with headUserInfoTop = 300 the title turns light at scrollY 280 and back to
            // dark at 279.
            setLightTitle(scrollY >= headUserInfoTop - 20);
        });

        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadOrder(1);
            }
        };

        // The first load always uses mode 1, so the loading layout shows until the request
        // succeeds or fails.
        loadOrder(1);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.phone, R.id.floatMoneyHelpIcon})
    public void onViewClicked(View view) {
        // When ClickUtil.canClick returns false, the tap is dropped before any branch runs.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.phone:
                // Dialing needs both a loaded order and a non-empty consignee mobile. A null order
                // or an empty number falls through to the toast.
                if (houseOrder != null && !TextUtils.isEmpty(houseOrder.getConsigneeMobile())) {
                    PhoneUtil.dial(activity, houseOrder.getConsigneeMobile());
                } else {
                    ToastUtil.show(activity, "未获取到联系方式");
                }
                break;
            case R.id.floatMoneyHelpIcon:
                // Opens the float-money help popup, which reads houseOrder directly.
                getActivityName();
                break;
        }
    }


    /**
     * isRefresh 1 shows the full loading layout first. Any other value, 2 in every caller here,
     * reloads behind the current content. Both paths finish the refresh header on success and on
     * failure.
     */
    private void loadOrder(int isRefresh) {
        if (isRefresh == 1) {
            loadingHelper.showLoading();
        }
        CraftsmanApi.searchWorkerOrderItemDetail(houseId, orderId, workerSearchStatus, new ResponseCallback<HouseOrderListBean>() {
            @Override
            public void onSuccess(ResultBean<HouseOrderListBean> order) {
                HouseOrderListBean obj = order.getData();
                // A success response with null data is sent to the callback's onError with the
                // no-data code instead of being bound.
                if (obj == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // The content is shown and the header stopped before the new order is stored and
                // bound. houseOrder therefore changes only when data is present.
                loadingHelper.showContent();
                mRefreshLayout.finishRefresh();
                houseOrder = obj;
                bindOrder(obj);
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                // The header is stopped on failure too, otherwise a pull-to-refresh would keep
                // spinning. showError then replaces the content with the failed layout.
                mRefreshLayout.finishRefresh();
                loadingHelper.showError(code, msg);
            }
        });

    }


    /**
     * 绑定订单到view
     *
     * @param order 订单数据
     */
    @SuppressLint("SetTextI18n")
    private void bindOrder(HouseOrderListBean order) {
        // Every call rewrites all header fields and rebuilds the lists and buttons from this one
        // order, so a reload fully replaces what the previous load showed.
        mStateName.setText(order.getOrderStatusName());//订单状态
        mItemName.setText(order.getConsignee());//用户名
        mUserAddress.setText(order.getConsigneeAddress());//用户地址
        mMobile.setText(order.getConsigneeMobile());//联系方式
        // The total is parsed by AmountParser before formatting, while the float money below is
        // passed to formatPrice as it stands.
        mTotalPrice.setText(PriceSpans.formatPrice(AmountParser.parseAmount(order.getTotalPayPrice()))); //合计支付额

        // The float money row shows only when the order carries float money.
        if (MoneyUtil.hasValue(order.getFloatMoney())) {
            rlRootFloatMoney.setVisibility(View.VISIBLE);
            floatPrice.setText(PriceSpans.formatPrice(order.getFloatMoney()));
        } else {
            rlRootFloatMoney.setVisibility(View.GONE);
        }
        // The goods adapter gets both the goods list and the whole order, which it can use when it
        // renders items.
        orderDetailAdapter.setGoodsList(order.getOrderDetailList());
        orderDetailAdapter.setHouseOrder(order);
        showOrderDetails(order);
        addActionButtons(order);
        bindPartSend(order);
    }

    /**
     * The list starts collapsed; the first tap shows it and flips this to false.
     */
    private boolean partSendCollapsed = true;

    /**
     * Hides the partial-delivery section when the delivery list is empty. Otherwise it shows the
     * section and makes its header toggle the list.
     */
    private void bindPartSend(HouseOrderListBean order) {
        if (CollectionUtils.isEmpty(order.getOrderDeliveryList())) {
            mPartSendLayout.setVisibility(View.GONE);
        } else {
            mPartSendLayout.setVisibility(View.VISIBLE);
            // The click listener is replaced on each bind, but partSendCollapsed is a field, so
            // the expanded or collapsed choice survives reloads. The first tap expands the list
            // and shows the down arrow; the next tap collapses it and shows the up arrow.
            mPartSendLayout.setOnClickListener(v -> {
                if (partSendCollapsed) {
                    partSendCollapsed = false;
                    mPartSendCrl.setVisibility(View.VISIBLE);
                    mPartArrow.setImageResource(R.mipmap.icon_down4);
                } else {
                    partSendCollapsed = true;
                    mPartSendCrl.setVisibility(View.GONE);
                    mPartArrow.setImageResource(R.mipmap.icon_up2);
                }
            });
        }

        // Items are handed over even when the list is empty, so the adapter always mirrors the
        // latest order.
        partSendAdapter.setItems(order.getOrderDeliveryList());

    }


    /**
     * 动态设置各种按钮
     *
     * @param order 订单
     */
    private void addActionButtons(HouseOrderListBean order) {
        // buttonList becomes inline buttons in the right layout. moreButtonList sits behind the
        // left "更多" button, which opens a HouseOrderButtonAdapter anchored to that button.
        List<ButtonBean> buttonList = order.getButtonList();
        List<ButtonBean> moreButtonList = order.getMoreButtonList();
        // Clearing first keeps repeated binds from stacking duplicate buttons.
        mRightLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(moreButtonList)) {
            leftButton.setText("更多");
        } else {
            leftButton.setVisibility(View.GONE);
        }

        // The listener captures this bind's order and moreButtonList. It is set even when the
        // button has just been hidden.
        leftButton.setOnClickListener(v -> {
            new HouseOrderButtonAdapter(HouseOrderDetailsActivity.this,
                    activity,
                    moreButtonList, leftButton,
                    AutoUtils.getPercentWidthSize(200),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0, order);
        });

        // Buttons are added in list order. Each one is created by ButtonFactory with a 1px stroke.
        if (buttonList != null && buttonList.size() > 0) {
            for (ButtonBean button : buttonList) {
                RKAnimationButton rightTextView = ButtonFactory.createDefaultButton(activity, button.getButtonName());
                RKViewAnimationBase rkViewAnimationBase = rightTextView.getRKViewAnimationBase();
                // Only code "3001" gets the alternate text and stroke colour. Every other code
                // shares the grey styling.
                if ("3001".equals(button.getButtonCode())) {
                    rightTextView.setTextColor(Color.parseColor("#E96944"));
                    rkViewAnimationBase.setStrokeWidth(1);
                    rkViewAnimationBase.setStrokeColor(Color.parseColor("#E96944"));
                } else {
                    rightTextView.setTextColor(Color.parseColor("#666666"));
                    rkViewAnimationBase.setStrokeWidth(1);
                    rkViewAnimationBase.setStrokeColor(Color.parseColor("#E0E0E0"));
                }
                mRightLayout.addView(rightTextView);
                // Each listener captures its own button's code and the order from this bind.
                rightTextView.setOnClickListener(v -> {
                    onActionClick(order, button.getButtonCode());
                });
            }
        } else {
            mRightLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Resolves a button code in two steps. A few codes only show a toast and return. The rest map
     * to a type from 0 to 3 that picks the screen or dialog to open. Any code not listed keeps
     * type -1 and does nothing.
     */
    final void onActionClick(HouseOrderListBean order, String buttonCode) {
        if (!ClickUtil.canClick()) {
            return;
        }

        if (order == null) {
            return;
        }

        // These three codes never navigate; each shows its own message and stops.
        if ("1000".equals(buttonCode)) {
            ToastUtil.show(activity, "请等待业主审核");
            return;
        }

        if ("1006".equals(buttonCode)) {
            ToastUtil.show(activity, "业主已提出换人，无法继续工作");
            return;
        }

        if ("1008".equals(buttonCode)) {
            ToastUtil.show(activity, "需购买保险");
            return;
        }

        // Mapping used below: "3001"→0 (send goods), "1002"→1 (work event), "1004"→2 (submit
        // acceptance), "2001"→3 (abandon).
        int type = -1;
        switch (buttonCode) {
            case "3001":
                type = 0;
                break;
            case "1002":
                type = 1;
                break;
            case "1004":
                type = 2;
                break;
            case "2001":
                type = 3;
                break;
        }

        switch (type) {
            case 0:
                SendGoodsActivity.start(activity, houseId, order.getConsigneeAddress(), orderId);
                break;
            case 1:
                // For skill package type 11, appointment state 1 or 4 blocks the work-event screen
                // with a toast. Any other state, or any other package type, opens it directly.
                if (order.getSkillPackageType() == 11) {
                    if (order.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(activity, "请选择上门验房时间");
                        return;
                    } else if (order.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(activity, "请等待业主预约时间");
                        return;
                    }
                }
                // Opens the work-event screen with mode 2 and an empty string in the third
                // argument. The order and house ids come from the loaded order, not from the
                // intent.
                ArtisanWorkEventActivity.start(activity, 2, order.getOrderId(), "", order.getHouseId());
                break;
            case 2:
                DispatchSubmitAcceptanceActivity.start(activity, order.getOrderId(), order.getHouseId(),
                        order.getConsigneeAddress());
                break;
            case 3:
                abandonOrder(order);
                break;
        }
    }


    /**
     * Builds the confirmation text from the order. For skill package type 11, a cancel hour of 24
     * and a score of 5 give "放弃将24小时不可接单且扣除5积分". Other types mention only the score. The cancel
     * request is sent only after the user confirms.
     */
    private void abandonOrder(HouseOrderListBean order) {
        //放弃多久后不可接单且扣除积分
        String message;
        if (order.getSkillPackageType() == 11) {
            message = "放弃将" + order.getCancelOrderHour() + "小时不可接单且扣除" + order.getScore() + "积分";
        } else {
            message = "放弃将扣除" + order.getScore() + "积分，请慎重";
        }
        new TwoButtonDialog(activity)
                .setTitle("是否确认要放弃该订单？")
                .setConfirmText("放弃订单")
                .setMessage(message)
                .setConfirmTextColor("#E90000")
                .setConfirmListener(v1 -> {
                    LoadingDialog.showLoadingById(activity, R.string.submit);
                    // A loading dialog is shown before the request. The callback receives this
                    // activity, so it handles the result of the cancel.
                    AcceptApi.workerCancelOrder(order.getOrderId(), new AbandonOrderCallback(this));
                }).show();
    }


    /**
     * Starts the screen without a house name, so the goods adapter receives a null address.
     */
    public static void launch(Activity activity, String orderId, String houseId, int workerSearchStatus) {
        Intent intent = new Intent(activity, HouseOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("workerSearchStatus", workerSearchStatus);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, but also passes the house name that initView hands to the goods adapter.
     */
    public static void launchWithHouseName(Activity activity, String orderId, String houseId, String houseName, int workerSearchStatus) {
        Intent intent = new Intent(activity, HouseOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("workerSearchStatus", workerSearchStatus);
        activity.startActivity(intent);
    }


    /**
     * 浅色标题
     */
    @SuppressLint({"NewApi", "UseCompatLoadingForDrawables"})
    private void setLightTitle(boolean isLight) {

        if (isLight) {
            getWindow().setStatusBarColor(Color.WHITE);
            mBack.setImageResource(R.mipmap.artisan_03);
            mTitle.setTextColor(Color.BLACK);
            mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
            titleView.setBackgroundColor(Color.WHITE);
            headStatue.setBackgroundColor(Color.parseColor("#fff3f3f5"));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent2));
            mBack.setImageResource(R.mipmap.icon_back_white);
            mTitle.setTextColor(Color.WHITE);
            mMenu01.setImageResource(R.mipmap.tabbar_icon_msg_white);
            titleView.setBackgroundColor(getResources().getColor(R.color.colorAccent2));
            headStatue.setBackground(getResources().getDrawable(R.drawable.bg_detail_gradient));
        }
    }


    //点击浮动金额帮助按钮
    private void getActivityName() {
        // Shows the float-money popup anchored to the title view. It reads houseOrder without a
        // null check, so it depends on a load having succeeded.
        new FloatMoneyPopup(activity, houseOrder.getFloatMoney(), houseOrder.getFloatingRule(), titleView);
    }

}
