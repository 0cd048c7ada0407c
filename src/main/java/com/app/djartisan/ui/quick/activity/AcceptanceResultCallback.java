/*
 * Handles the reply to a request made from an AcceptanceResultActivity. Both outcomes first
 * dismiss the shared loading dialog; success then calls the activity's loadData with 2, and
 * failure shows the server's message as a toast.
 */
package com.app.djartisan.ui.quick.activity;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;

class AcceptanceResultCallback extends ResponseCallback<Object> {
    final AcceptanceResultActivity activity;

    AcceptanceResultCallback(AcceptanceResultActivity acceptanceResultActivity) {
        this.activity = acceptanceResultActivity;
    }

    @Override
    public void onSuccess(ResultBean<Object> data) {
        // The dialog is hidden before either branch so it never stays on screen after the request
        // ends.
        LoadingDialog.hideLoading();
        activity.loadData(2);
    }

    @Override
    public void onFailure(String errorCode, String msg, Object data) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, msg);
    }
}
