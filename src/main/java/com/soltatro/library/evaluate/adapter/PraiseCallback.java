/*
 * Handles the server reply to a like toggle on one evaluation row. On success it hides the loading
 * dialog, writes the returned like state and an adjusted count into the adapter's item at the
 * stored position, broadcasts that item over EventBus and refreshes the list. A failure only hides
 * the dialog and toasts the message.
 */
package com.soltatro.library.evaluate.adapter;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;
import network.constants.ResultCodes;

class PraiseCallback extends ResponseCallback<ReturnValueBean> {
    final GoodsEvaluateAdapter adapter;
    final int position;
    /**
     * Like count shown before the request, used as the base for the new count.
     */
    final long count;

    PraiseCallback(GoodsEvaluateAdapter adapter, int position, long count) {
        this.adapter = adapter;
        this.position = position;
        this.count = count;
    }

    @Override
    public void onSuccess(ResultBean<ReturnValueBean> resultBean) {
        LoadingDialog.hideLoading();
        ReturnValueBean bean = resultBean.getData();
        // A reply without data goes to the failure path, which hides the dialog again and shows a
        // toast.
        if (bean == null) {
            onFailure(ResultCodes.codeNoData);
            return;
        }
        adapter.items.get(position).getEvaluate().setIsSupport(bean.getIsSupport());
        // The new count is derived from the old one rather than read from the reply: with count 5,
        // an isSupport of 1 gives 6 and any other value gives 4.
        adapter.items.get(position).getEvaluate().setSupportCount(count + (bean.getIsSupport() == 1 ? 1 : -1));
        EventBus.getDefault().post(MessageFactory.create(4372, adapter.items.get(position)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
        LoadingDialog.hideLoading();
        ToastUtil.show(adapter.context, msg);
    }
}
