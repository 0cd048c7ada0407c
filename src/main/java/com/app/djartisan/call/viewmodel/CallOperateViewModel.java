package com.app.djartisan.call.viewmodel;

import android.app.Activity;

import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.CallOperateBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.viewmodel.BaseViewModel;
import app.ui.dialog.LoadingDialog;
import e.b.a.k.a.b.bill.BillApi;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;

public class CallOperateViewModel extends BaseViewModel {

    public static final String ACTIVITY_NAME = "CallOperateActivity";

    private final s<CallOperateBean> operateData = new s<>();
    private final s<Object> finishSignal = new s<>();

    private Long callId;

    @Override
    public void loadData() {
        loadOperate();
    }

    @Override
    public void refreshData() {

    }

    public s<CallOperateBean> getOperateData() {
        return operateData;
    }

    public s<Object> getFinishSignal() {
        return finishSignal;
    }

    private void loadOperate() {
        CallApi2.getCallBillingPage(callId, new ResponseCallback<CallOperateBean>() {
            @Override
            public void onSuccess(ResultBean<CallOperateBean> result) {
                CallOperateBean data = result.getData();
                if (data == null) {
                    onFailure("");
                    return;
                }
                operateData.b(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                getErrorLiveData().b(new UIErrorBean(code, desc, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void endCall(Activity activity, String address) {
        BillApi.endCall(address, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                loadData();
                finishSignal.b(new Object());
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, desc);
            }
        });
    }
}
