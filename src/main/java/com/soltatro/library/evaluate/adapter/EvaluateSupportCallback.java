/*
 * Handles the server's reply to a like toggle on one list row. On success it writes the returned
 * support flag into that row's evaluation, recomputes the like count from the count captured
 * before the request, and refreshes the adapter. On failure it shows the message as a toast. The
 * loading dialog is hidden first on both paths.
 */
package com.soltatro.library.evaluate.adapter;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;
import network.constants.ResultCodes;

class EvaluateSupportCallback extends ResponseCallback<ReturnValueBean> {

    final GoodsEvaluateArtificialAdapter adapter;
    final int position;
    final long originalCount;

    EvaluateSupportCallback(GoodsEvaluateArtificialAdapter adapter, int position, long originalCount) {
        this.adapter = adapter;
        this.position = position;
        this.originalCount = originalCount;
    }


    @Override
    public void onSuccess(ResultBean<ReturnValueBean> resultBean) {
        LoadingDialog.hideLoading();
        ReturnValueBean returnValueBean = resultBean.getData();
        if(null == returnValueBean){
            // Empty data goes down the error path with the no-data code and returns before any row
            // is touched.
            onError(ResultCodes.codeNoData);
            return;
        }

        adapter.items.get(position).getEvaluate().setIsSupport(returnValueBean.getIsSupport());
        // The count is derived from the value captured before the request, not the row's current
        // one. With originalCount 5, isSupport 1 gives 6, and any other flag gives 4.
        adapter.items.get(position).getEvaluate().setSupportCount(originalCount + (returnValueBean.getIsSupport() == 1 ? 1 : -1));
        adapter.notifyDataSetChanged();

        if(adapter.mode == 3){
            EventBus.getDefault().post(MessageFactory.create(4372, adapter.items.get(position)));
        }
    }

    @Override
    public void onFailure(String code, String msg, Object info) {
        LoadingDialog.hideLoading();
        ToastUtil.show(adapter.context, msg);
    }
}
