/*
 * Sends the server's answer to a support toggle back into one row of GoodCommentAdapter's list. On
 * success it writes the returned flag and an adjusted count into the item at the stored position.
 * It then posts that item on the default EventBus and redraws the whole adapter. On failure it
 * hides the loading dialog and shows the server message.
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

class SupportCallback extends ResponseCallback<ReturnValueBean> {
    final GoodCommentAdapter adapter;
    final int position;
    final long supportCount;

    SupportCallback(GoodCommentAdapter adapter, int position, long supportCount) {
        this.adapter = adapter;
        this.position = position;
        this.supportCount = supportCount;
    }

    @Override
    public void onSuccess(ResultBean<ReturnValueBean> resultBean) {
        LoadingDialog.hideLoading();
        ReturnValueBean data = resultBean.getData();
        if (data == null) {
            // A reply without data goes to the single-argument onFailure overload with the no-data
            // code, and the item is left untouched.
            onFailure(ResultCodes.codeNoData);
            return;
        }

        // The stored position must still index the same item in adapter.items when the reply
        // arrives.
        adapter.items.get(position).setIsSupport(data.getIsSupport());
        // The new count is worked out from the count captured before the request. With
        // supportCount 5, a returned flag of 1 gives 6, and any other flag gives 4.
        adapter.items.get(position).setSupportCount(supportCount + (data.getIsSupport() == 1 ? 1 : -1));
        EventBus.getDefault().post(MessageFactory.createMessage(4372, adapter.items.get(position)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
        LoadingDialog.hideLoading();
        ToastUtil.show(adapter.context, msg);
    }
}
