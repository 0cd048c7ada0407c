package com.soltatro.library.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PhoneBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.RefundDetailInfoBean;
import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.framework.network.bean.eshop.StateProgressBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.evaluate.adapter.RefundGoodsAdapter;
import com.soltatro.library.evaluate.adapter.RefundNoticeAdapter;
import com.soltatro.library.evaluate.adapter.StateProgressAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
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
import app.billing.match.EshopApi;
import app.refund.RefundApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PhoneUtil;
import app.util.PriceSpans;
import app.ui.button.ButtonFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ReturnRefundDetailsActivity extends BaseSliderActivity {

    private String refundId;

    private TextView stateTv, surplusTimeTv;

    private TextView refundTotalMoneyTv, explainTitleTv, explainContentTv;

    private AutoLinearLayout expandLayout, loadingLayout, loadFailedLayout;
    private RKAnimationLinearLayout refundMoneyLayout, reasonLayout, remarkLayout, consultLayout, refundInfoLayout;
    private ImageView expandArrow;
    private boolean expanded = false;

    private TextView refundTipTv;
    private RKAnimationLinearLayout refundTipLayout, platformHandleResultLayout;
    private AutoLinearLayout artisanButtonLayout;
    private RKAnimationButton redImageButton;
    private RKAnimationButton leftButton, rightButton;

    private RefundDetailInfoBean refundInfo;

    private TextView toWhereTv, money1Tv, money2Tv;
    private TextView platformHandleResultTv;

    private EmptyStateLayout loadStateHelper;

    private AutoRelativeLayout okLayout;

    private SmartRefreshLayout refreshLayout;
    private GifImageView gifImageView;
    private AutoRecyclerView refundOrderDetailRv02, progressRv, refundOrderDetailRv;
    private AutoLinearLayout addLayout, moneyDestinationLayout;
    private View line;

    private TextView reasonTitleTv, reasonContentTv;
    private CommonRecyclerView reasonCrv;

    private StateProgressAdapter progressAdapter;

    private RefundNoticeAdapter refundInfoAdapter;
    private RefundNoticeAdapter refundDetailAdapter;

    private RefundGoodsAdapter refundGoodsAdapter;

    private AutoRecyclerView refundGoodsRv;


    private int fromType;

    private long surplusTimeMs;

    /**
     * Message 4387 from the registry triggers a silent reload (type 2) without the full-page
     * loading state.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (message.what == 4387) {
            loadRefundDetail(2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnrefunddetails);
        CallbackRegistry.getInstance().addListener(messageListener);
        refundId = getIntent().getStringExtra("refundId");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must pair with the addListener in onCreate; otherwise the registry keeps this activity
        // and keeps triggering reloads after it is closed.
        CallbackRegistry.getInstance().removeListener(messageListener);
        // Drops queued countdown ticks so the handler does not touch views or start a reload after
        // the activity is gone.
        surplusTimeHandler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageButton);
    }

    AutoLinearLayout mobileLayout = null;

    private void initView() {

        //------------begin 判定结果----------------------
        platformHandleResultLayout = findViewById(R.id.platform_handle_result_layout);
        platformHandleResultTv = findViewById(R.id.platform_handle_result);

        LinearLayout bottomLayout = findViewById(R.id.bottom_layout);
        refundTipTv = findViewById(R.id.refund_tip);
        refundTipLayout = findViewById(R.id.refund_tip_layout);
        leftButton = findViewById(R.id.but_left);
        rightButton = findViewById(R.id.but_right);
        artisanButtonLayout = findViewById(R.id.artisan_button_layout);
        ImageView backImage = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        ImageView menuImage = findViewById(R.id.menu01);
        LinearLayout msgLayout = findViewById(R.id.msgLayout);
        mobileLayout = findViewById(R.id.mobileLayout);
        moneyDestinationLayout = findViewById(R.id.money_destination_layout);
        line = findViewById(R.id.line);
        addLayout = findViewById(R.id.add_layout);
        okLayout = findViewById(R.id.ok_layout);
        reasonTitleTv = findViewById(R.id.reason_title);
        reasonContentTv = findViewById(R.id.reason_content);
        reasonCrv = findViewById(R.id.reason_crv);
        toWhereTv = findViewById(R.id.to_where_tv);
        money1Tv = findViewById(R.id.money1);
        money2Tv = findViewById(R.id.money2);
        explainTitleTv = findViewById(R.id.explain_title);
        explainContentTv = findViewById(R.id.explain_content);
        stateTv = findViewById(R.id.state_tv);
        surplusTimeTv = findViewById(R.id.surplus_time_tv);
        redImageButton = findViewById(R.id.red_image);

        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        gifImageView = findViewById(R.id.gifImageView);
        refreshLayout = findViewById(R.id.refreshLayout);
        progressRv = findViewById(R.id.progress_arv);
        refundGoodsRv = findViewById(R.id.autoRecyclerView);
        refundOrderDetailRv = findViewById(R.id.refund_order_detail_crv);
        refundOrderDetailRv02 = findViewById(R.id.refund_order_detail_crv_02);
        expandLayout = findViewById(R.id.expand_layout);
        expandArrow = findViewById(R.id.expand_arrow);
        refundTotalMoneyTv = findViewById(R.id.refund_total_money);
        refundInfoLayout = findViewById(R.id.refund_info_layout);
        refundMoneyLayout = findViewById(R.id.refund_money_layout);
        reasonLayout = findViewById(R.id.reason_layout);
        remarkLayout = findViewById(R.id.remark_layout);
        consultLayout = findViewById(R.id.consult_layout);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("退款详情");
        titleText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);

        // With fromType 2 the bottom bar is hidden for the whole session, since this is decided
        // once at start.
        if (fromType == 2) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        backImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        consultLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            if (refundInfo == null) {
                return;
            }
            ConsultHistoryActivity.start(activity, refundInfo.getId(), fromType);
        });

        msgLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }

            if (refundInfo != null && !TextUtils.isEmpty(refundInfo.getImAccount())) {
                BuddyMessageSender.startChat(activity, refundInfo.getImAccount());

            }
        });
        mobileLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            if (refundInfo != null) {
                // Telephone is listed before mobile; an empty number is skipped, and nothing opens
                // when both are empty.
                if (refundInfo.getOrderDetailPhoneDto() != null) {
                    PhoneBean phoneBean = refundInfo.getOrderDetailPhoneDto();
                    List<Message> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(phoneBean.getTelephone())) {
                        list.add(MessageFactory.createMessage(1, phoneBean.getTelephone()));
                    }
                    if (!TextUtils.isEmpty(phoneBean.getMobile())) {
                        list.add(MessageFactory.createMessage(1, phoneBean.getMobile()));
                    }

                    if (!CollectionUtils.isEmpty(list)) {
                        //弹框选择拨打电话
                        showContactDialog(list);
                    }
                }
            }
        });

        initAdapters();

    }

    /**
     * 拨打电话弹窗
     */

    private void showContactDialog(List<Message> list) {
        // A single number is dialled directly; two numbers open a picker.
        if (list.size() == 1) {
            PhoneUtil.callPhone(activity, (String) list.get(0).obj);
            return;
        }

        new SelectButtonDialog<Message>(activity, "", list, Color.parseColor("#007AFF"),
                Color.parseColor("#007AFF"), "取消") {
            @Override
            protected String getItemText(Message item) {
                return (String) item.obj;
            }

            @Override
            protected void onItemSelected(Message item, int position) {
                PhoneUtil.callPhone(ReturnRefundDetailsActivity.this.activity, (String) item.obj);
            }
        }.show();
    }

    private void addButtons() {
        // Called only after refreshDetailView checked the button list is not empty.
        for (final ButtonBean buttonBean : refundInfo.getButtonList()) {
            RKAnimationButton button = ButtonFactory.createDefaultButton(activity, buttonBean.getButtonName());
            button.getRKViewAnimationBase().setStrokeWidth(1);
            // Codes 2006, 2009 and 2100 get the grey style; all other codes get the accent colour.
            if ("2006".equals(buttonBean.getButtonCode()) || "2009".equals(buttonBean.getButtonCode())
                    || "2100".equals(buttonBean.getButtonCode())) {
                button.setTextColor(Color.parseColor("#666666"));
                button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#E0E0E0"));
            } else {
                button.setTextColor(Color.parseColor("#E96944"));
                button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#E96944"));
            }

            button.setOnClickListener(v -> {
                if (!ClickUtil.isValidClick()) {
                    return;
                }
                handleButtonCode(buttonBean.getButtonCode());
            });

            addLayout.addView(button);
        }
    }

    private void showCredentials(List<FileBean> filePictures) {
        reasonCrv.setVisibility(View.VISIBLE);
        // The images are shown with two columns; a later call replaces the adapter and its images.
        reasonCrv.setAdapter(new CommonRecyclerAdapter<FileBean>(filePictures, reasonCrv, reasonCrv, 2, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_confirm_refund_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView parent, ViewGroup viewGroup) {
            }

            @Override
            protected void bindItem(CommonViewHolder holder, FileBean item, final int position) {
                RKAnimationImageView toolImg = (RKAnimationImageView) holder.findView(R.id.goods_img);
                View split = holder.findView(R.id.split);
                // The divider after the last image is hidden; all others show it.
                if (position == items.size() - 1) {
                    split.setVisibility(View.GONE);
                } else {
                    split.setVisibility(View.VISIBLE);
                }
                ImageLoadUtils.loadImage(toolImg, item);
                toolImg.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }

                    // The viewer receives every image URL in order, opened at the tapped position.
                    List<String> templates = new ArrayList<>();
                    for (FileBean filePictureBean : items) {
                        templates.add(filePictureBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, templates, toolImg, position);

                });
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * Listeners are set again on every reload where the artisan buttons show; setting a listener
     * replaces the old one, so clicks are not doubled.
     */
    private void setButtonListeners() {
        leftButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Left button leads to refusing and right button to agreeing; both first check whether
            // the owner has already cancelled.
            queryRefundAction(1);
        });
        rightButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            queryRefundAction(2);
        });
    }


    @SuppressLint("SetTextI18n")
    private void refreshDetailView() {
        refundMoneyLayout.setVisibility(View.GONE);
        reasonLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
        consultLayout.setVisibility(View.GONE);
        reasonCrv.setVisibility(View.GONE);

        if (refundInfo == null) {
            return;
        }
        fillDetailData();
        if (refundInfo.getIsTimeoutAgree() == 1 && MoneyUtil.isValid(refundInfo.getAgreeResidueMs())) {
            // The countdown starts from the server's remaining milliseconds on every load; for
            // example 90000 ms shows 90 seconds and reaches zero after about 90 ticks.
            surplusTimeMs = refundInfo.getAgreeResidueMs();
            // Clears a queued tick before starting, so a reload during a running countdown does
            // not start a second chain that would subtract two seconds per second.
            surplusTimeHandler.removeMessages(1);
            surplusTimeHandler.sendEmptyMessage(1);

        } else {
            // Without a timeout countdown, any running countdown is stopped so it cannot overwrite
            // the state-change date shown below.
            surplusTimeHandler.removeMessages(1);
            surplusTimeTv.setText(refundInfo.getStateModifyDate());
        }
        stateTv.setText(refundInfo.getStateName());
        if (refundInfo.getIsShowNegotiation() == 1) {
            consultLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(refundInfo.getStateExplain())) {
            remarkLayout.setVisibility(View.VISIBLE);
            explainTitleTv.setVisibility(View.VISIBLE);
            explainTitleTv.setText(refundInfo.getStateExplain());
        } else {
            explainTitleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(refundInfo.getSupplementExplain())) {
            remarkLayout.setVisibility(View.VISIBLE);
            explainContentTv.setVisibility(View.VISIBLE);
            explainContentTv.setText(refundInfo.getSupplementExplain());
        } else {
            explainContentTv.setVisibility(View.GONE);
        }


        if (refundInfo.getIsSuccessful() == 1) {
            refundMoneyLayout.setVisibility(View.VISIBLE);
            moneyDestinationLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Only the ORIGINAL and BALANCE channels have a label; any other channel hides the
            // destination row and its divider.
            if (Objects.equals("ORIGINAL", refundInfo.getRefundChannel())) {
                toWhereTv.setText("原路返回");
            } else if (Objects.equals("BALANCE", refundInfo.getRefundChannel())) {
                toWhereTv.setText("退至余额");
            } else {
                moneyDestinationLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            // Both amount fields show the same actual total; they are left unchanged when the
            // amount is not valid.
            if (MoneyUtil.isValid(refundInfo.getRefundActualTotalMoney())) {
                money1Tv.setText("¥" + MoneyUtil.formatMoney(refundInfo.getRefundActualTotalMoney()));
                money2Tv.setText("¥" + MoneyUtil.formatMoney(refundInfo.getRefundActualTotalMoney()));
            }
        } else {
            refundMoneyLayout.setVisibility(View.GONE);
        }
        // The credential and remark blocks below share one title and one image list; when several
        // apply, the last matching block sets the title and images.
        if (!CollectionUtils.isEmpty(refundInfo.getRefuseCredentials())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("拒绝理由：");


            showCredentials(refundInfo.getRefuseCredentials());
        }

        if (!CollectionUtils.isEmpty(refundInfo.getModifyCredentials())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("商家修改退货数量凭证：");
            showCredentials(refundInfo.getModifyCredentials());
        }


        if (!CollectionUtils.isEmpty(refundInfo.getHandleCredentials())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("备注：");
            showCredentials(refundInfo.getHandleCredentials());
        }
        // Text blocks run after the image blocks, so a handle resolution or store remark overrides
        // the title set by the credential lists.
        if (!TextUtils.isEmpty(refundInfo.getHandleResolution())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("拒绝理由：");
            reasonContentTv.setText(refundInfo.getHandleResolution());
        }

        if (!TextUtils.isEmpty(refundInfo.getStoreRemark())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("备注：");
            reasonContentTv.setText(refundInfo.getStoreRemark());
        }

        // Old buttons are removed before adding new ones; without this every reload would append a
        // duplicate set.
        if (!CollectionUtils.isEmpty(refundInfo.getButtonList())) {
            addLayout.setVisibility(View.VISIBLE);
            addLayout.removeAllViews();
            addButtons();
        } else {
            addLayout.setVisibility(View.GONE);
        }

        if (refundInfo.getIsShowArtisanButton() == 1) {
            PageRouter.getInstance().play(activity, Uri.parse(BaseApplication.getInstance().getRequestParams().get("V009")));
            artisanButtonLayout.setVisibility(View.VISIBLE);
            setButtonListeners();
        } else {
            artisanButtonLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(refundInfo.getVolatilityTip())) {
            refundTipLayout.setVisibility(View.GONE);
        } else {
            refundTipLayout.setVisibility(View.VISIBLE);
            refundTipTv.setText(refundInfo.getVolatilityTip());
        }

        //判定结果
        if (refundInfo.getComplainState() == 3 && !TextUtils.isEmpty(refundInfo.getArbitrationRemark())) {
            platformHandleResultLayout.setVisibility(View.VISIBLE);
            platformHandleResultTv.setText(refundInfo.getArbitrationRemark());
        } else {
            platformHandleResultLayout.setVisibility(View.GONE);
        }

        //--------begin-拨打电话----------
        if (refundInfo != null) {
            if (refundInfo.getOrderDetailPhoneDto() != null) {
                PhoneBean phoneBean = refundInfo.getOrderDetailPhoneDto();
                if (TextUtils.isEmpty(phoneBean.getMobile()) && TextUtils.isEmpty(phoneBean.getTelephone())) {
                    mobileLayout.setVisibility(View.GONE);
                }
            } else {
                mobileLayout.setVisibility(View.GONE);
            }
        } else {
            mobileLayout.setVisibility(View.GONE);
        }
        //--------end-拨打电话----------


    }

    /**
     * The handler is bound to the main looper of the creating thread, so countdown text updates
     * run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler surplusTimeHandler = new Handler() {
        @Override
        @SuppressLint({"CheckResult", "SetTextI18n"})
        public void handleMessage(Message msg) {
            // When the remaining time is used up the countdown stops and the detail is reloaded,
            // which also replaces the countdown text with fresh server data.
            if (surplusTimeMs <= 0) {
                loadRefundDetail(2);
                return;
            }
            String showStr = DateFormatter.remainingTime(surplusTimeMs);
            if (fromType == 2) {
                showStr = showStr + "，" + "若超时未处理系统将默认同意业主退款申请";
            }
            surplusTimeTv.setText(showStr);
            // Counts down one second per tick; once the value reaches zero or below, the next tick
            // reloads the detail instead of rescheduling.
            surplusTimeMs = surplusTimeMs - 1000;
            // Any pending tick is cleared before queuing the next, so only one countdown chain
            // runs even when refreshDetailView restarts it.
            surplusTimeHandler.removeMessages(1);
            surplusTimeHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };


    private void loadRefundDetail(final int loadType) {
        // Type 1 is the first load or a retry from the error page; type 2 is a background refresh
        // that leaves the state layout alone until the response arrives.
        if (loadType == 1) {
            loadStateHelper.showLoading();
        }
        ResponseCallback callback = new ResponseCallback<RefundDetailInfoBean>() {

            @Override
            public void onSuccess(ResultBean<RefundDetailInfoBean> result) {
                RefundDetailInfoBean data = result.getData();
                // A successful response with no body is routed to the error branch, so the page
                // shows an error instead of keeping stale or empty content.
                if (data == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadStateHelper.showContent();
                // The pull-to-refresh indicator is finished on both success and failure, so it
                // never stays spinning.
                refreshLayout.finishRefresh();
                refundInfo = data;
                refreshDetailView();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                loadStateHelper.showErrorMessage(code, msg);
            }

        };

        // Only fromType 1 and 2 fetch data; any other value (including the default 0) never issues
        // a request, and the page keeps its initial state.
        if (fromType == 1) {
            EshopApi.getRefundPageInfo(refundId, callback);
        } else if (fromType == 2) {
            RefundApi.getRefundPageInfo(refundId, callback);
        }


    }


    /**
     * On success the detail reloads in place instead of closing the page.
     */
    private void confirmPartialRefund() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        EshopApi.agreePartRefund(refundId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "操作成功");
                loadRefundDetail(2);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * fromType selects which API loads the detail and changes the visible buttons; refundId is
     * required for every request.
     */
    public static void start(Activity activity, String refundId, int fromType) {
        Intent intent = new Intent(activity, ReturnRefundDetailsActivity.class);
        intent.putExtra("refundId", refundId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    private void initAdapters() {
        refundGoodsAdapter = new RefundGoodsAdapter(activity);
        progressAdapter = new StateProgressAdapter(activity);
        refundInfoAdapter = new RefundNoticeAdapter(activity);
        refundDetailAdapter = new RefundNoticeAdapter(activity);
        refundGoodsRv.setLayoutManager(new LinearLayoutManager(activity));
        // Item animation is switched off on each list so refreshed data does not flash.
        Objects.requireNonNull(refundGoodsRv.getItemAnimator()).setChangeDuration(0);
        refundGoodsRv.setAdapter(refundGoodsAdapter);

        Objects.requireNonNull(progressRv.getItemAnimator()).setChangeDuration(0);
        progressRv.setAdapter(progressAdapter);

        refundOrderDetailRv.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(refundOrderDetailRv.getItemAnimator()).setChangeDuration(0);
        refundOrderDetailRv.setAdapter(refundInfoAdapter);

        refundOrderDetailRv02.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(refundOrderDetailRv02.getItemAnimator()).setChangeDuration(0);
        refundOrderDetailRv02.setAdapter(refundDetailAdapter);

        //---------begin 刷新控件-------------------------
        gifImageView.setImageResource(R.mipmap.loading1);
        // Before the state helper exists; the first load below must come after it, because
        // loadRefundDetail uses it at once.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull-to-refresh reloads in the background without the full-page loading state.
                loadRefundDetail(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                gifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
            }
        });
        //---------end 刷新控件-------------------------

        //---------begin 加载异常处理类-------------------------------
        loadStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                // A retry from the error page runs a type 1 load.
                loadRefundDetail(1);
            }
        };
        //---------end 加载异常处理类-------------------------------

        loadRefundDetail(1);
    }


    private void fillDetailData() {
        if (!CollectionUtils.isEmpty(refundInfo.getRefundGoodsList())) {
            refundGoodsAdapter.setGoods(refundInfo.getRefundGoodsList());
            refundInfoLayout.setVisibility(View.VISIBLE);
        } else {
            refundInfoLayout.setVisibility(View.GONE);
        }

        // Each row is label, value and two flags, in the order the adapter expects; the first list
        // fills the order info and the second the expandable amount details.
        List<Object[]> list = new ArrayList<>();

        List<Object[]> list2 = new ArrayList<>();
        if (!TextUtils.isEmpty(refundInfo.getOrderNumber())) {
            list.add(new Object[]{"订单编号", refundInfo.getOrderNumber(), false, true});
        }

        if (!TextUtils.isEmpty(refundInfo.getNumber())) {
            list.add(new Object[]{"退款编号", refundInfo.getNumber(), false, true});
        }

        if (!TextUtils.isEmpty(refundInfo.getApplyDate())) {
            list.add(new Object[]{"申请时间", refundInfo.getApplyDate(), false, false});

        }

        if (!TextUtils.isEmpty(refundInfo.getRefundReason())) {
            list.add(new Object[]{"退款原因", refundInfo.getRefundReason(), false, false});

        }
        if (MoneyUtil.isValid(refundInfo.getRefundActualGoodsTotalMoney())) {
            list2.add(new Object[]{"商品金额", "¥" + MoneyUtil.formatMoney(refundInfo.getRefundActualGoodsTotalMoney()), false, false});
        }
        // Null or zero fees are left out; the sign is written before the currency, e.g. -12.5
        // shows as "-¥" followed by the formatted 12.5.
        if (refundInfo.getRefundActualFreightMoney() != null && refundInfo.getRefundActualFreightMoney() != 0) {
            if (refundInfo.getRefundActualFreightMoney() < 0) {
                list2.add(new Object[]{"发货运费", "-¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getRefundActualFreightMoney())), false, false});

            } else {
                list2.add(new Object[]{"发货运费", "¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getRefundActualFreightMoney())), false, false});

            }
        }

        if (refundInfo.getRefundActualPorterageMoney() != null && refundInfo.getRefundActualPorterageMoney() != 0) {
            if (refundInfo.getRefundActualPorterageMoney() < 0) {
                list2.add(new Object[]{"搬运费", "-¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getRefundActualPorterageMoney())), true, false});
            } else {
                list2.add(new Object[]{"搬运费", "¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getRefundActualPorterageMoney())), true, false});

            }
        }
        if (refundInfo.getActualFloatingMoney() != null && refundInfo.getActualFloatingMoney() != 0) {
            if (refundInfo.getActualFloatingMoney() < 0) {
                list2.add(new Object[]{"最低购买金额的补齐费用", "-¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getActualFloatingMoney())), true, false});

            } else {
                list2.add(new Object[]{"最低购买金额的补齐费用", "¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getActualFloatingMoney())), true, false});

            }
        }
        if (refundInfo.getActualPaidServiceMoney() != null && refundInfo.getActualPaidServiceMoney() != 0) {
            if (refundInfo.getActualPaidServiceMoney() < 0) {
                list2.add(new Object[]{"保障服务", "-¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getActualPaidServiceMoney())), false, false});
            } else {
                list2.add(new Object[]{"保障服务", "¥" + MoneyUtil.formatMoney(Math.abs(refundInfo.getActualPaidServiceMoney())), false, false});
            }
        }
        if (MoneyUtil.isValid(refundInfo.getRefundActualTotalMoney())) {
            refundTotalMoneyTv.setText(PriceSpans.formatPrice(refundInfo.getRefundActualTotalMoney()));
        }
        refundInfoAdapter.setRows(list);


        refundDetailAdapter.setRefundGoods(refundInfo.getRefundGoodsList(), 2);
        refundDetailAdapter.setRows(list2);
        refundDetailAdapter.setExtraText(refundInfo.getFloatingRemark());

        // The amount details start collapsed on each load, but the expanded flag is not reset, so
        // the next tap may keep them hidden.
        refundOrderDetailRv02.setVisibility(View.GONE);


        expandLayout.setOnClickListener(v -> {
            if (expanded) {
                expanded = false;
                refundOrderDetailRv02.setVisibility(View.GONE);
                expandArrow.setImageResource(R.mipmap.icon_down4);
            } else {
                expanded = true;
                refundOrderDetailRv02.setVisibility(View.VISIBLE);
                expandArrow.setImageResource(R.mipmap.icon_up2);
            }
        });


        List<StateProgressBean> progressList = refundInfo.getStateProgressList();
        if (!CollectionUtils.isEmpty(progressList)) {
            progressRv.setVisibility(View.VISIBLE);
            // The grid uses one column per progress step, so all steps fit in one row.
            progressRv.setLayoutManager(new GridLayoutManager(activity, progressList.size()));
            for (int i = 0; i < progressList.size(); i++) {
                // Steps before the current step count are marked done (1) and the rest open (0);
                // for example, step count 2 with 4 steps marks the first two.
                if (i < refundInfo.getStateProgressStep()) {
                    progressList.get(i).setState(1);
                } else {
                    progressList.get(i).setState(0);
                }
            }
            progressAdapter.setProgressList(progressList);
        } else {
            progressRv.setVisibility(View.GONE);
        }
    }


    private void agreeRefund() {
        RefundApi.workerAgreeRefund(refundId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // The page is closed first and message 30583 is posted so listening pages can
                // refresh.
                finish();
                EventBus.getDefault().post(MessageFactory.createEmptyMessage(30583));

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // Error code 10502008 reloads the detail; other errors only show the message.
                if ("10502008".equals(code))
                    loadRefundDetail(2);
            }
        });
    }


    /**
     * The refund is withdrawn only after the user confirms in the dialog.
     */
    private void showCancelDialog(final String refundNo) {
        new TwoButtonDialog(activity)
                .setTitle("您将撤销本次申请，如果问题未解决，您还可以再次发起，确定继续吗？")
                .setConfirmText(getString(R.string.confirm01))
                .setConfirmListener(v -> {

                    LoadingDialog.showLoadingById(activity, R.string.submit);
                    EshopApi.undoRefund(refundNo, new ResponseCallback<Object>() {
                        @Override
                        public void onSuccess(ResultBean<Object> result) {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "提交成功");
                            finish();
                            EventBus.getDefault().post(MessageFactory.createEmptyMessage(30583));
                        }

                        @Override
                        public void onFailure(String code, String msg, Object data) {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, msg);
                            if ("10502008".equals(code))
                                loadRefundDetail(2);
                        }
                    });
                }).show();
    }

    private void handleButtonCode(String buttonCode) {
        switch (buttonCode) {
            case "2006":
                RefundAppealActivity.start(activity, null, refundId, 1);
                break;
            case "2007":
                showCancelDialog(refundInfo.getId());
                break;
            case "2008":
                // Without detail data or goods the edit button does nothing.
                if (refundInfo == null) {
                    return;
                }
                if (CollectionUtils.isEmpty(refundInfo.getRefundGoodsList())) {
                    return;
                }

                // With one goods item the single-item page opens; the item id comes from the order
                // item for refund type 1 and from the delivery item otherwise. With several items
                // the whole-order page opens.
                if (refundInfo.getRefundGoodsList().size() == 1) {
                    RefundGoodsBean goodsBean = refundInfo.getRefundGoodsList().get(0);
                    String itemId;
                    if (refundInfo.getRefundType() == 1) {
                        itemId = goodsBean.getOrderItemId();
                    } else {
                        itemId = goodsBean.getDeliveryItemId();
                    }
                    BaseApplication.getInstance().openRefundGoods(activity, refundInfo.getId(), itemId,
                            refundInfo.getRefundType(), 1);
                } else {
                    BaseApplication.getInstance().openRefundOrder(activity, refundInfo.getId(),
                            refundInfo.getOrderId(), refundInfo.getDeliveryId(), refundInfo.getRefundType());
                }
                // This page is closed after opening the edit page, so a later detail view starts
                // from fresh data.
                finish();
                break;
            case "2009":
                // Complaint state 2 opens the appeal in mode 2, state 1 in mode 4; any other state
                // does nothing.
                if (refundInfo.getComplainState() == 2) {
                    RefundAppealActivity.start(activity, refundInfo, refundId, 2);
                } else if (refundInfo.getComplainState() == 1) {
                    RefundAppealActivity.start(activity, refundInfo, refundId, 4);
                }

                break;
            case "2100":
                new TwoButtonDialog(activity)
                        .setTitle("是否同意商家的部分退款数量")
                        .setMessage("同意后将结算退款金额")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmListener(v -> {
                            confirmPartialRefund();
                        }).show();
                break;
        }
    }

    private void queryRefundAction(final int loadType) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        RefundApi.checkRefundUndo(refundId, new ResponseCallback<ReturnValueBean>() {
            @Override
            public void onSuccess(ResultBean<ReturnValueBean> result) {
                LoadingDialog.hideLoading();
                ReturnValueBean valueBean = result.getData();
                if (valueBean == null) {
                    ToastUtil.show(activity, "获取数据为空");
                    return;
                }
                // If the request was already withdrawn, no action is taken; closing the dialog
                // posts message 30583 and leaves the page.
                if (valueBean.getIsUndo() == 1) {

                    new ConfirmDialog(activity)
                            .setTitle("业主已撤销该退款申请")
                            .setConfirmText(getString(R.string.close))
                            .setOnConfirmListener(v -> {
                                EventBus.getDefault().post(MessageFactory.createEmptyMessage(30583));
                                ReturnRefundDetailsActivity.this.onBackPressed();
                            }).show();

                } else {
                    if (loadType == 1) {
                        RefuseRefundActivity.start(activity, refundId);
                    } else {
                        // With a valid advance amount, the confirm dialog states the sum deducted
                        // from the balance and cannot be dismissed by tapping outside.
                        if (MoneyUtil.isValid(refundInfo.getWagesMoney())) {
                            new TwoButtonDialog(activity)
                                    .setTitle("是否同意业主的退款申请，若同意将从您的余额中扣除垫付金额¥" + MoneyUtil.formatMoney(refundInfo.getWagesMoney()))
                                    .setConfirmTextColor("#FF1A1A")
                                    .setCancelable(false)
                                    .setConfirmListener(v -> {
                                        agreeRefund();

                                    }).show();
                        } else {
                            new TwoButtonDialog(activity)
                                    .setTitle("是否同意业主的退人工商品数量")
                                    .setConfirmListener(v -> {
                                        agreeRefund();

                                    }).show();
                        }
                    }
                }
            }


            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // Error code 10502008 reloads the detail so the page shows the current state;
                // other codes only show the message.
                if ("10502008".equals(code))
                    loadRefundDetail(2);
            }
        });
    }

}
