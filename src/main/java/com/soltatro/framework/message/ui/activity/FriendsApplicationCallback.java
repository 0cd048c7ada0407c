package com.soltatro.framework.message.ui.activity;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.RequestCallback;

import app.ui.dialog.LoadingDialog;

/** Result of a friend request sent from FriendsApplicationActivity: closes the page once it is out. */
class FriendsApplicationCallback implements RequestCallback<Void> {
    private final FriendsApplicationActivity activity;

    FriendsApplicationCallback(FriendsApplicationActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Void param) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "好友申请已发送");
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "好友申请发送失败，code=" + code);
    }

    @Override
    public void onException(Throwable exception) { LoadingDialog.hideLoading(); }
}
