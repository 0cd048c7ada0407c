/*
 * Drives payment of one order number by balance, Alipay or WeChat Pay. Each path shows a loading
 * dialog, calls PayApi, hides the dialog in both callbacks, and ends in onPaySuccess or
 * onPayFailed, empty hooks that subclasses override. The third-party paths first fetch pay
 * parameters from the server, pass them to PayHelper, and after a reported SDK success confirm the
 * payment with the server through queryPayResult. The WeChat outcome is handled separately, when
 * the host passes a message to handleWeChatResult.
 */
package com.app.djartisan.logic.order.pay;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.AliPayInfoBean;
import com.soltatro.framework.network.bean.pay.ThirdPayInfoBean;
import com.soltatro.framework.network.bean.pay.WeChatPayInfoBean;
import com.soltatro.library.pay.PayHelper;
import com.bravoza.frame.library.view.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.startup.ConfigHelper;
import app.ui.dialog.LoadingDialog;
import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;

public class PayPresenter {

    private final Activity activity;
    /**
     * Order number used by every request; when it is empty, each pay method returns at once
     * without any request or hook call.
     */
    private final String orderNo;

    public PayPresenter(Activity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    public void payOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // The dialog text differs by step (pay, acquire, verify), but every callback hides the
        // dialog before reporting.
        LoadingDialog.showLoadingById(activity, R.string.pay);
        // Balance payment has no SDK step, so server success is reported as payment success
        // directly.
        PayApi.doBalancePay(orderNo,
                new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> data) {
                        LoadingDialog.hideLoading();
                        onPaySuccess();
                    }

                    @Override
                    public void onFailure(String failureType, String message, Object cause) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, message);
                        onPayFailed();
                    }
                });
    }

    public void payAliPay() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        LoadingDialog.showLoadingById(activity, R.string.acquire);
        PayApi.getAliPayInfo(orderNo,
                new ResponseCallback<ThirdPayInfoBean<AliPayInfoBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ThirdPayInfoBean<AliPayInfoBean>> data) {
                        LoadingDialog.hideLoading();
                        ThirdPayInfoBean thirdPayInfo = data.getData();
                        // Missing pay parameters count as failure, with a toast, and the SDK is
                        // never started.
                        if (thirdPayInfo == null || thirdPayInfo.getPayInfo() == null) {
                            ToastUtil.show(activity, "未获取到初始化数据");
                            onPayFailed();
                            return;
                        }
                        PayHelper.payWithAliPay(activity, (message, s) -> {
                            // Only result code 9000 leads on to server confirmation; any other
                            // code shows message.obj as text and fails.
                            if (message.what == 9000) {
                                queryPayResult();
                            } else {
                                ToastUtil.show(activity, (String) message.obj);
                                onPayFailed();
                            }
                        }, (AliPayInfoBean) thirdPayInfo.getPayInfo());
                    }

                    @Override
                    public void onFailure(String failureType, String message, Object cause) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, message);
                        onPayFailed();
                    }
                });
    }

    public void payWeChat() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        LoadingDialog.showLoadingById(activity, R.string.acquire);
        PayApi.getWeChatPayInfo(orderNo,
                new ResponseCallback<ThirdPayInfoBean<WeChatPayInfoBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ThirdPayInfoBean<WeChatPayInfoBean>> data) {
                        LoadingDialog.hideLoading();
                        ThirdPayInfoBean thirdPayInfo = data.getData();
                        if (thirdPayInfo == null || thirdPayInfo.getPayInfo() == null) {
                            ToastUtil.show(activity, "未获取到初始化数据");
                            onPayFailed();
                            return;
                        }
                        // No result callback is given here; the outcome is handled when a message
                        // reaches handleWeChatResult.
                        PayHelper.payWithWeChat(activity, (WeChatPayInfoBean) thirdPayInfo.getPayInfo(),
                                ConfigHelper.getPlatformKeys().getWechatId());
                    }

                    @Override
                    public void onFailure(String failureType, String message, Object cause) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, message);
                        onPayFailed();
                    }
                });
    }

    /**
     * Messages with any other what value are ignored; for 660033, obj must be a BaseResp, and
     * errCode 0 leads to server confirmation while any other code shows errStr and fails.
     */
    public void handleWeChatResult(Message message) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        if (message.what == 660033) {
            BaseResp resp = (BaseResp) message.obj;
            if (resp.errCode == 0) {
                queryPayResult();
            } else {
                ToastUtil.show(activity, resp.errStr);
                onPayFailed();
            }
        }
    }

    /**
     * Server-side check run after an SDK reports success; only the server's success reaches
     * onPaySuccess.
     */
    private void queryPayResult() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.verify);
        PayApi.confirmPay(orderNo,
                new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> data) {
                        LoadingDialog.hideLoading();
                        onPaySuccess();
                    }

                    @Override
                    public void onFailure(String failureType, String message, Object cause) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, message);
                        onPayFailed();
                    }
                });
    }

    /**
     * Hook for subclasses; called on server failure, missing pay parameters or an SDK error, each
     * time after the dialog was hidden.
     */
    protected void onPayFailed() {

    }

    /**
     * Hook for subclasses, called after balance payment or server confirmation succeeds.
     */
    public void onPaySuccess() {

    }
}
