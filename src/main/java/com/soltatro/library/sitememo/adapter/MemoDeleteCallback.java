/*
 * Handles the server's reply to a memo delete request started by MemoListAdapter. Either way it
 * hides the loading dialog and shows a toast. On success it tells the adapter so its subclass can
 * react.
 */
package com.soltatro.library.sitememo.adapter;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;

class MemoDeleteCallback extends ResponseCallback<Object> {

    final MemoListAdapter adapter;

    MemoDeleteCallback(MemoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ResultBean<Object> resultBean) {
        LoadingDialog.hideLoading();
        ToastUtil.show(adapter.context, "删除成功");
        // Hands control to the concrete adapter's onMemoDeleted.
        adapter.onMemoDeleted();
    }

    @Override
    public void onFailure(String code, String msg, Object info) {
        LoadingDialog.hideLoading();
        // On failure the server's message is shown as is, and the list is left unchanged.
        ToastUtil.show(adapter.context, msg);
    }
}
