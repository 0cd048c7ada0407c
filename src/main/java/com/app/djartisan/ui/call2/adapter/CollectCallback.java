/*
 * Listens to a two-button dialog: confirm launches CallNeedCollectActivity with the adapter's
 * order number run through AmountParser, the adapter's call id and the bound bean's process
 * status, while cancel does nothing.
 */
package com.app.djartisan.ui.call2.adapter;

import android.app.Activity;

import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.app.djartisan.ui.call2.activity.CallNeedCollectActivity;
import com.soltatro.framework.network.bean.call2.CallServiceProcessBean;

import app.util.AmountParser;

class CollectCallback implements TwoButtonDialog.ButtonClickListener {
    final CallServiceProcessAdapter adapter;
    final CallServiceProcessBean bean;

    CollectCallback(CallServiceProcessAdapter adapter, CallServiceProcessBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // adapter.context must be an Activity here, otherwise this cast throws ClassCastException
        // when confirm is pressed.
        CallNeedCollectActivity.launch((Activity) adapter.context, AmountParser.parse(adapter.orderNo), adapter.callId, bean.getProcessStatus());
    }

    @Override
    public void onCancel() {}
}
