/*
 * Loads one craftsman replacement request by the replacementId passed in the Intent and shows it
 * as a status-driven detail screen. loadDetail fetches the record through CraftsmanApi and stores
 * it in workerDetail. bindData then hides every optional section and shows only those that fit the
 * status, the worker type and the reject text, and it also fills the goods list and its total. The
 * revoke and confirm buttons share resultCallback, which reloads the screen when a request
 * succeeds. A countdown timer shows the remaining time while the status is 1. It is cancelled
 * before each rebind and in onDestroy.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.evaluate.adapter.StateProgressAdapter;
import com.soltatro.library.adapter2.CraftsmanGoodsAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.decorate.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PriceCalculator;
import app.util.PriceSpans;

import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 更换工匠(包含工匠已邀约、申请更换工匠，业主拒绝更换、业主审核通过更换工匠)
 */
public class AppChangeCraftsmanDetailActivity extends BaseSliderActivity {

    /**
     * 整个容器
     */
    private AutoLinearLayout bottomButtonLayout;//底部按钮父控件

    private AutoRelativeLayout agreeLayout;//同意换人或不同意换人的父布局

    private RKAnimationLinearLayout changeUserLayout;//更换工序用户信息班组长+工匠

    private RKAnimationLinearLayout changeReasonLayout;//更换人的原因

    private RKAnimationLinearLayout observationLayout;//观察期内

    private AutoLinearLayout orderStatueLayout;//更换状态：换人成功、撤销成功
    private AutoLinearLayout loadingLayout, loadFailedLayout;

    private RKAnimationLinearLayout getMoneyLayout;//换人退差价

    private RKAnimationLinearLayout changeGoodsLayout;//换材料显示

    private TextView getMoneyText;//拿多少钱

    private TextView addressText;//地址

    private TextView changeDetailText;//提示描述

    private TextView changeQuestionText;//业主拒绝理由

    private TextView moneyRemarkText;//说明

    private TextView noticeText;//公告

    private TextView nameText;//业主姓名

    private TextView orderRemarkText;

    private TextView phoneText;//业主电话

    private TextView rejectReasonText;//拒绝原因

    private TextView reasonText;//工匠更换原因

    private ImageView changeStatueImage;//同意换人或不同意换人的标志

    private TextView orderStatueText;//更换后状态文字

    /**
     * 更换商品
     */
    private CraftsmanGoodsAdapter goodsAdapter;

    private AutoRecyclerView goodsRecyclerView;

    private TextView stateText;//状态名称

    private TextView surplusTimeText;//剩余时间

    private TextView titleText,  menuText;

    private StateProgressAdapter progressAdapter;

    /**
     * Non-null only while a status-1 countdown runs. cancelSurplusTimer cancels it and sets it
     * back to null, so at most one timer drives surplusTimeText.
     */
    private CountDownTimer surplusTimer;

    private AutoRecyclerView progressRecyclerView;//进度条

    private ImageView backButton;

    private RKAnimationButton leftButton,  rightButton,  changeButton;

    private AutoLinearLayout totalPriceLayout;

    private TextView totalPriceText;

    private GifImageView loadingImage;

    /**
     * Copied from workerDetail on every bindData. They stay null until the first load succeeds,
     * and the history and appeal screens receive them as they stand at click time.
     */
    private String houseId,  grabOrderId;

    /**
     * Read once in onCreate. Every fetch, revoke and confirm request uses it, and the appeal
     * screens receive it too.
     */
    String replacementId;

    private SmartRefreshLayout refreshLayout;

    /**
     * Replaced on each successful load. It is null before the first one, so click handlers that
     * read it check for null first.
     */
    private ChangeWorkerDetailBean workerDetail;

    /**
     * Switches between the loading, failed and content layouts. Its retry reloads in mode 1, so
     * the loading view shows again before the new request.
     */
    private EmptyStateLayout statusHelper;

    private TextView imageTitleText;

    /**
     * Shared by the revoke and confirm requests. On success it hides the loading dialog and posts
     * a MessageFactory event on EventBus so other subscribers can react. It then reloads in mode
     * 2, which redraws the screen for the new status. On failure it only shows the server message,
     * so the current view stays as it was.
     */
    private final ResponseCallback<Object> resultCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            ToastUtil.show(activity, "提交成功");
            LoadingDialog.hideLoading();
            EventBus.getDefault().post(MessageFactory.create(30583));

