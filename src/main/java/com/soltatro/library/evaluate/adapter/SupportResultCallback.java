/*
 * Handles the result of a support toggle for one review row. On success it hides the loading
 * dialog, writes the returned support state and an adjusted count into the adapter's item, then
 * refreshes the list. For adapter view type 3 it also posts the updated item on EventBus. On
 * failure it hides the dialog and shows the server message.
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

class SupportResultCallback extends ResponseCallback<ReturnValueBean> {
    final int position;
    final long supportCount;

    SupportResultCallback(CommentListAdapter commentListAdapter, int position, long supportCount) {
        this.adapter = commentListAdapter;
        this.position = position;
        this.supportCount = supportCount;
    }

    final CommentListAdapter adapter;

    @Override
    public void onSuccess(ResultBean<ReturnValueBean> _Bean) {
        LoadingDialog.hideLoading();
        ReturnValueBean mReturnValueBean = _Bean.getData();
        // Missing data is passed to onFailureCode with the no-data code, and the item is left
        // unchanged.
        if (null == mReturnValueBean) {
            onFailureCode(ResultCodes.codeNoData);
            return;
        }
        adapter.items.get(position).setIsSupport(mReturnValueBean.getIsSupport());
        // The count is based on the value captured at bind time: 10 becomes 11 when isSupport is
        // 1, and 9 otherwise.
        adapter.items.get(position).setSupportCount(supportCount + (mReturnValueBean.getIsSupport() == 1 ? 1 : -1));
        // A full refresh rebinds every row, so the icon and count redraw from the updated item.
        adapter.notifyDataSetChanged();
        if (adapter.viewType == 3) {
            EventBus.getDefault().post(MessageFactory.create(4372, adapter.items.get(position)));
        }
    }

    @Override
    public void onFailure(String _Code, String _Msg, Object _ExtData) {
        LoadingDialog.hideLoading();
        ToastUtil.show(adapter.context, _Msg);
    }
}
