/*
 * Shows one worker-replacement record and lets the worker act on it. The record is loaded by
 * replacementId through ReplacementApi, kept in workerDetail, and drawn by renderDetail according
 * to its status, delivery-form flag and worker type. The bottom right button, the money edit box
 * and the goods adapter change that object in place and redraw it. The right button also sends a
 * submit through ReplacementApi, either directly or after a confirm dialog. In status 1 a
 * countdown runs from the record's remaining time, and when it runs out it reloads the record.
 * Pull-to-refresh and failed-page retry reload through the same path.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.evaluate.adapter.StateProgressAdapter;
import com.soltatro.library.adapter2.CraftsmanGoodsAdapter;
import com.soltatro.library.dialog.reason.SeeReasonDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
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

import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import app.push.util.BadgeManager;
import app.acceptance.ReplacementApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PriceCalculator;
import app.util.PriceSpans;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 包名: com.soltatro.library.ui.house.activity
 * 功能描述: 换人详情
 */
public class ArtisanChangeCraftsmanDetailActivity extends BaseSliderActivity {
    /**
     * Set once in onCreate from the launch intent. It is passed to every detail load, every submit
     * and the appeal screens.
     */
    private String replacementId;                       // 换人ID
    private AutoLinearLayout modifyLayout;             // 修改拿钱金额布局
    private AutoLinearLayout showLayout;               // 展示布局
    private ImageView menuImage;                                    // 消息图标
    private ImageView backImage;                                    // 返回图片
    private TextView titleText;                                     // 标题文字
    private TextView menuText;                                      // 申诉文字
    private RKAnimationButton redImageButton;                       // 消息角标
    private AutoLinearLayout loadingLayout;                         // 加载布局
    private AutoLinearLayout loadFailedLayout;                      // 加载失败布局
    private GifImageView loadingGif;                                // 加载动画
    private SmartRefreshLayout refreshLayout;           // 刷新布局
    private TextView stateText;                                     // 状态文字
    private TextView surplusTimeText;                               // 剩余时间文字
    private TextView reasonText;                                    // 更换原因文字
    private CommonRecyclerView imageRecycler = null;                // 图片列表
    private AutoRecyclerView progressRecycler = null;               // 进度列表
    private AutoLinearLayout orderStatueLayout;                    // 订单状态布局
    private TextView orderStatueText;                              // 订单状态文字
    private TextView orderRemarkText;                               // 订单提示文字
    private TextView rejectReasonText;                              // 驳回原因文字
    private TextView changeQuestionText;                            // 更改问题文字
    private RKAnimationLinearLayout changeGoodsLayout;  // 更换货品布局
    private AutoLinearLayout totalPriceLayout;         // 总计价格布局
    private TextView totalPriceText;                                // 总计价格文字
    private RKAnimationButton leftButton;                           // 左边按钮
    private RKAnimationButton rightButton;                          // 右边按钮
    private AutoLinearLayout bottomButtonLayout;               // 底部按钮布局
    private AutoRecyclerView goodsRecycler;                         // 商品列表
    private TextView modifyMoneyText;                               // 修改金额
    private TextView changeDetailText;                              // 更换详情文字
    private EmptyStateLayout pageLoader;                            // 空状态布局
    /**
     * Replaced on each successful load. The status flip, the node states and the edited surplus
     * money are written into this object and redrawn, so those local changes last only until the
     * next load replaces it.
     */
    private ChangeWorkerDetailBean workerDetail;                    // 更换人员详情
    private StateProgressAdapter progressAdapter;                   // 进度适配器
    private CraftsmanGoodsAdapter goodsAdapter;                     // 货品适配器
    private String houseId;                                         // 房子ID
    /**
     * Copied from the loaded record and left unchanged when the user edits the amount.
     * renderDetail shows it in the money remark as the system-computed amount, while the edited
     * value goes into workerDetail.
     */
    private Long initialSurplusMoney;                               // 初始化的剩余金额
    /**
     * Set to true by the first right-button tap in status 2. Nothing in this class clears it, so
     * it survives reloads; if a reload brings status 2 back, the next tap submits instead of
     * flipping the page again.
     */
    private boolean confirmPending;                                 // 待确认
    /**
     * Taken from the record in each renderDetail call and sent as the first argument of every
     * submit.
     */
    private String grabOrderId;
    /**
     * Holds at most one live countdown. cancelTimer stops it and sets it to null before any new
     * one is made, so two timers never update the same text.
     */
    private SurplusCountDownTimer timer = null;

