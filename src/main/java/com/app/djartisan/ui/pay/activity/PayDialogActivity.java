/*
 * Shows a payment screen for one pay order. It reads the order number from the launching intent
 * and fetches payment setup data through PayApi.initPay. It then shows only the enabled payment
 * rows, the price, the balance and a per-second countdown of the time left. Two booleans hold the
 * chosen method: isSelectPay redraws the check icons from them, and the pay button sends the order
 * to the matching PayPresenter call. Both presenter outcomes open SuccessfulPaymentActivity and
 * close this screen. WeChat results arrive as EventBus Message events that are handed to the
 * presenter. The countdown is a Handler that reposts itself every second and reloads the data when
 * it reaches zero.
 */
package com.app.djartisan.ui.pay.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.logic.order.pay.PayPresenter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.PayInitInfoBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付界面
 */
@SuppressLint("NonConstantResourceId")
public class PayDialogActivity extends BaseSliderActivity {

    @BindView(R.id.action_bar)
    AutoRelativeLayout mActionBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.remain_time)
    TagTextView mRemainTime;
    @BindView(R.id.state)
    View mState;
    @BindView(R.id.payPrice)
    TextView mPayPrice;
    @BindView(R.id.my_balance_tv)
    TextView mMyBalanceTv;
    @BindView(R.id.balance_img)
    ImageView mMyBalance;
    @BindView(R.id.wxbpay_img)
    ImageView mWxbpayImg;
    @BindView(R.id.zfbpay_img)
    ImageView mZfbpayImg;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.balance_ll)
    AutoLinearLayout mBalanceLayout;
    @BindView(R.id.wxpay_ll)
    AutoLinearLayout mWechatLayout;
    @BindView(R.id.zfbpay_ll)
    AutoLinearLayout mAliLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.pay_icon)
    ImageView mPayIcon;

    /**
     * Holds this activity. It is used as the context for the presenter, the result screen and
     * color lookup.
     */
    private Activity activity;
    private PayPresenter payActionHelper;

    /**
     * Read from the "payOrderNo" extra in onCreate. It is passed to both the presenter and
     * initPay, and is null if the extra is missing.
     */
    private String payOrderNo;

    /**
     * WeChat is selected by default. The click handlers never set both flags to true, and both
     * flags false means balance payment.
     */
    private boolean wechatSelected = true;
    private boolean aliSelected = false;

    private EmptyStateLayout loadStateView;

    @SuppressLint("")
    private void initView(){
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setVisibility(View.VISIBLE);
        mTitle.setText("");
        mBack.setImageResource(R.mipmap.artisan_03);
        mMenu01.setImageResource(R.mipmap.home_icon_xiaoxi);
        mActionBar.setBackgroundColor(ContextCompat.getColor(activity,R.color.public_bg));
        // 状态栏占位高度设为状态栏高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(linearParams);
        // Both payment outcomes take the same path: open the result screen with a success flag,
        // then close this screen.
        payActionHelper = new PayPresenter(activity,payOrderNo) {
            @Override
            protected void onPayFailed() {
                SuccessfulPaymentActivity.start(activity,false);
                finish();
            }

            @Override
            public void onPaySuccess() {
                SuccessfulPaymentActivity.start(activity,true);
                finish();
            }
        };
        // Switches between the loading, load-failed and content layouts. Retry reloads the payment
        // data.
        loadStateView = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
               getActivityName();
            }
        };
        getActivityName();
        // Draws the default WeChat check before any data arrives.
        isSelectPay();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public void finish() {
        super.finish();
        RKAppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The caller started this screen with request code 4385 and receives RESULT_CANCELED when
        // the user backs out.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window settings are applied before super.onCreate.
        RKWindowUtil.windowSetting(this);
        super.onCreate(savedInstanceState);
        activity = this;
        payOrderNo = getIntent().getStringExtra("payOrderNo");
        setContentView(R.layout.activity_pay_dialog);
        // Views must be bound before initView touches them. The EventBus registration must be in
        // place before any WeChat payment starts so that its result Message is delivered.
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        RKAppManager.getAppManager().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops the countdown from updating views or reloading data after
        // the screen is destroyed.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        countdownHandler.removeMessages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg){
        payActionHelper.handleWeChatResult(msg);
    }

    @OnClick({R.id.back, R.id.but, R.id.balance_ll, R.id.wxpay_ll, R.id.zfbpay_ll})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtil says clicks are not allowed right now.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:// 返回
                onBackPressed();
                break;
            // updateAmounts makes this row non-clickable when the price exceeds the balance.
            case R.id.balance_ll:// 选择余额支付
                aliSelected = false;
                wechatSelected = false;
                isSelectPay();
                break;
            case R.id.but:// 立即支付
                // The order of checks matches isSelectPay: WeChat, then Alipay, then balance.
                if (wechatSelected){
                    payActionHelper.payWeChat();
                }else if (aliSelected){
                    payActionHelper.payAliPay();
                }else {
                    payActionHelper.payOrder();
                }
                break;
            case R.id.wxpay_ll:// 选择微信支付
                wechatSelected = true;
                aliSelected = false;
                isSelectPay();
                break;
            case R.id.zfbpay_ll:// 选择支付宝支付
                wechatSelected = false;
                aliSelected = true;
                isSelectPay();
                break;
        }
    }

    /**
     * This value is the same 1 that onDestroy removes.
     */
    private static final int COUNTDOWN = 1;

    @SuppressLint("HandlerLeak")
    private final Handler countdownHandler = new Handler() {
        @SuppressLint("CheckResult")
        @Override
        public void handleMessage(Message msg) {
            try {
                // orderGenerationTime为剩余毫秒数
                HashMap<String, Object> objMap = (HashMap<String, Object>) msg.obj;
                TagTextView mStateTime = (TagTextView) objMap.get("mStateTime");
                long orderGenerationTime = (Long) objMap.get("orderGenerationTime");
                // At zero or below, no further tick is posted. The page reloads instead, and the
                // fresh data restarts the countdown if it still has time left.
                if (orderGenerationTime <= 0) {
                    getActivityName();//刷新页面
                    return;
                }

                mStateTime.setVisibility(View.VISIBLE);
                // Example: 3,725,000 ms gives hours 1. The remainder 125,000 gives minutes 2,
                // shown as "02", and seconds 5, shown as "05".
                long hours = orderGenerationTime / (1000 * 60 * 60);
                long minutes = (orderGenerationTime % (1000 * 60 * 60)) / (1000 * 60);
                long second = (orderGenerationTime % (1000 * 60 * 60)) % (1000 * 60) / (1000);
                int textColor = Color.parseColor("");
                int textBgColor = Color.parseColor("");
                List<TagTextView.TagItem> tagList = new ArrayList<>();
                String hourStr = (hours < 10 ? "" : "") + hours + "";
                tagList.add(new TagTextView.TagItem(hourStr, textColor, textBgColor, 4));
                String minuteStr = (minutes < 10 ? "0" : "") + minutes + "";
                tagList.add(new TagTextView.TagItem(minuteStr, textColor, textBgColor, 4));
                String secondStr = (second < 10 ? "0" : "") + second;
                tagList.add(new TagTextView.TagItem(secondStr, textColor, textBgColor, 4));
                mStateTime.setItemTags("", tagList, true);

                // A reload's startCountdown posts its first tick with no delay. That tick removes
                // the old chain's pending message, so only one chain keeps running.
                removeMessages(COUNTDOWN);
                // Exactly 1000 ms is subtracted per tick, regardless of the real time that has
                // passed.
                orderGenerationTime -= 1000;
                objMap.put("orderGenerationTime", orderGenerationTime);
                Message message = new Message();
                message.what = COUNTDOWN;
                message.obj = objMap;
                sendMessageDelayed(message, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 加载数据
     */
    private void getActivityName() {
        // Runs on first load, on retry and when the countdown expires.
        loadStateView.showLoading();

        PayApi.initPay(payOrderNo,new ResponseCallback<PayInitInfoBean>() {
            @Override
            public void onSuccess(ResultBean<PayInitInfoBean> responseInfo) {
                PayInitInfoBean payInitInfoBean = responseInfo.getData();
                // A response with no data goes down the callback's error path instead of showing
                // content.
                if (payInitInfoBean == null){
                    onError("");
                    return;
                }

                loadStateView.showContent();

                //支付方式渲染
                mBalanceLayout.setVisibility(View.GONE);
                mWechatLayout.setVisibility(View.GONE);
                mAliLayout.setVisibility(View.GONE);
                if (!CollectionUtils.isEmpty(payInitInfoBean.getEnabledPayWays())){
                    for (String payWay : payInitInfoBean.getEnabledPayWays()){
                        if ("BALANCE".equals(payWay)){
                            mBalanceLayout.setVisibility(View.VISIBLE);
                        }
                        if ("ALIPAY_APP".equals(payWay)){
                            mAliLayout.setVisibility(View.VISIBLE);
                        }
                        if ("TENPAY".equals(payWay)){
                            mWechatLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                updateAmounts(payInitInfoBean.getTimeExpireDown(), payInitInfoBean.getOrderTotalAmount(), payInitInfoBean.getAccountBalance());
            }

            @Override
            public void onFailure(String code, String info, Object object) {
                loadStateView.showErrorMessage(code,info);
            }
        });
    }

    /**
     * 选择支付
     */
    private void isSelectPay(){
        // Exactly one check icon is shown, with WeChat taking precedence over Alipay and Alipay
        // over balance.
        if (wechatSelected){
            mWxbpayImg.setImageResource(R.mipmap.icon_xuan);
            mZfbpayImg.setImageResource(R.mipmap.icon_weixuan);
            mMyBalance.setImageResource(R.mipmap.icon_weixuan);
        }else if (aliSelected){
            mWxbpayImg.setImageResource(R.mipmap.icon_weixuan);
            mZfbpayImg.setImageResource(R.mipmap.icon_xuan);
            mMyBalance.setImageResource(R.mipmap.icon_weixuan);
        }else {
            mWxbpayImg.setImageResource(R.mipmap.icon_weixuan);
            mZfbpayImg.setImageResource(R.mipmap.icon_weixuan);
            mMyBalance.setImageResource(R.mipmap.icon_xuan);
        }
    }

    /**
     * 跳转支付页
     * @param payOrderNo 支付单号
     */
    public static void start(Activity context, String payOrderNo) {
        Intent intent = new Intent(context,PayDialogActivity.class);
        intent.putExtra("payOrderNo",payOrderNo);
        context.startActivityForResult(intent, 4385);
    }

    @SuppressLint("")
    private void updateAmounts(long timeExpireDown, String price, String balance) {
        mMyBalanceTv.setText("我的余额（剩余 ¥" + MoneyUtil.formatMoney(AmountParser.parse(balance)) + "");
        if (DecimalUtil.compare(price, balance) <= 0) {
            mMyBalance.setVisibility(View.VISIBLE);
            mMyBalanceTv.setTextColor(Color.parseColor(""));
            mPayIcon.setImageResource(R.mipmap.img_yue);
            mBalanceLayout.setClickable(true);
        } else {
            mMyBalance.setVisibility(View.GONE);
            mMyBalanceTv.setTextColor(Color.parseColor(""));
            mPayIcon.setImageResource(R.mipmap.img_yue2);
            mBalanceLayout.setClickable(false);
        }
        // A countdown starts only when time remains.
        if (timeExpireDown > 0) {
            startCountdown(mRemainTime, timeExpireDown);
        }
        mPayPrice.setText(PriceSpans.formatPrice(AmountParser.parse(price), true));

    }

    /**
     * @param mStateTime             剩余时间修改哪个TextView
     * @param orderGenerationTime 剩余毫秒数
     */
    private void startCountdown(TextView mStateTime, long orderGenerationTime) {
        HashMap<String, Object> objMap = new HashMap<>();
        objMap.put("mStateTime", mStateTime);
        objMap.put("orderGenerationTime", orderGenerationTime);
        Message message = new Message();
        message.what = COUNTDOWN;
        message.obj = objMap;
        countdownHandler.sendMessageDelayed(message, 0);
    }
}