            loadDetail(2);
        }

        @Override
        public void onFailure(String code, String msg, Object data) {
            ToastUtil.show(activity, msg);
            LoadingDialog.hideLoading();
        }
    };

    /**
     * The Intent carries only the replacementId extra. onCreate reads the same key, so the two
     * strings must stay equal.
     */
    public static void start(Activity activity, String replacementId) {
        Intent intent = new Intent(activity, AppChangeCraftsmanDetailActivity.class);
        intent.putExtra("replacementId", replacementId);
        activity.startActivity(intent);
    }

    /**
     * findViews must run first because every later step uses the fields it sets. statusHelper must
     * exist before loadDetail(1), because mode 1 calls showLoading on it.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        findViews();
        backButton.setImageResource(R.mipmap.artisan_03);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("换人详情");
        menuText.setText("历史工匠");
        menuText.setVisibility(View.VISIBLE);

        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadDetail(1);
            }
        };
        progressRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration stops the change animation when the progress items are rebound on
        // refresh. requireNonNull throws if the item animator has been removed.
        Objects.requireNonNull(progressRecyclerView.getItemAnimator()).setChangeDuration(0L);
        progressAdapter = new StateProgressAdapter(activity);
        progressRecyclerView.setAdapter(progressAdapter);
        goodsAdapter = new CraftsmanGoodsAdapter(activity);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(goodsRecyclerView.getItemAnimator()).setChangeDuration(0L);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // loadingImage serves as the refresh header animation. It switches to the loading image
        // when the header is released and back to loading1 when the header finishes.
        loadingImage.setImageResource(R.mipmap.loading1);
        // Only pull-to-refresh is used here, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {
                loadingImage.setImageResource(R.mipmap.loading1);

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Mode 2 keeps the current content in place while the header animates. Both
                // callbacks of loadDetail call finishRefresh, so the header closes whatever the
                // result.
                loadDetail(2);

            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int partTime, int maxPartWidth) {

                loadingImage.setImageResource(R.mipmap.loading);

            }
        });
        // Listeners are bound before the first load finishes. Handlers that read workerDetail
        // therefore guard against null.
        bindListeners();
        loadDetail(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_craftsman_detail);
        replacementId = getIntent().getStringExtra("replacementId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops it from starting a reload after the activity is gone.
        // SurplusTimer.onFinish also checks isDestroyed.
        cancelSurplusTimer();
    }

    /**
     * 监听事件
     */
    private void bindListeners() {
        // Each click handler first asks ClickUtil.canClick and drops the tap when it refuses, so
        // quick repeated taps do not open screens or send requests twice.
        backButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        // Opens the history screen with houseId and grabOrderId. Both are null until a load has
        // succeeded.
        menuText.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            //历史工匠
            HistoricalCraftsmanActivity.start(activity,houseId, grabOrderId);
        });

        changeButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The loading dialog opened here is closed by resultCallback on both success and
            // failure.
            LoadingDialog.showLoadingById(activity, R.string.submit);
            CraftsmanApi.revokeCraftsmanReplacement(replacementId, resultCallback);
        });
        leftButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            new CraftsmanChangeReasonDialog(AppChangeCraftsmanDetailActivity.this,activity);

        });
        changeObservationLayoutClick();
        rightButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (workerDetail == null) {
                return;
            }
            // Worker type 2 is asked to check the completed goods quantity, and every other type
            // to check the money amount. Only the dialog text differs, and both confirm buttons
            // send the same confirm request through resultCallback.
            if (workerDetail.getWorkerType() == 2) {
                new TwoButtonDialog(activity)
                        .setMessage("请确认该工匠的实际完成商品数量再同意")
                        .setConfirmListener(v1 -> CraftsmanApi.confirmCraftsmanReplacement(replacementId, resultCallback)).show();
            } else {
                new TwoButtonDialog(activity)
                        .setMessage("请确认该工匠的实际拿钱金额再同意")
                        .setConfirmListener(v1 -> CraftsmanApi.confirmCraftsmanReplacement(replacementId, resultCallback)).show();
            }

        });

    }

    /**
     * Chooses the appeal screen from the complaint status. If workerDetail, its complaint or the
     * complaint's status is null, the appeal screen opens with mode 1. Status 0 opens it with mode
     * 3, and status 1 opens the result screen with the whole bean. Status 2 opens mode 2, and any
     * other value falls back to mode 1. For example, a complaint status of 2 calls
     * AppChangeCraftsmanAppealActivity.start with 2 as its last argument.
     */
    private void changeObservationLayoutClick() {
        observationLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (workerDetail == null || workerDetail.getComplain() == null || workerDetail.getComplain().getStatus() == null) {
                AppChangeCraftsmanAppealActivity.start(activity, replacementId, houseId, 1);
                return;
            }

            if (workerDetail.getComplain().getStatus() == 0) {
                AppChangeCraftsmanAppealActivity.start(activity, replacementId, houseId, 3);
            } else if (workerDetail.getComplain().getStatus() == 1) {
                ChangeAppealResultActivity.launch(activity, workerDetail);
            } else if (workerDetail.getComplain().getStatus() == 2) {
                AppChangeCraftsmanAppealActivity.start(activity, replacementId, houseId, 2);
            } else {
                AppChangeCraftsmanAppealActivity.start(activity, replacementId, houseId, 1);
            }
        });
    }


    /**
     * Each cast must match the view type in activity_change_craftsman_detail, otherwise a
     * ClassCastException is thrown when the screen opens.
     */
    private void findViews() {
        //图片
        imageTitleText=findViewById(R.id.image_title);
        changeGoodsLayout=findViewById(R.id.change_goods_layout);
        totalPriceLayout = (AutoLinearLayout) findViewById(R.id.total_price_layout);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        menuText = (TextView) findViewById(R.id.menuText);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        loadingImage = (GifImageView) findViewById(R.id.gifImageView);
        goodsRecyclerView = (AutoRecyclerView) findViewById(R.id.goods_data_arv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stateText = (TextView) findViewById(R.id.state_tv);
        noticeText = (TextView) findViewById(R.id.notice_tv);
        changeButton = (RKAnimationButton) findViewById(R.id.but_change);
        surplusTimeText = (TextView) findViewById(R.id.surplus_time_tv);
        reasonText = (TextView) findViewById(R.id.reason_tv);
        // imageRecyclerView is declared further down beside showImages, but it is assigned here
        // with the other views.
        imageRecyclerView = (CommonRecyclerView) findViewById(R.id.image_crv);
        progressRecyclerView = (AutoRecyclerView) findViewById(R.id.progress_crv);
        orderStatueLayout = (AutoLinearLayout) findViewById(R.id.order_statue_layout);
        orderStatueText = (TextView) findViewById(R.id.order_statue);
        orderRemarkText = (TextView) findViewById(R.id.order_remark);
        getMoneyLayout = (RKAnimationLinearLayout) findViewById(R.id.change_get_money_layout);

        bottomButtonLayout = (AutoLinearLayout) findViewById(R.id.bottom_but_layout);
        //同意
        agreeLayout = (AutoRelativeLayout) findViewById(R.id.agree_layout);
        changeUserLayout = (RKAnimationLinearLayout) findViewById(R.id.change_user_layout);
        //更换原因
        changeReasonLayout = (RKAnimationLinearLayout) findViewById(R.id.change_reason_layout);
        //观察期
        observationLayout = (RKAnimationLinearLayout) findViewById(R.id.change_observation_layout);

        nameText = (TextView) findViewById(R.id.name);
        phoneText = (TextView) findViewById(R.id.phone);
        addressText = (TextView) findViewById(R.id.address);
        getMoneyText = (TextView) findViewById(R.id.get_money);
        moneyRemarkText = (TextView) findViewById(R.id.money_remark);
        rejectReasonText = (TextView) findViewById(R.id.reject_reason);
        changeQuestionText = (TextView) findViewById(R.id.change_question);
        changeDetailText = (TextView) findViewById(R.id.change_detail);
        changeStatueImage = (ImageView) findViewById(R.id.change_statue_img);
        leftButton = (RKAnimationButton) findViewById(R.id.but_left);
        rightButton = (RKAnimationButton) findViewById(R.id.but_right);



    }

    /**
     * Requires a non-null workerDetail, which it dereferences right away. Every optional section
     * is reset to GONE first, so a rebind after a status change cannot leave sections from the old
     * status visible. The steps below then show only what applies.
     */
    @SuppressLint("SetTextI18n")
    private void bindData() {
        //全部隐藏
        orderStatueLayout.setVisibility(View.GONE);
        changeReasonLayout.setVisibility(View.GONE);
        changeUserLayout.setVisibility(View.GONE);
        agreeLayout.setVisibility(View.GONE);
        getMoneyLayout.setVisibility(View.GONE);
        observationLayout.setVisibility(View.GONE);
        //底部
        bottomButtonLayout.setVisibility(View.GONE);
        changeButton.setVisibility(View.GONE);
        noticeText.setVisibility(View.GONE);
        rejectReasonText.setVisibility(View.GONE);
        changeQuestionText.setVisibility(View.GONE);
        surplusTimeText.setVisibility(View.GONE);
        goodsRecyclerView.setVisibility(View.GONE);
        changeGoodsLayout.setVisibility(View.GONE);
        //商品
        totalPriceLayout.setVisibility(View.GONE);
        // These IDs are refreshed from each new record before any click can hand them to the
        // history or appeal screens.
        houseId = workerDetail.getHouseId();
        grabOrderId = workerDetail.getGrabOrderId();
        int status = workerDetail.getStatus();
        int isDeliverAcceptForm = workerDetail.getIsDeliverAcceptForm();
        // A null or empty status name is shown as an empty string.
        stateText.setText(TextUtils.isEmpty(workerDetail.getStatusName()) ? "" : workerDetail.getStatusName());
        if (!CollectionUtils.isEmpty(workerDetail.getNodeList())) {
            // The span count equals the node count, so all progress nodes share one row; four
            // nodes give four columns. An empty node list leaves the previous layout and list in
            // place.
            progressRecyclerView.setLayoutManager(new GridLayoutManager(activity, workerDetail.getNodeList().size()));
            progressAdapter.setProgressList(workerDetail.getNodeList());
        }
        if (workerDetail.getHouseUser() != null) {
            // Shows the real name and falls back to the nickname when the real name is empty.
            nameText.setText(TextUtils.isEmpty(workerDetail.getHouseUser().getRealName()) ? workerDetail.getHouseUser().getNickname() : workerDetail.getHouseUser().getRealName());
            phoneText.setText(workerDetail.getHouseUser().getMobile());
            addressText.setText(workerDetail.getHouseUser().getAddress());
        }
        // Both money texts are written only when MoneyUtil.isValid accepts the amount; otherwise
        // they keep their earlier text.
        if (MoneyUtil.isValid(workerDetail.getSurplusMoney())) {
            getMoneyText.setText("¥\t"+MoneyUtil.format(workerDetail.getSurplusMoney()));
            moneyRemarkText.setText("系统计算拿钱金额为¥" + MoneyUtil.format(workerDetail.getSurplusMoney()));
        }
        if (!CollectionUtils.isEmpty(workerDetail.getRemarks())) {
            reasonText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Puts a newline between remarks but not after the last one, so the list ["a", "b"]
            // becomes "a\nb".
            for(int i = 0;i<workerDetail.getRemarks().size();i++) {
                if(i == workerDetail.getRemarks().size()-1){
                    sb.append(workerDetail.getRemarks().get(i));
                }else{
                    sb.append(workerDetail.getRemarks().get(i));
                    sb.append("\n");
                }
            }
            reasonText.setText(sb.toString());
        } else {
            reasonText.setVisibility(View.GONE);
        }

        // The notice text is always set, but it is made visible only for status 2 with worker type
        // 2 and an empty reject text.
        noticeText.setText(SpannableHelper.hintSpan(activity, "同意后以下完成数量的商品，" +
                "及该工匠待收货的订单将默认收货。"));//公告
        // The image list and its title are shown or hidden together, depending on whether there
        // are images.
        if (!CollectionUtils.isEmpty(workerDetail.getImages())) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            imageTitleText.setVisibility(View.VISIBLE);
            showImages(workerDetail.getImages());
        } else {
            imageRecyclerView.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
        }
        changeDetailText.setText(workerDetail.getTipsDescribe());//更多的描述
        // Status 1 shows the reason, the countdown and the revoke button. Status 2 shows the user
        // info, the revoke button and either the action buttons or the reject details. Status 3
        // shows a success block or the approval view, and status 4 shows the revoked state. Any
        // other value leaves only the sections that are set outside this switch.
        switch (status){
            case 1:
                changeReasonLayout.setVisibility(View.VISIBLE);//更换原因
                surplusTimeText.setVisibility(View.VISIBLE);//剩余时间
                // A timer starts only for a positive remaining time. The load callback has already
                // cancelled the old one, so timers never pile up.
                if (workerDetail.getSurplusTime() > 0) {
                    surplusTimer = new SurplusTimer(workerDetail.getSurplusTime(), surplusTimeText);
                    surplusTimer.start();
                }
                changeButton.setVisibility(View.VISIBLE);//撤销协议按钮
                break;
            case 2:
                // Only status 2 sets the goods adapter mode; the other statuses keep whatever mode
                // it already has.
                goodsAdapter.setMode(1);
                changeUserLayout.setVisibility(View.VISIBLE);
                changeButton.setVisibility(View.VISIBLE);//撤销协议按钮
                // An empty reject text shows the agree and disagree buttons and the observation
                // entry. A non-empty one shows the reject reason with the rejected icon instead.
                if (TextUtils.isEmpty(workerDetail.getReject())) {
                    //显示底部
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    observationLayout.setVisibility(View.VISIBLE);
                } else {
                    agreeLayout.setVisibility(View.VISIBLE);
                    rejectReasonText.setVisibility(View.VISIBLE);
                    changeQuestionText.setVisibility(View.VISIBLE);//业主拒绝理由
                    changeQuestionText.setText(workerDetail.getReject());//业主拒绝理由
                    changeStatueImage.setImageResource(R.mipmap.icon_yibohui);
                }
                // Worker type 2 shows the goods section. Otherwise the money section shows only
                // for type 1 with a valid amount, so any other type shows neither.
                if(workerDetail.getWorkerType() == 2){
                    changeGoodsLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(workerDetail.getReject())){
                        noticeText.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (MoneyUtil.isValid(workerDetail.getSurplusMoney())&&workerDetail.getWorkerType()==1) {
                        getMoneyLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3://业主同意
                // A value of 0 shows the plain success block with its remark. Any other value
                // shows the approval layout with the approved icon, plus the goods or money
                // section chosen by the same rule as in status 2.
                if (isDeliverAcceptForm == 0) {
                    orderStatueLayout.setVisibility(View.VISIBLE);//换人检验状态
                    orderStatueText.setText("换人成功");//状态
                    orderRemarkText.setVisibility(View.VISIBLE);//备注
                } else {
                    agreeLayout.setVisibility(View.VISIBLE);//显示同意界面
                    changeStatueImage.setImageResource(R.mipmap.icon_yitongyi);
                    if (workerDetail.getWorkerType() == 2) {
                        changeGoodsLayout.setVisibility(View.VISIBLE);
                    } else {
                        if ( MoneyUtil.isValid(workerDetail.getSurplusMoney())&&workerDetail.getWorkerType()==1) {
                            getMoneyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 4:
                orderStatueLayout.setVisibility(View.VISIBLE);//换人检验状态
                orderStatueText.setText("撤销成功");//状态
                // INVISIBLE hides the remark but keeps its space, unlike the GONE used elsewhere.
                orderRemarkText.setVisibility(View.INVISIBLE);//备注
                break;
        }

        //商品
        if (!CollectionUtils.isEmpty(workerDetail.getOrderGoods())) {
            // The goods list is filled whatever the status. Its list view becomes visible below
            // whenever the list is not empty.
            goodsAdapter.setGoods(workerDetail.getOrderGoods());
            // Sums send count times price for each item through PriceCalculator. Null items, null
            // counts and empty prices are skipped, and the total row shows only when the sum is
            // above zero.
            long total = 0L;
            for (OrderGoodsBean goods : workerDetail.getOrderGoods()) {
                if (goods == null || goods.getSendCount() == null || TextUtils.isEmpty(goods.getPrice())) {
                    continue;
                }
                PriceCalculator price = new PriceCalculator(goods.getSendCount());
                total += price.multiply(goods.getPrice()).total();
            }
            if (total > 0) {
                totalPriceLayout.setVisibility(View.VISIBLE);
                totalPriceText.setText(PriceSpans.formatPrice(total));
            }
            goodsRecyclerView.setVisibility(View.VISIBLE);

        } else {
            // An empty goods list forces the goods section to GONE, which overrides a status
            // branch that made it visible.
            changeGoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * mode 1、先显示加载中再请求数据 2、直接请求数据
     */
    void loadDetail(int mode) {
        // Mode 1 is used for the first load and for retry, and it calls statusHelper.showLoading
        // before the request is sent. Mode 2 is used by pull-to-refresh, the timer end and a
        // successful submit, and it leaves the current view as it is.
        if (mode == 1) {
            statusHelper.showLoading();
        }
        // A response without data is passed to onError with the no-data code instead of being
        // bound. On success the old timer is cancelled before bindData can start a new one. The
        // content view is then shown and the refresh header closed, and only after that is the
        // record stored and bound.
        ResponseCallback<ChangeWorkerDetailBean> callback = new ResponseCallback<ChangeWorkerDetailBean>() {
            @Override
            public void onSuccess(ResultBean<ChangeWorkerDetailBean> data) {
                ChangeWorkerDetailBean d = data.getData();
                if (d == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                cancelSurplusTimer();
                statusHelper.showContent();
                refreshLayout.finishRefresh();
                workerDetail = d;
                bindData();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Failure also cancels the timer and closes the header. The error view replaces
                // the content even in mode 2, where the loading view was never shown.
                cancelSurplusTimer();
                refreshLayout.finishRefresh();
                statusHelper.showErrorMessage(code, msg);
            }
        };
        CraftsmanApi.getCraftsmanReplacement(replacementId, callback);
    }

    private CommonRecyclerView imageRecyclerView;

    /**
     * Builds a new adapter over the image URLs on every bind. Each item loads its URL with
     * default_image as the placeholder, and item clicks do nothing.
     */
    private void showImages(List<String> images) {
        // 显示图片
        CommonRecyclerView bv = imageRecyclerView;
        CommonRecyclerAdapter<String> imagesAdapter = new CommonRecyclerAdapter<String>(images, bv, bv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_accept_record_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder viewHolder, String item, int position) {
                RKAnimationImageView innerImg = (RKAnimationImageView) viewHolder.findView(R.id.inner_comment_bg);
                // The divider inside each image item is painted white.
                viewHolder.findView(R.id.line).setBackgroundColor(Color.WHITE);
                ImageLoadUtils.loadImage(innerImg, item, R.mipmap.default_image);
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        };
        // The adapter is attached without its item decoration.
        bv.setAdapter(imagesAdapter.withoutItemDecoration());
    }

    /**
     * Ticks once a second and writes the remaining time as "还剩" plus the formatted duration. When
     * the time runs out it reloads in mode 2 unless the activity has been destroyed. For example,
     * a remaining time of 90000 ms gives about 90 ticks before onFinish.
     */
    private class SurplusTimer extends CountDownTimer {

        private static final int TICK_INTERVAL = 1000;
        private final TextView timeView;

        SurplusTimer(long millisInFuture, TextView timeView) {
            super(millisInFuture, TICK_INTERVAL);
            this.timeView = timeView;
        }

        @Override
        public void onFinish() {
            if (isDestroyed()) {
                return;
            }
            loadDetail(2);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (timeView != null) {
                    // If a tick reports zero or less, the timer cancels itself and reloads at
                    // once. The surrounding catch only prints errors, so a failed format never
                    // crashes the countdown.
                    if (millisUntilFinished > 0) {
                        timeView.setText("还剩" + DateFormatter.formatDurationChineseFull(millisUntilFinished));
                    } else {
                        cancel();//停止倒计时
                        loadDetail(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clearing the field after cancel lets later code tell that no countdown is running.
     */
    private void cancelSurplusTimer() {
        if (surplusTimer != null) {
            surplusTimer.cancel();
            surplusTimer = null;
        }
    }

}
