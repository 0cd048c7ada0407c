package com.soltatro.framework.message.ui.activity;

import android.content.Intent;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.RequestCallback;

import app.ui.dialog.LoadingDialog;

/** Result of saving a name in GroupNicknameActivity: returns it to the caller (result code 100, extra "name"). */
class GroupNicknameCallback implements RequestCallback<Void> {
    private final GroupNicknameActivity activity;

    GroupNicknameCallback(GroupNicknameActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Void param) {
        LoadingDialog.hideLoading();
        activity.setResult(100, new Intent().putExtra("name", activity.nameInput.getText().toString().trim()));
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, "修改失败，code=" + code);
    }

    @Override
    public void onException(Throwable exception) { LoadingDialog.hideLoading(); }
}
