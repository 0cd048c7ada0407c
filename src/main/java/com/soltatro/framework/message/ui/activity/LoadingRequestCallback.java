/*
 * Base for IM request callbacks that run while the loading dialog is shown. Every outcome hides
 * the dialog first. Success then hands off to the subclass's onDone, a failure code is toasted
 * after the given fail text, and an exception only hides the dialog.
 */
package com.soltatro.framework.message.ui.activity;

import android.app.Activity;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.RequestCallback;

import app.ui.dialog.LoadingDialog;

/** An IM request made behind the loading dialog: the dialog closes on any outcome, a failure is toasted. */
abstract class LoadingRequestCallback implements RequestCallback<Void> {
    /**
     * Package-visible so subclasses can toast, set results and finish on it.
     */
    final Activity activity;
    private final String failText;

    LoadingRequestCallback(Activity activity, String failText) {
        this.activity = activity;
        this.failText = failText;
    }

    abstract void onDone();

    @Override
    public void onSuccess(Void param) {
        LoadingDialog.hideLoading();
        onDone();
    }

    @Override
    public void onFailed(int code) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity, failText + "，code=" + code);
    }

    @Override
    public void onException(Throwable exception) { LoadingDialog.hideLoading(); }
}
