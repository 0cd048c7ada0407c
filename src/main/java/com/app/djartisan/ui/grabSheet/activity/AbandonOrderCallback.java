package com.app.djartisan.ui.grabSheet.activity;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of abandoning an order from HouseOrderDetailsActivity: hides the loading dialog the screen
 * opened; on success reloads the details (4391) and the order lists (17476), on failure shows the
 * server message.
 */
class AbandonOrderCallback extends ResponseCallback<Object> {
    /**
     * Used only as the context for the failure toast.
     */
    final HouseOrderDetailsActivity owner;

    AbandonOrderCallback(HouseOrderDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResultBean<Object> result) {
        LoadingDialog.hideLoading();
        // The event codes are posted in this order: details first, then the lists.
        EventBus.getDefault().post(MessageFactory.create(4391));
        EventBus.getDefault().post(MessageFactory.create(17476));
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
        // The dialog is closed on failure too, so it never stays open.
        LoadingDialog.hideLoading();
        ToastUtil.show(owner.activity, msg);
    }
}
