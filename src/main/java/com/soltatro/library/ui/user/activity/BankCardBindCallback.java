/*
 * Handles the result of a bank card bind request for the add-card screen. Both outcomes hide the
 * loading dialog first. On success it shows a confirmation toast and closes the screen; on failure
 * it shows the server's message and leaves the screen open.
 */
package com.soltatro.library.ui.user.activity;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;

class BankCardBindCallback extends ResponseCallback<Object> {
    final BankCardAddActivity activity;

    BankCardBindCallback(BankCardAddActivity bankCardAddActivity) {
        super();
        activity = bankCardAddActivity;
    }

    @Override
    public void onSuccess(ResultBean<Object> resultBean) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, "绑定成功");
        activity.finish();
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, msg);
    }
}