    private AutoRelativeLayout agreeLayout;

    private RKAnimationLinearLayout changeGetMoneyLayout;

    private RKAnimationLinearLayout changeUserLayout;

    private TextView nameText;

    private TextView phoneText;

    private TextView addressText;

    private TextView getMoneyText;

    private TextView moneyRemarkText;

    private CommonRecyclerView clockRecycler;

    private ClearWriteEditText amountEditText;

    private RKAnimationLinearLayout changeReasonLayout;

    private ImageView changeStatusImage;

    private View dividerLine;

    private TextView artisanTitleText;

    private TextView artisanNoticeText;

    private RKAnimationLinearLayout artisanNoticeLayout;

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Must run first, because every statement below uses the views it looks up.
        bindViews();
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);
        titleText.setText("\u6362\u4eba\u8be6\u60c5");
        menuText.setText("\u7533\u8bc9");
        menuText.setVisibility(View.GONE);
        modifyLayout.setVisibility(View.GONE);
        showLayout.setVisibility(View.VISIBLE);
        // Switches between the loading, failed and content layouts. A retry from the failed page
        // repeats the full initial load, with its loading state.
        pageLoader = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadDetail(1);
            }
        };

        progressRecycler.setNestedScrollingEnabled(false);
        // A zero change duration removes the crossfade, so progress and goods rows redraw at once
        // when their data is reset.
        Objects.requireNonNull(progressRecycler.getItemAnimator()).setChangeDuration(0L);
        progressAdapter = new StateProgressAdapter(activity);
        progressRecycler.setAdapter(progressAdapter);

        goodsAdapter = new CraftsmanGoodsAdapter(activity);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        goodsRecycler.setNestedScrollingEnabled(false);
        Objects.requireNonNull(goodsRecycler.getItemAnimator()).setChangeDuration(0L);
        goodsRecycler.setAdapter(goodsAdapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, because the detail is a single record with nothing to
        // page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean hasPown) {
                // The header GIF switches to the animated resource while the header is released
                // and back to the idle one when the refresh ends.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // A refresh loads with type 2, so the page stays visible instead of switching to
                // the loading layout.
                loadDetail(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int percent, int offset) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });
        // Wires every click and input listener before the first load. Until a load succeeds
        // workerDetail is null, which is why the handlers below check it.
        getActivityName();
        loadDetail(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artisan_change_craftsman_detail);
        // Uses the same extra key that start writes. Without the extra, null is passed on to the
        // API calls.
        replacementId = getIntent().getStringExtra("replacementId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot reload the detail after the screen is gone. onFinish
        // also checks isDestroyed for the same reason.
        cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message badge is refreshed every time the screen comes back to the front, not only
        // on create.
        BadgeManager.updateBadge(redImageButton);
    }

    //读取配置layout
    private void bindViews() {
        modifyMoneyText = findViewById(R.id.modify_money);
        changeGoodsLayout = findViewById(R.id.change_goods_layout);
        totalPriceLayout = findViewById(R.id.total_price_layout);
        totalPriceText = findViewById(R.id.total_price);
        amountEditText = findViewById(R.id.edit);
        modifyLayout = findViewById(R.id.modify_layout);
        showLayout = findViewById(R.id.show_layout);
        menuImage = findViewById(R.id.menu01);
        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        menuText = findViewById(R.id.menuText);
        redImageButton = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        goodsRecycler = findViewById(R.id.goods_data_arv);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateText = findViewById(R.id.state_tv);
        surplusTimeText = findViewById(R.id.surplus_time_tv);
        reasonText = findViewById(R.id.reason_tv);
        imageRecycler = findViewById(R.id.image_crv);
        progressRecycler = findViewById(R.id.progress_crv);
        orderStatueLayout = findViewById(R.id.order_statue_layout);
        orderStatueText = findViewById(R.id.order_statue);
        orderRemarkText = findViewById(R.id.order_remark);
        changeGetMoneyLayout = findViewById(R.id.change_get_money_layout);
        bottomButtonLayout = findViewById(R.id.bottom_but_layout);
        agreeLayout = findViewById(R.id.agree_layout);
        changeUserLayout = findViewById(R.id.change_user_layout);
        changeReasonLayout = findViewById(R.id.change_reason_layout);
        artisanNoticeLayout = findViewById(R.id.artisan_notice_layout);
        nameText = findViewById(R.id.name);
        phoneText = findViewById(R.id.phone);
        addressText = findViewById(R.id.address);
        getMoneyText = findViewById(R.id.get_money);
        moneyRemarkText = findViewById(R.id.money_remark);
        rejectReasonText = findViewById(R.id.reject_reason);
        changeQuestionText = findViewById(R.id.change_question);
        changeDetailText = findViewById(R.id.change_detail);
        changeStatusImage = findViewById(R.id.change_statue_img);
        leftButton = findViewById(R.id.but_left);
        rightButton = findViewById(R.id.but_right);
        artisanNoticeText = findViewById(R.id.artisan_notice_tv);
        dividerLine = findViewById(R.id.line);
        clockRecycler = findViewById(R.id.clock_crv);
        artisanTitleText = findViewById(R.id.artisan_title);
    }


    /**
     * @desc 提交
     */
    private void confirmSubmit() {
        // Worker type 2 submits goods counts with no money. Any other type submits the current
        // surplus money with no goods. Each branch sends only after the user confirms its dialog.
        if (workerDetail.getWorkerType() == 2) {
            new TwoButtonDialog(activity).setTitle("\u8bf7\u786e\u8ba4\u60a8\u586b\u5199\u7684\u5546\u54c1\u6570\u91cf\u63d0\u4ea4\u540e\u5219\u4e0d\u53ef\u66f4\u6539")
                    .setConfirmText("\u63d0\u4ea4").setConfirmListener(view -> {
                // With no adapter or no goods, confirming sends nothing.
                if (goodsAdapter == null || CollectionUtils.isEmpty(goodsAdapter.getGoods())) {
                    return;
                }
                List<OrderGoodsBean> goodsBeans = new ArrayList<>();
                for (OrderGoodsBean orderGoodsBean : goodsAdapter.getGoods()) {
                    if (orderGoodsBean == null) {
                        continue;
                    }
                    // Only the item id and the entered send count are copied, so the request
                    // carries each line's count and none of its other fields. Null rows are
                    // skipped.
                    OrderGoodsBean orderGoodsBean1 = new OrderGoodsBean();
                    orderGoodsBean1.setOrderItemId(orderGoodsBean.getOrderItemId());
                    orderGoodsBean1.setSendCount(orderGoodsBean.getSendCount());
                    goodsBeans.add(orderGoodsBean1);
                }
                ReplacementApi.submitReplacement(grabOrderId, replacementId, null, goodsBeans, submitCallback);
            }).show();
        } else {
            // Sends workerDetail's surplus money as it is at confirm time, which is the edited
            // amount if submitMoneyInput accepted one.
            new TwoButtonDialog(activity).setTitle("\u8bf7\u786e\u8ba4\u60a8\u586b\u5199\u7684\u5b9e\u9645\u62ff\u94b1\u91d1\u989d\u63d0\u4ea4\u540e\u5219\u4e0d\u53ef\u66f4\u6539")
                    .setConfirmText("\u63d0\u4ea4").setConfirmListener(view -> ReplacementApi.submitReplacement(
                    grabOrderId, replacementId, workerDetail.getSurplusMoney(), null, submitCallback)).show();
        }
    }

    /**
     * @desc  提交接口回调
     *
     */
    private final ResponseCallback<Object> submitCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> resultBean) {
            // On success it shows a toast, hides the loading dialog, posts an event built by
            // MessageFactory on the default EventBus, and closes the screen.
            ToastUtil.show(activity, "\u63d0\u4ea4\u6210\u529f");
            LoadingDialog.hideLoading();
            EventBus.getDefault().post(MessageFactory.create(30583));
            finish();
        }

        @Override
        public void onFailure(String code, String info, Object o) {
            LoadingDialog.hideLoading();
            // Only this exact code opens a modal dialog. Closing that dialog posts the same event
            // as success and leaves the screen. Every other code shows the server's message as a
            // toast.
            if("10606001".equals(code)){
                new ConfirmDialog(activity).setMessage("\u4e1a\u4e3b\u5df2\u64a4\u9500\u6362\u4eba").setConfirmText("\u5173\u95ed").setOnConfirmListener(view -> {
                    EventBus.getDefault().post(MessageFactory.create(30583));
                    onBackPressed();
                }).show();
            }else {
                ToastUtil.show(activity, info);
            }
        }
    };

    /**
     * @desc 点击事件
     */
    private void getActivityName() {
        // ClickUtil.canClick is checked at the start of each click handler here, so taps it
        // rejects do nothing.
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        menuText.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Which appeal screen opens depends on the complaint status. Status 0 opens the appeal
            // form in mode 3, status 1 opens the result screen, and status 2 opens the form in
            // mode 2. Any other status, or a missing complaint, opens the form in mode 1.
            if (null != workerDetail && null != workerDetail.getComplain() && null != workerDetail.getComplain().getStatus()) {
                if (workerDetail.getComplain().getStatus() == 0) {
                    ArtisanChangeCraftsmanAppealActivity.launch(activity, new Gson().toJson(workerDetail), replacementId, houseId,3);
                } else if (workerDetail.getComplain().getStatus() == 1) {
                    ChangeAppealResultActivity.launch(activity, workerDetail);
                } else if (workerDetail.getComplain().getStatus() == 2) {
                    ArtisanChangeCraftsmanAppealActivity.launch(activity, new Gson().toJson(workerDetail), replacementId, houseId,2);
                } else {
                    ArtisanChangeCraftsmanAppealActivity.launch(activity, new Gson().toJson(workerDetail), replacementId, houseId,1);
                }
            } else {
                ArtisanChangeCraftsmanAppealActivity.launch(activity, new Gson().toJson(workerDetail), replacementId, houseId,1);
            }
        });
        leftButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (workerDetail != null) {
                // The reason dialog is given the whole record. The button does nothing before the
                // first load.
                SeeReasonDialog.showReasonDialog(activity, workerDetail);
            }
        });
        rightButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (null == workerDetail) {
                return;
            }
            // The action depends on the status as it is now in workerDetail, which the status-2
            // branch may itself have changed to 1.
            switch (workerDetail.getStatus()) {
                case 2:
                    // When confirmPending is already set, status 2 submits the same way the
                    // default branch does.
                    if (confirmPending) {
                        if (workerDetail.getIsDeliverAcceptForm() == 0) {
                            ReplacementApi.submitReplacement(grabOrderId, replacementId, null, null, submitCallback);
                            break;
                        }
                        confirmSubmit();
                    } else {
                        // The first tap in status 2 changes nothing on the server. It rewrites the
                        // record locally as status 1, so the redraw shows the status-1 submit
                        // layout with its countdown and money or goods input.
                        confirmPending = true;
                        workerDetail.setStatus(1);
                        workerDetail.setStatusName("\u8bf7\u786e\u8ba4\u5b8c\u6210\u60c5\u51b5");
                        if (!CollectionUtils.isEmpty(workerDetail.getNodeList())) {
                            for (int i = 0; i < workerDetail.getNodeList().size(); i++) {
                                // The first two nodes are marked done and the rest reset. With
                                // three nodes, for example, the states become 1, 1, 0.
                                workerDetail.getNodeList().get(i).setState(i == 1 || i == 0 ? 1 : 0);
                            }
                        }
                        renderDetail(workerDetail);
                    }
                    break;
                default:
                    // Without a delivery form there is nothing to confirm, so the submit goes out
                    // at once with neither money nor goods.
                    if (workerDetail.getIsDeliverAcceptForm() == 0) {
                        ReplacementApi.submitReplacement(grabOrderId, replacementId, null, null, submitCallback);
                        break;
                    }
                    confirmSubmit();
                    break;
            }
        });
        // Each time the soft keyboard hides, the typed amount is checked and applied, just as with
        // the Done action.
        new KeyboardVisibilityListener(findViewById(R.id.main_layout))
                .addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        submitMoneyInput();
                    }

                    @Override
                    public void onKeyboardShown(int height) {

                    }
                });
        // Only the Done action is handled here. Any other action returns false so the default
        // handling runs.
        amountEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return submitMoneyInput();
            }
            return false;
        });
        modifyMoneyText.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Swaps the read-only amount row for the edit row. submitMoneyInput swaps them back
            // once the input passes its checks.
            showLayout.setVisibility(View.GONE);
            modifyLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 换人详情
     *
     * @param context       上下文
     * @param replacementId 换人ID
     */
    public static void start(Activity context, String replacementId) {
        // Puts the id under the key that onCreate reads.
        Intent intent = new Intent(context, ArtisanChangeCraftsmanDetailActivity.class);
        intent.putExtra("replacementId", replacementId);
        context.startActivity(intent);
    }

    /**
     * 取消计时器
     */
    private void cancelTimer() {
        // Nulling the field lets renderDetail and the load callbacks call this again safely and
        // start a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * @desc 获取详情接口  1初始加载 2刷新数据
     */
    private void loadDetail(final int type) {
        // Only type 1 shows the full loading layout. Type 2, used by refresh and by the timer,
        // keeps the current content on screen.
        if (type == 1) {
            pageLoader.showLoading();
        }
        ResponseCallback<ChangeWorkerDetailBean> callback = new ResponseCallback<ChangeWorkerDetailBean>() {
            @Override
            public void onSuccess(ResultBean<ChangeWorkerDetailBean> resultBean) {
                // A success with no data is treated as a failure with the no-data code, so the
                // error page shows instead of an empty record.
                ChangeWorkerDetailBean data = resultBean.getData();
                if (null == data) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // The old countdown is stopped before the redraw, because renderDetail starts a
                // new one only in status 1.
                cancelTimer();
                pageLoader.showContent();
                refreshLayout.finishRefresh();
                workerDetail = data;
                // Recorded before renderDetail so the money remark shows the amount the server
                // computed.
                initialSurplusMoney = data.getSurplusMoney();
                renderDetail(data);
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                cancelTimer();
                refreshLayout.finishRefresh();
                pageLoader.showErrorMessage(code, msg);
            }
        };
        // Both load types use the same callback. Success and failure each finish any running
        // refresh.
        ReplacementApi.getReplacement(replacementId, callback);
    }

    /**
     * 显示打卡记录
     */
    private void showWorkClockFlow(ChangeWorkerDetailBean bean) {
        // The description is shown as HTML. An empty description leaves the text as it was.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            artisanNoticeText.setText(Html.fromHtml(bean.getDescription()));
        }

        // With no clock records, the list, the divider and the title are all hidden together.
        if (CollectionUtils.isEmpty(bean.getWorkClockFlowList())) {
            clockRecycler.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            artisanTitleText.setVisibility(View.GONE);
        } else {
            clockRecycler.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            artisanTitleText.setVisibility(View.VISIBLE);
            clockRecycler.setAdapter(new CommonRecyclerAdapter<ChangeWorkerDetailBean.WorkClockFlowListBean>(
                    bean.getWorkClockFlowList(), clockRecycler, clockRecycler, 1, 0) {
                @Override
                protected int getLayoutId() {
                    return R.layout.item_artisan_change_notice;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void bindItem(CommonRecyclerAdapter.CommonViewHolder commonViewHolder, ChangeWorkerDetailBean.WorkClockFlowListBean listBean,
                                        int position) {
                    TextView titleText = (TextView) commonViewHolder.findView(R.id.content);
                    // Each row is the record's time, followed by fixed label text, followed by its
                    // money value.
                    titleText.setText(listBean.getTime()+ "\t\u79bb\u573a\u6253\u5361\t\t\u83b7\u5f97\u8865\u8d34" + listBean.getMoney());
                }

                @Override
                protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

                }

                @Override
                protected void onItemClick(int i) {

                }
            }.withoutItemDecoration());
        }
    }

    /**
     * @desc 金额验证
     */
    private boolean submitMoneyInput() {
        // Gets the raw text. The checks below stop at the first one that fails and leave the edit
        // row open.
        String money = Objects.requireNonNull(amountEditText.getText()).toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show(activity, "\u8bf7\u8f93\u5165\u62ff\u94b1\u91d1\u989d");
            return true;
        }
        // Rejects any amount that parses to zero or less. "0" and "0.00", for example, fail here
        // before the decimal check runs.
        if (MoneyUtil.parseMoney(money) <= 0) {
            ToastUtil.show(activity, "\u62ff\u94b1\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e0");
            return true;
        }
        // The decimal check splits on the dot. "12.345" gives a fraction "345" of three digits and
        // is rejected, while "12.3" and "12" pass.
        String[] moneys = money.trim().split("\\.");
        if (moneys.length > 1 && moneys[1].length() > 2) {
            ToastUtil.show(activity, "\u8f93\u5165\u7684\u91d1\u989d\u8bf7\u4fdd\u7559\u5c0f\u6570\u70b9\u540e\u4e24\u4f4d");
            return true;
        }
        // Clears focus and hides the keyboard after the swap back to the read-only row.
        amountEditText.clearFocus();
        showLayout.setVisibility(View.VISIBLE);
        modifyLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(activity);
        if (null != workerDetail) {
            // The parsed amount replaces workerDetail's surplus money, and the redraw shows it and
            // fills the edit box with it. initialSurplusMoney keeps the loaded amount.
            workerDetail.setSurplusMoney(MoneyUtil.parseMoney(money));
            renderDetail(workerDetail);
        }
        // Returns true on every path, so the Done action is always consumed, even when a check
        // fails and a toast is shown.
        return true;
    }

    /**
     * @desc 渲染配置详情
     */
    @SuppressLint("SetTextI18n")
    private void renderDetail(ChangeWorkerDetailBean workerDetail) {
        // Every optional section is reset to its default visibility first. Without this, a redraw
        // after a status change would leave sections from the previous status on screen.
        artisanNoticeLayout.setVisibility(View.GONE);
        orderStatueLayout.setVisibility(View.GONE);
        changeReasonLayout.setVisibility(View.GONE);
        changeUserLayout.setVisibility(View.GONE);
        agreeLayout.setVisibility(View.GONE);
        changeGetMoneyLayout.setVisibility(View.GONE);
        bottomButtonLayout.setVisibility(View.GONE);
        goodsRecycler.setVisibility(View.GONE);
        rejectReasonText.setVisibility(View.GONE);
        changeQuestionText.setVisibility(View.GONE);
        surplusTimeText.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        changeGoodsLayout.setVisibility(View.GONE);
        totalPriceLayout.setVisibility(View.GONE);
        menuImage.setVisibility(View.VISIBLE);
        menuText.setVisibility(View.GONE);
        redImageButton.setVisibility(View.GONE);
        modifyMoneyText.setVisibility(View.GONE);
        changeStatusImage.setVisibility(View.VISIBLE);
        // The order id and the house id are cached here for the submit calls and the appeal
        // screens.
        grabOrderId = workerDetail.getGrabOrderId();
        houseId = this.workerDetail.getHouseId();
        int status = workerDetail.getStatus();
        int isDeliverAcceptForm = workerDetail.getIsDeliverAcceptForm();
        // A null or empty status name clears the text instead of keeping the old one.
        stateText.setText(TextUtils.isEmpty(workerDetail.getStatusName()) ? "" : workerDetail.getStatusName());
        if (!CollectionUtils.isEmpty(workerDetail.getNodeList())) {
            // The span count equals the node count, so all nodes sit in one row. Four nodes, for
            // example, give four columns.
            progressRecycler.setLayoutManager(new GridLayoutManager(activity, workerDetail.getNodeList().size()));
            progressAdapter.setProgressList(workerDetail.getNodeList());
        }
        if (workerDetail.getHouseUser() != null) {
            // The real name is used when it is present, and the nickname otherwise.
            nameText.setText(TextUtils.isEmpty(workerDetail.getHouseUser().getRealName()) ? workerDetail.getHouseUser().getNickname()
                    : workerDetail.getHouseUser().getRealName());
            phoneText.setText(workerDetail.getHouseUser().getMobile());
            addressText.setText(workerDetail.getHouseUser().getAddress());
        }
        // The amount text is set only when MoneyUtil.isValidMoney accepts the value. Otherwise the
        // previous text stays.
        if (MoneyUtil.isValidMoney(this.workerDetail.getSurplusMoney())) {
            getMoneyText.setText("\u00a5\t" + MoneyUtil.formatMoney(this.workerDetail.getSurplusMoney()));
        }

        // The remark text is likewise set only when the initial amount is accepted.
        if (MoneyUtil.isValidMoney(initialSurplusMoney)) {
            moneyRemarkText.setText("\u53ef\u4fee\u6539\uff0c\u7cfb\u7edf\u8ba1\u7b97\u62ff\u94b1\u91d1\u989d\u4e3a\u00a5" + MoneyUtil.formatMoney(initialSurplusMoney));
        }

        reasonText.setText(workerDetail.getRemark());
        if (!CollectionUtils.isEmpty(workerDetail.getImages())) {
            showImages(workerDetail.getImages());
        }

        changeDetailText.setText(this.workerDetail.getTipsDescribe());

        // Called on every redraw, so the clock list matches the record currently held.
        showWorkClockFlow(workerDetail);
        // Statuses 1 to 4 each have a branch. Any other status keeps only the defaults set above.
        switch (status) {
            case 1:
                surplusTimeText.setVisibility(View.VISIBLE);
                bottomButtonLayout.setVisibility(View.VISIBLE);
                menuImage.setVisibility(View.GONE);
                // A countdown is only started when time remains; each render in status 1 cancels
                // the old timer before creating a new one.
                cancelTimer();
                if (this.workerDetail.getSurplusTime() > 0) {
                    timer = new SurplusCountDownTimer(this.workerDetail.getSurplusTime(), surplusTimeText);
                    timer.start();
                }
                // With a delivery form, the button submits and the inputs shown depend on worker
                // type. Without one, the button agrees, the appeal text becomes visible, and the
                // notice is shown.
                if (isDeliverAcceptForm == 1) {
                    rightButton.setText("\u63d0\u4ea4");
                    if (workerDetail.getWorkerType() == 2) {
                        goodsAdapter.setMode(2);
                        changeGoodsLayout.setVisibility(View.VISIBLE);
                        changeUserLayout.setVisibility(View.VISIBLE);
                    } else {
                        artisanNoticeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    rightButton.setText("\u540c\u610f");
                    menuText.setVisibility(View.VISIBLE);
                    redImageButton.setVisibility(View.GONE);
                    artisanNoticeLayout.setVisibility(View.VISIBLE);
                }
                // The money row and its edit link appear only for worker type 1 with an amount
                // that MoneyUtil accepts. The edit box is filled with the current amount.
                if (workerDetail.getWorkerType() == 1 && MoneyUtil.isValidMoney(this.workerDetail.getSurplusMoney())) {
                    changeGetMoneyLayout.setVisibility(View.VISIBLE);
                    modifyMoneyText.setVisibility(View.VISIBLE);
                    amountEditText.setText(MoneyUtil.formatMoney(this.workerDetail.getSurplusMoney()));
                }
                break;
            case 2:
                // The bottom button and the reject details appear only when a reject reason
                // exists. In that case the left button is hidden and the right button offers to
                // fill in again.
                if (!TextUtils.isEmpty(workerDetail.getReject())) {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.GONE);
                    rightButton.setText("\u91cd\u65b0\u586b\u5199");
                    agreeLayout.setVisibility(View.VISIBLE);
                    rejectReasonText.setVisibility(View.VISIBLE);
                    changeQuestionText.setVisibility(View.VISIBLE);
                    rejectReasonText.setText("\u9a73\u56de\u539f\u56e0\uff1a");
                    changeQuestionText.setText(workerDetail.getReject());
                    changeStatusImage.setImageResource(R.mipmap.icon_yibohui);
                }
                if (workerDetail.getWorkerType() == 2) {
                    changeGoodsLayout.setVisibility(View.VISIBLE);
                    changeUserLayout.setVisibility(View.VISIBLE);
                } else {
                    if (MoneyUtil.isValidMoney(this.workerDetail.getSurplusMoney()) && this.workerDetail.getWorkerType() == 1) {
                        changeGetMoneyLayout.setVisibility(View.VISIBLE);
                    }
                    artisanNoticeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Without a delivery form only the result banner is shown. With one, the agreed
                // layout is shown, and platform remarks, if present, replace the status image.
                if (isDeliverAcceptForm == 0) {
                    orderStatueLayout.setVisibility(View.VISIBLE);
                    orderStatueText.setText("\u6362\u4eba\u6210\u529f");
                    orderRemarkText.setVisibility(View.VISIBLE);
                } else {
                    agreeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(this.workerDetail.getPlatformRemarks())) {
                        rejectReasonText.setVisibility(View.VISIBLE);
                        changeQuestionText.setVisibility(View.VISIBLE);
                        rejectReasonText.setText("\u5e73\u53f0\u5907\u6ce8\uff1a");
                        changeQuestionText.setText(workerDetail.getPlatformRemarks());
                        changeStatusImage.setVisibility(View.GONE);
                    } else {
                        changeStatusImage.setImageResource(R.mipmap.icon_yitongyi);
                    }
                    if (workerDetail.getWorkerType() == 2) {
                        changeGoodsLayout.setVisibility(View.VISIBLE);
                        changeUserLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (MoneyUtil.isValidMoney(this.workerDetail.getSurplusMoney()) && this.workerDetail.getWorkerType() == 1) {
                            changeGetMoneyLayout.setVisibility(View.VISIBLE);
                        }
                        artisanNoticeLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4:
                // The banner is shown with its remark set to INVISIBLE rather than GONE, so the
                // remark keeps its space.
                orderStatueLayout.setVisibility(View.VISIBLE);
                orderStatueText.setText("\u64a4\u9500\u6210\u529f");
                orderRemarkText.setVisibility(View.INVISIBLE);
                break;
        }
        // The goods list is shown for any status whenever goods exist. Without goods, the goods
        // layout is hidden even if a status branch above showed it.
        if (!CollectionUtils.isEmpty(workerDetail.getOrderGoods())) {
            goodsAdapter.setGoods(this.workerDetail.getOrderGoods());
            long totalPrice = 0;
            for (OrderGoodsBean orderGoodsBean : this.workerDetail.getOrderGoods()) {
                if (orderGoodsBean == null) {
                    continue;
                }
                if (orderGoodsBean.getSendCount() == null || TextUtils.isEmpty(orderGoodsBean.getPrice())) {
                    continue;
                }
                totalPrice += new PriceCalculator(orderGoodsBean.getSendCount())
                        .multiply(orderGoodsBean.getPrice()).toLong();
            }
            // Each line adds sendCount multiplied by price through PriceCalculator, and lines with
            // no count or an empty price add nothing. With lines of count 2 and count null, for
            // example, only the first line's product is added. The total shows only when it is
            // positive and the status is not 1.
            if (totalPrice > 0 && status != 1) {
                totalPriceLayout.setVisibility(View.VISIBLE);
                totalPriceText.setText(PriceSpans.formatPrice(totalPrice));
            }
            goodsRecycler.setVisibility(View.VISIBLE);
        } else {
            changeGoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @desc 展示图片
     */
    private void showImages(List<String> images) {
        // A new adapter is built on every call from the given list. renderDetail calls this only
        // when the list is not empty.
        imageRecycler.setAdapter(new CommonRecyclerAdapter<String>(images, imageRecycler, imageRecycler, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_accept_record_img_layout;
            }

            @Override
            protected void bindItem(CommonRecyclerAdapter.CommonViewHolder commonViewHolder, String bean, int position) {
                RKAnimationImageView imageView = (RKAnimationImageView) commonViewHolder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imageView, bean, R.mipmap.default_image);
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void onItemClick(int i) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 剩余时间倒计时
     */
    private class SurplusCountDownTimer extends CountDownTimer {

        /**
         * Ticks once per second.
         */
        private final static int TICK_INTERVAL = 1000;

        private final TextView timeText;

        SurplusCountDownTimer(long totalTime, TextView timeText) {
            // totalTime is the record's remaining time, in the milliseconds CountDownTimer
            // expects. renderDetail creates the timer only when that value is positive.
            super(totalTime, TICK_INTERVAL);
            this.timeText = timeText;
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the record is reloaded without the loading page, unless the
            // activity is already destroyed.
            if (!isDestroyed()) {
                loadDetail(2);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (timeText != null) {
                    // Each tick shows the remaining time through DateFormatter. A tick with no
                    // time left stops the timer and reloads the record, just as onFinish does.
                    if (millisUntilFinished > 0) {
                        timeText.setText("\u8fd8\u5269" + DateFormatter.formatDurationChineseFull(millisUntilFinished));
                    } else {
                        this.cancel();
                        loadDetail(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
