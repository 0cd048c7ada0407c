/*
 * Collects and submits a rejection reason for a craftsman replacement request. onSubmit trims the
 * typed text and stops with a toast when it is empty; otherwise it shows a loading dialog and
 * sends the reason with the owner's replacementId. On success the dialog closes, an EventBus
 * message is posted and the owner reloads its detail. On failure only the server message is shown
 * and the dialog stays open, so the user can try again.
 */
package com.soltatro.library.ui.house.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog.reason.SubmitReasonDialog;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.decorate.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class CraftsmanChangeReasonDialog extends SubmitReasonDialog {
    /**
     * Owning screen; it supplies the context for toasts and the loading dialog, the replacement
     * id, and the reload after success.
     */
    final AppChangeCraftsmanDetailActivity owner;

    CraftsmanChangeReasonDialog(AppChangeCraftsmanDetailActivity owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void onSubmit(EditText editText) {
        String reason = editText.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.show(owner.activity, "请填写驳回原因");
            return;
        }

        LoadingDialog.showLoadingById(owner.activity, R.string.submit);
        CraftsmanApi.rejectCraftsmanReplacement(owner.replacementId, reason, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                ToastUtil.show(owner.activity, "提交成功");
                dismiss();
                LoadingDialog.hideLoading();

                EventBus.getDefault().post(MessageFactory.create(30583));
                owner.loadDetail(2);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                ToastUtil.show(owner.activity, msg);
                LoadingDialog.hideLoading();
            }
        });
    }
}
