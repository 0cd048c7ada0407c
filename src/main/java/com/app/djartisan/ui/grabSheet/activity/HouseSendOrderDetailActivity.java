/*
 * Shows one delivery order, fetched by the id that start() passes as the "orderId" extra, and lets
 * the user sign for it when the "signState" extra is 1. onCreate reads both extras, and initView
 * wires the adapters, the pull-to-refresh header and the loading/failed/content switcher, then
 * calls loadOrder. loadOrder fetches the order through CraftsmanApi; on success it stores it in
 * orderDetail and calls bindOrderInfo, which fills the store header, goods, money and info lists,
 * the situation banner (getActivityName) and the appointment block (bindAppointment). Two timers
 * run separately: OrderCountDownTimer drives the remaining-time label and reloads when it ends,
 * while countDownHandler redraws the banner countdown once a second by re-posting a what=1
 * message. Signing, a tap on the goods items, an activity result, EventBus message 4402 or a timer
 * ending all reload the order silently with mode 2.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.OrderDetailCategoryAdapter;
import com.app.djartisan.order.adapter.OrderDetailInfoAdapter;
import com.app.djartisan.order.adapter.OrderGoodsAdapter;
import com.app.djartisan.ui.grabSheet.widget.SignConfirmationDialog;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.CountDownBean;
import com.soltatro.framework.network.bean.eshop.OrderDetailBean;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.goods.details.dialog.GoodsAttrsDialog;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.TagTextView;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PhoneUtil;
import app.util.PriceSpans;
import app.util.AmountParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 送货到房订单详情
 */
@SuppressLint("NonConstantResourceId")
public class HouseSendOrderDetailActivity extends BaseSliderActivity {

    /**
     * ButterKnife fills these view fields from the layout set in onCreate; initView dereferences
     * them at once, so they must be bound before it runs.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.but_layout)
    AutoLinearLayout mButLayout;
    @BindView(R.id.workerTypeImage)
    RKAnimationImageView mWorkerTypeImage;
    /**
     * Situation banner at the top; getActivityName fills it, bindSituationClick gives it a click
     * action, and it is hidden when the order has no situation or an unknown situation type.
     */
    @BindView(R.id.workerTypeLayout)
    RKAnimationLinearLayout mTopFirstLayout;
    @BindView(R.id.woke_type)
    RKAnimationButton mWokeTypeButton;
    @BindView(R.id.stateLayout)
    AutoRelativeLayout mStateLayout;
    @BindView(R.id.workerTypeMark)
    TextView mWorkerTypeMark;

