/*
 * Closes the plan-submit request for the upload screen, and both branches first hide the loading
 * dialog. On success it shows a toast, posts two EventBus messages, returns RESULT_OK and finishes
 * the screen. On failure it only shows the server's error text and keeps the screen open so the
 * user can send again.
 */
package com.app.djartisan.ui.designer.activity;

import android.app.Activity;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class PlanSubmitCallback extends ResponseCallback<Object> {

    final UploadPlanActivity activity;

    PlanSubmitCallback(UploadPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultBean<Object> result) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, "\u63d0\u4ea4\u6210\u529f");
        EventBus.getDefault().post(MessageFactory.createMessage(1365));
        EventBus.getDefault().post(MessageFactory.createMessage(819));
        // The result is set before finish, so the caller that used startActivityForResult receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String errCode, String errInfo, Object bean) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, errInfo);
    }
}
