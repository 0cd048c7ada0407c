package com.soltatro.framework.message.ui.activity;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.RequestCallback;

import app.ui.dialog.LoadingDialog;

/** Result of removing a member in GroupMembersActivity: the member's cell goes. */
class GroupMembersRemoveCallback implements RequestCallback<Void> {
    private final GroupMembersActivity activity;
    private final String account;

    GroupMembersRemoveCallback(GroupMembersActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(Void param) {
        LoadingDialog.hideLoading();
        activity.removeMemberView(account);
        ToastUtil.show(activity, "移除成功");
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "移除失败，code=" + code);
    }

    @Override
    public void onException(Throwable exception) { LoadingDialog.hideLoading(); }
}