    @BindView(R.id.estimate_layout)
    AutoLinearLayout mEstimateLayout;
    @BindView(R.id.first_content_end)
    TextView mFirstContentEnd;
    @BindView(R.id.artificial_layout)
    AutoLinearLayout mArtificialLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.appointment_time_layout)
    AutoLinearLayout mAppointmentTimeLayout;
    /**
     * Despite the name, this is the category_list view; it shows the money rows produced by
     * moneyRelevantAdapter.
     */
    @BindView(R.id.category_list)
    CommonRecyclerView mMoneyRelevant;
    @BindView(R.id.appointment_time)
    TextView mAppointmentTime;
    @BindView(R.id.estimate_click_layout)
    AutoLinearLayout mEstimateClickLayout;
    @BindView(R.id.first_content)
    TagTextView mFirstContent;
    @BindView(R.id.actualPaymentPrice)
    TextView mActualPaymentPrice;
    @BindView(R.id.estimate_time)
    TextView mEstimateTime;
    @BindView(R.id.actualPaymentPriceTv)
    TextView mActualPaymentPriceTv;
    @BindView(R.id.actualPaymentPriceLayout)
    AutoLinearLayout mActualPaymentPriceLayout;
    /**
     * The details_list view, not the order bean; orderDetailAdapter fills it with the order info
     * rows.
     */
    @BindView(R.id.details_list)
    CommonRecyclerView mOrderDetail;
    @BindView(R.id.left_time)
    TextView mLeftTime;
    @BindView(R.id.first_statue)
    AutoLinearLayout mFirstLayout;
    /**
     * Unread-message badge next to the message icon, refreshed on every onResume.
     */
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.stateName)
    TextView mStateName;
    @BindView(R.id.msgLayout)
    AutoLinearLayout mMsgLayout;

    @BindView(R.id.mobileLayout)
    AutoLinearLayout mMobileLayout;

    @BindView(R.id.first_right)
    ImageView mFirstRight;

    @BindView(R.id.modify)
    TextView mModify;
    @BindView(R.id.inspection_time)
    TextView mInspectionTime;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.contact_buyer)
    TextView mContactBuyer;

    @BindView(R.id.storefront)
    AutoLinearLayout mStorefront;
    @BindView(R.id.storefrontIcon)
    ImageView mStorefrontIcon;
    @BindView(R.id.storefrontName)
    TextView mStorefrontName;

    /**
     * Created in initView before any other code runs; onActivityResult and onMessage forward to
     * its image picker, so they rely on it being non-null.
     */
    private SignConfirmationDialog grabDialog;

    /**
     * Taken from the intent; start() replaces a null id with an empty string, so this is only null
     * if the activity was launched some other way.
     */
    private String orderId;
    /**
     * Latest order returned by a successful load; null until the first success, and replaced
     * wholesale on every reload.
     */
    private OrderDetailBean orderDetail;
    private OrderGoodsAdapter goodsAdapter;
    private OrderDetailCategoryAdapter moneyRelevantAdapter;
    private OrderDetailInfoAdapter orderDetailAdapter;
    private EmptyStateLayout loadStateHelper;
    /**
     * Button state: 0 hides the button, 1 shows the active button that opens the sign dialog, any
     * other value shows a grey button whose click is ignored. onSigned sets it to 2.
     */
    private int signState;
    /**
     * Set in bindOrderInfo when the goods type is 1 and the order has a real name; the storefront
     * click then opens the artisan home page instead of the merchant page.
     */
    private boolean isRealNameStore;

    private void initView() {
        // After a successful signature the state moves to 2, so the next bind greys the button and
        // onViewClicked ignores further clicks on it; the order is then reloaded without the
        // full-screen loading view.
        grabDialog = new SignConfirmationDialog(activity) {
            @Override
            public void onSigned() {
                signState = 2;
                loadOrder(2);
            }
        };
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        mDataList.setNestedScrollingEnabled(false);
        // A zero change duration makes notifyItemChanged-style updates redraw in place without the
        // default cross-fade; requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0);
        // The override of initItemLayout reloads the order silently, so every call the adapter
        // makes to it triggers a network request.
        goodsAdapter = new OrderGoodsAdapter(activity) {
            @Override
            protected void initItemLayout() {
                loadOrder(2);
            }
        };
        moneyRelevantAdapter = new OrderDetailCategoryAdapter(mMoneyRelevant, mMoneyRelevant, 1, 0);
        moneyRelevantAdapter.withoutItemDecoration();
        mMoneyRelevant.setAdapter(moneyRelevantAdapter);

        orderDetailAdapter = new OrderDetailInfoAdapter(mOrderDetail, mOrderDetail, 1, 0);
        orderDetailAdapter.withoutItemDecoration();
        mOrderDetail.setAdapter(orderDetailAdapter);

        mDataList.setAdapter(goodsAdapter);
        mGifImageView.setImageResource(R.mipmap.loading1);

        // Only pull-down refresh is used; onLoadMore below is left empty because load-more is
        // disabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean percent) {
                // Puts back the idle gif once the header has finished, after the released state
                // switched it to the animated one.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int height, int max) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh uses mode 2, which skips the full-screen loading view; both load
                // callbacks call finishRefresh to stop the header.
                loadOrder(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

            }
        });

        // Switches between the loading, failed and content layouts; a retry uses mode 1 so the
        // loading layout shows again while the request runs.
        loadStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadOrder(1);
            }
        };

        loadOrder(1);

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first and for every request code, so image selection inside the sign dialog
        // gets its result before this activity looks at the code.
        if (grabDialog.getImagePicker() != null) {
            grabDialog.getImagePicker().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4385 with RESULT_OK refreshes the order; any other result is ignored
        // here.
        if (requestCode == 4385) {
            if (resultCode == Activity.RESULT_OK) {
                //刷新订单
                loadOrder(2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosue_send_order_details);
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra defaults to 0, which hides the bottom button.
        signState = getIntent().getIntExtra("signState", 0);
        initView();
    }


    public static void start(Activity activity, String orderId, int signState) {
        Intent intent = new Intent(activity, HouseSendOrderDetailActivity.class);
        // The null check keeps the extra a non-null string, so onCreate never reads a null orderId
        // from an intent built here.
        intent.putExtra("orderId", null == orderId ? "" : orderId);
        intent.putExtra("signState", signState);
        activity.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.msgLayout, R.id.mobileLayout, R.id.modify, R.id.cancel, R.id.but})
    public void onViewClicked(View view) {
        // All clicks are dropped when ClickUtil.canClick() returns false.
        if (ClickUtil.canClick()) {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.menu01:
                    NewsActivity.start(activity);
                    break;
                case R.id.msgLayout://私信
                    // Chat starts only after the order has loaded and carries an IM account.
                    if ( orderDetail!=null&& !TextUtils.isEmpty(orderDetail.getImAccount()))
                        BuddyMessageSender.startChat(activity, orderDetail.getImAccount());
                    break;
                case R.id.mobileLayout:
                    // Gathers the landline then the mobile number, skipping empty ones; with none
                    // a toast is shown, with one callPhones dials it directly and with two it
                    // offers a chooser.
                    if (orderDetail != null && orderDetail.getOrderDetailPhone() != null) {
                        OrderDetailBean.OrderDetailPhoneBean bean = orderDetail.getOrderDetailPhone();
                        final List<Message> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getTelephone()))
                            list.add(MessageFactory.createWithObj(1, bean.getTelephone()));
                        if (!TextUtils.isEmpty(bean.getMobile()))
                            list.add(MessageFactory.createWithObj(1, bean.getMobile()));
                        if (CollectionUtils.isEmpty(list)) {
                            ToastUtil.show(activity, "未获取到商家号码");
                        } else {
                            callPhones(list);
                        }
                    }
                    break;
                case R.id.but:
                    // Only the active state (1) opens the dialog; the order's delivery id is
                    // handed to the dialog before it is shown.
                    if (signState != 1) return;
                    grabDialog.setSignerName(orderDetail.getOrderDeliveryId());
                    grabDialog.show();
                    break;
            }
        }
    }

    /**
     * Precondition: orderDetail is non-null, as loadOrder calls this only after storing a non-null
     * result. The remaining-time label is hidden first and shown again only when a countdown
     * starts below.
     */
    @SuppressLint("")
    private void bindOrderInfo() {
        mLeftTime.setVisibility(View.GONE);
        // Goods type 1 prefers the order's real name and falls back to the store name; other types
        // always use the store name. The icon differs between the two branches.
        if (orderDetail.getCategoryGoodsType() == 1) {
            mStorefrontIcon.setImageResource(R.mipmap.icon_rg);
            if (!TextUtils.isEmpty(orderDetail.getRealName())) {
                mStorefrontName.setText(orderDetail.getRealName());
                isRealNameStore = true;
            } else if (orderDetail.getStoreToAppDto() != null)
                mStorefrontName.setText(orderDetail.getStoreToAppDto().getStoreName());
        } else {
            mStorefrontIcon.setImageResource(R.mipmap.gouwuche_icon_fz);
            if (orderDetail.getStoreToAppDto() != null)
                mStorefrontName.setText(orderDetail.getStoreToAppDto().getStoreName());
        }
        // The listener reads isRealNameStore and orderDetail at click time, so it follows the
        // latest load rather than the values present when it was set.
        mStorefront.setOnClickListener(view -> {
            if (ClickUtil.canClick()) {
                if (isRealNameStore)
                    ArtisanHomeActivity.launchWithOrder(activity, orderDetail.getHouseId(),
                            orderDetail.getWorkerId(), orderDetail.getOrderId());
                else
                    MerchantHomeActivity.start(activity, orderDetail.getStoreId());
            }
        });

        mStateName.setText(orderDetail.getOrderStatusName());
        goodsAdapter.setMode(orderDetail.getCategoryGoodsType());
        goodsAdapter.setGoods(orderDetail.getOrderGoodsList());
        mActualPaymentPriceTv.setText(orderDetail.getOrderPayStatus() == 1 ? "" : "");
        // The payment price comes as a string, is converted by AmountParser and then formatted
        // with PriceSpans.
        mActualPaymentPrice.setText(PriceSpans.formatPlainPrice("", AmountParser.parse(orderDetail.getActualPaymentPrice())));

        moneyRelevantAdapter.setOrderDetail(orderDetail);
        orderDetailAdapter.buildOrderInfo(orderDetail);

        getActivityName();
        bindAppointment();

        // loadOrder's callback has already cancelled any previous timer before this bind, so at
        // most one OrderCountDownTimer runs at a time.
        if (orderDetail.getResidualTimestamp() > 0) {
            mLeftTime.setVisibility(View.VISIBLE);
            countDownTimer = new OrderCountDownTimer(orderDetail.getResidualTimestamp(), mLeftTime, orderDetail.getResidualType());
            countDownTimer.start();
        }

        // Turns signState into the button's look: hidden for 0, active background for 1, grey for
        // anything else.
        if (signState == 0) {
            mButLayout.setVisibility(View.GONE);
        } else {
            mButLayout.setVisibility(View.VISIBLE);
            if (signState == 1) {
                mBut.setBackgroundResource(R.drawable.bg_y_o_o_o);
                mBut.setText("");
            } else {
                mBut.setBackgroundColor(Color.parseColor("#cecece"));
                mBut.setText("");
            }
        }
    }

    /**
     * 绑定服务类商品的预约信息
     */
    @SuppressLint("")
    private void bindAppointment() {

        // The whole appointment block stays hidden unless the show state is set and both the
        // appointment flag and appointment status equal 1.
        if (orderDetail.getAppointmentShowState() == null || orderDetail.getIsAppointment()!=1
                ||orderDetail.getAppointmentStatus()!=1) {
            mArtificialLayout.setVisibility(View.GONE);
            return;
        }
        mArtificialLayout.setVisibility(View.VISIBLE);

        // A non-positive duration hides the estimate row; otherwise it is split into a whole count
        // of 60 and a remainder, e.g. 120 gives 2 with no remainder, 150 gives 2 and 30, and 45
        // gives only 45.
        if(orderDetail.getEstimatedDuration()<=0){
            mEstimateLayout.setVisibility(View.GONE);
        }else{
            mEstimateLayout.setVisibility(View.VISIBLE);
            String time;
            if(orderDetail.getEstimatedDuration()%60==0)
                time=orderDetail.getEstimatedDuration()/60+"";
            else if(orderDetail.getEstimatedDuration()/60>0)
                time=orderDetail.getEstimatedDuration()/60+""+orderDetail.getEstimatedDuration()%60+"";
            else
                time=orderDetail.getEstimatedDuration()%60+"";
            mEstimateTime.setText(""+time);

            // The same formatted time is reused in the dialog text, together with a fixed
            // explanation, when the estimate row is tapped.
            String str = ""+time+"\n\n说明：指完成本订单人工服务类商品的预计工作时长。";
            mEstimateClickLayout.setOnClickListener(view -> {
                if (ClickUtil.canClick())
                    GoodsAttrsDialog.showGoodsAttrsDialog(activity,
                            "", str,
                            4, "");
            });
        }

        // Both actions start hidden so that the switch below only has to turn on the ones the show
        // state allows.
        mModify.setVisibility(View.GONE);
        mCancel.setVisibility(View.GONE);

        String timeStr;
        // DateFormatter builds one display string from the appointment start and end times.
        timeStr = DateFormatter.timeRange(orderDetail.getAppointmentStartTime(), orderDetail.getAppointmentEndTime());

        mAppointmentTime.setText("" + timeStr);
        // Without an actual appointment time, a fixed text saying it is still to be agreed is
        // shown.
        if (TextUtils.isEmpty(orderDetail.getAppointmentActualTime()))
            mInspectionTime.setText("上门验房时间\t\t待与验房师沟通确定");
        else
            mInspectionTime.setText("上门验房时间\t\t" + orderDetail.getAppointmentActualTime());
        // Its null case has already returned at the top of the method, so unboxing it here does
        // not throw.
        int showState = orderDetail
                .getAppointmentShowState();
        switch (showState) {
            //不能修改取消
            case 0:
                // State 0 also hides the inspection time and the estimate row, overriding the
                // visibility set earlier in this method.
                mInspectionTime.setVisibility(View.GONE);
                mEstimateLayout.setVisibility(View.GONE);
                break;
            //能修改并取消
            case 1:
                mModify.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                break;
            //只可修改
            case 2:
                mModify.setVisibility(View.VISIBLE);
                break;
            //只可取消
            case 3:
                mCancel.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }

    }

    @SuppressLint("")
    private void getActivityName() {
        // The three optional parts of the banner are hidden first, so each situation type shows
        // only what it sets.
        final OrderDetailBean.SituationBean bean = orderDetail.getSituation();
        mFirstContentEnd.setVisibility(View.GONE);
        mFirstRight.setVisibility(View.GONE);
        mWokeTypeButton.setVisibility(View.GONE);
        if (bean != null) {
            // Any jump type that MoneyUtil.hasValue accepts shows the arrow and makes the banner
            // clickable.
            if (MoneyUtil.hasValue(bean.getJumpType())) {
                mFirstRight.setVisibility(View.VISIBLE);
                bindSituationClick(bean);
            }
            switch (bean.getSituationType()) {
                case 1:// 倒计时
                    mWorkerTypeImage.setImageResource(R.mipmap.dingdan_icon_tz);
                    mWorkerTypeMark.setText("");
                    // A positive remaining time starts the banner countdown with the surplus
                    // number as its prefix text; otherwise any pending tick message is removed so
                    // an earlier countdown stops.
                    long time = bean.getResidualTimestamp();
                    if (time > 0) {
                        startCountDown(time, "" + bean.getSurplusNumber() + "");
                        mFirstContentEnd.setVisibility(View.VISIBLE);
                    } else {
                        countDownHandler.removeMessages(1);
                    }
                    break;
                case 2:// 抢单状态
                    mWorkerTypeMark.setText(bean.getGrabStatusName());
                    mFirstContent.setText(bean.getGrabDescribe());
                    break;
                case 3:// 工匠
                    GlideImageLoader.loadImageWithPlaceholder(activity, bean.getWorkerHead(), mWorkerTypeImage, R.mipmap.img_head3x);
                    mWorkerTypeMark.setText(bean.getWorkerName());
                    mFirstContent.setText(bean.getWorkerDescribe());
                    // Cases 3, 5 and 6 may also show the skill tag button when the situation
                    // carries a skill name.
                    bindSkillTag(bean);
                    break;
                case 4:// 当前未预约时间，请预约时间
                    mWorkerTypeImage.setImageResource(R.mipmap.dingdan_icon_tz);
                    mWorkerTypeMark.setText("");
                    mFirstContent.setText("当前未预约时间，请预约时间");
                    break;
                case 5://收货人
                    mWorkerTypeImage.setImageResource(R.mipmap.dingdan_icon_tz);
                    mWorkerTypeMark.setText("" + bean.getConsignee());
                    mFirstContent.setText("" + bean.getConsigneeMobile());
                    bindSkillTag(bean);
                    break;
                case 6://送货员
                    mWorkerTypeImage.setImageResource(R.mipmap.dingdan_icon_tz);
                    mWorkerTypeMark.setText("" + bean.getDeliveryBoy());
                    mFirstContent.setText("" + bean.getDeliveryBoyMobile());
                    bindSkillTag(bean);
                    break;
                default:
                    // Unknown situation types hide the banner.
                    mTopFirstLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            mTopFirstLayout.setVisibility(View.GONE);
        }
    }


    private void loadOrder(int i) {
        // Mode 1 shows the full-screen loading view; mode 2 (refresh, signing, timers, events)
        // reloads while keeping the current content on screen.
        if (i == 1)
            loadStateHelper.showLoading();
        CraftsmanApi.getDeliveryOrderDetail(orderId, new ResponseCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(ResultBean<OrderDetailBean> data) {
                // The old timer is cancelled on every response, success or failure, so a stale
                // countdown cannot fire against an order that has been replaced.
                cancelCountDown();
                OrderDetailBean orderDetail = data.getData();
                // A successful response with no order data is sent to the callback's onError path
                // instead of being bound.
                if (orderDetail == null)
                    onError("");
                else {
                    loadStateHelper.showContent();
                    mRefreshLayout.finishRefresh();
                    // The outer field needs the qualified name because the local variable above
                    // shadows it.
                    HouseSendOrderDetailActivity.this.orderDetail = orderDetail;
                    bindOrderInfo();
                }
            }

            @Override
            public void onFailure(String code, String message, Object obj) {
                cancelCountDown();
                // Stops the refresh header and switches to the failure layout, showing the
                // server's code and message.
                mRefreshLayout.finishRefresh();
                loadStateHelper.showErrorMessage(code, message);
            }
        });
    }

    /**
     * 剩余时间倒计时
     */
    private OrderCountDownTimer countDownTimer;

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Nulling the field lets later calls and onDestroy skip an already cancelled timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Ticks every 1000 ms while updating the given label: time type 1 formats the remainder as
     * days, hours and minutes, and any other type uses DateFormatter.remainingTime.
     */
    private class OrderCountDownTimer extends CountDownTimer {
        private final TextView textView;
        private final int timeType;

        OrderCountDownTimer(long millisInFuture, TextView textView, int timeType) {
            super(millisInFuture, 1000);
            this.textView = textView;
            this.timeType = timeType;
        }

        @Override
        public void onFinish() {
            // The isDestroyed check prevents a reload, and any view update that follows, once the
            // activity has been torn down.
            if (!isDestroyed()) {
                loadOrder(2);
            }
        }

        @Override
        @SuppressLint("")
        public void onTick(long millisUntilFinished) {
            try {
                if (textView != null) {
                    if (millisUntilFinished > 0L) {
                        if (timeType == 1)
                            textView.setText("" + DateFormatter.formatDurationDayHourMinute(millisUntilFinished) + "");
                        else
                            textView.setText("" + DateFormatter.remainingTime(millisUntilFinished) + "");
                    } else {
                        // A tick with no time left reloads the order as well, so the label is
                        // replaced by fresh data.
                        loadOrder(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the time, the target view (mFirstContent) and the prefix text into a CountDownBean and
     * posts it as a what=1 message with no delay, starting the handler's one-second loop.
     */
    private void startCountDown(long time, String content) {
        CountDownBean bean = new CountDownBean();
        bean.setDownTime(time);
        bean.setTimeTextView(mFirstContent);
        bean.setContent(content);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = bean;
        countDownHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * 顶部倒计时
     */
    @SuppressLint("HandlerLeak")
    private final Handler countDownHandler = new Handler() {
        @Override
        @SuppressLint("CheckResult")
        public void handleMessage(android.os.Message msg) {
            try {
                CountDownBean bean = (CountDownBean) msg.obj;
                TagTextView timeTextView = bean.getTimeTextView();
                long time = bean.getDownTime();
                if (time <= 0) {
                    // When the time runs out, an EventBus message built with code 4384 is posted
                    // and no further tick is scheduled, which ends the loop.
                    EventBus.getDefault().post(MessageFactory.create(4384));
                } else {
                    timeTextView.setVisibility(View.VISIBLE);
                    long hour = time / 3600000L;
                    long min = time % 3600000L / 60000L;
                    long sec = (time % 3600000L) % 60000L / 1000L;

                    int backgroundColor = Color.parseColor("");
                    int fontColor = Color.parseColor("");

                    ArrayList<TagTextView.TagItem> tagText = new ArrayList<>();
                    tagText.add(new TagTextView.TagItem(((hour < 10) ? "0" : "") + hour + "", backgroundColor, fontColor, 4));//小时
                    tagText.add(new TagTextView.TagItem(((min < 10) ? "0" : "") + min + "", backgroundColor, fontColor, 4));//分
                    tagText.add(new TagTextView.TagItem(((sec < 10) ? "0" : "") + sec, backgroundColor, fontColor, 4));//秒
                    timeTextView.setItemTags(bean.getContent(), tagText, true);
                    // Pending ticks are removed before the next one is scheduled, so only one loop
                    // runs at a time; the same bean is reused with 1000 ms less on it.
                    removeMessages(1);
                    bean.setDownTime(time - 1000L);
                    Message msg1 = new Message();
                    msg1.what = 1;
                    msg1.obj = bean;
                    sendMessageDelayed(msg1, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 打电话逻辑
     */
    private void callPhones(List<Message> phones) {
        // A single number is dialled directly; two or more open a chooser whose rows show each
        // message's obj string and dial the one that is tapped.
        if (phones.size() == 1) {
            PhoneUtil.call(activity, (String) phones.get(0).obj);
        } else {
            new SelectButtonDialog<Message>(activity, "", phones, Color.parseColor(""), Color.parseColor(""), "") {
                @Override
                protected String getItemText(Message item) {
                    return (String) item.obj;
                }

                @Override
                protected void onItemSelected(Message item, int position) {
                    PhoneUtil.call(HouseSendOrderDetailActivity.this.activity, (String) item.obj);
                }
            }.show();
        }
    }

    /**
     * Jump type 4 dials the consignee's phone for situation 5 or the delivery person's phone for
     * situation 6; jump type 5 opens the artisan home page for this order; other jump types do
     * nothing on click.
     */
    private void bindSituationClick(OrderDetailBean.SituationBean bean) {
        mTopFirstLayout.setOnClickListener(view -> {
            if (ClickUtil.canClick()) {
                switch (bean.getJumpType()) {
                    case 4:
                        if (bean.getSituationType() == 5)
                            PhoneUtil.call(activity, bean.getConsigneeMobile());
                        else if (bean.getSituationType() == 6)
                            PhoneUtil.call(activity, bean.getDeliveryBoyMobile());
                        break;
                    case 5:
                        ArtisanHomeActivity.launchWithOrder(activity, orderDetail.getHouseId(),
                                orderDetail.getWorkerId(), orderDetail.getOrderId());
                        break;
                }
            }
        });
    }

    private void bindSkillTag(OrderDetailBean.SituationBean bean) {
        if (!TextUtils.isEmpty(bean.getSituationSkillColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // this call has no try around it.
            mWokeTypeButton.setBackgroundColor(Color.parseColor(bean.getSituationSkillColor()));
        }
        // The button becomes visible only when there is a skill name; getActivityName hides it
        // before each bind, so it never stays visible from an earlier order.
        if (!TextUtils.isEmpty(bean.getSituationSkillName())) {
            mWokeTypeButton.setText(bean.getSituationSkillName());
            mWokeTypeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both countdowns are stopped here so neither the handler loop nor the timer calls into
        // the activity after it is destroyed.
        countDownHandler.removeMessages(1);
        cancelCountDown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(android.os.Message msg) {
        // Every event is first offered to the sign dialog's image picker; only event code 4402
        // triggers a silent reload here.
        if (grabDialog.getImagePicker() != null) {
            grabDialog.getImagePicker().handleMessage(msg);
        }
        switch (msg.what) {
            case 4402:
                loadOrder(2);
                break;
        }
    }
}
