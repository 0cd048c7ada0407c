/*
 * Handles the reply to the appointment-time request from confirmVisitTime; both outcomes hide the
 * loading dialog first.
 */
package com.app.djartisan.order.adapter;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class SubmitTimeCallback extends ResponseCallback<Object> {

    final HouseOrderListAdapter adapter;

    SubmitTimeCallback(HouseOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ResultBean<Object> data) {
        LoadingDialog.hideLoading();
        // On success, posts an event built by MessageFactory to the default EventBus so
        // subscribers can react.
        EventBus.getDefault().post(MessageFactory.create(17476));
    }

    @Override
    public void onFailure(String code, String msg, Object info) {
        LoadingDialog.hideLoading();
        // Shows the server's message through the adapter's context.
        ToastUtil.show(adapter.context, msg);
    }
}
