/*
 * Shared response callback for order operations. Both outcomes hide the loading dialog; success
 * posts EventBus messages created from 4391 and then 17476, and failure shows the server's message
 * through the owner's context.
 */
package com.app.djartisan.order.adapter;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

class OrderOperationCallback extends ResponseCallback<Object> {

    final OrderDetailAdapter owner;

    OrderOperationCallback(OrderDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResultBean<Object> result) {
        LoadingDialog.hideLoading();
        EventBus.getDefault().post(MessageFactory.create(4391));
        EventBus.getDefault().post(MessageFactory.create(17476));
    }

    @Override
    public void onFailure(String code, String msg, Object businessData) {
        LoadingDialog.hideLoading();
        ToastUtil.show(owner.context, msg);
    }
}
