package com.soltatro.framework.message.ui.activity;

import android.app.Activity;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.RequestCallback;

import app.ui.dialog.LoadingDialog;

/** Result of deleting a friend from FriendsActivity: the page closes with RESULT_OK. */
class FriendsDeleteCallback implements RequestCallback<Void> {
    private final Activity activity;

    FriendsDeleteCallback(Activity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Void param) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "删除成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "删除失败，code=" + code);
    }

    @Override
    public void onException(Throwable exception) { LoadingDialog.hideLoading(); }
}
