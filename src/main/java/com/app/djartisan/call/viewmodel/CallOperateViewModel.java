/*
 * Loads the billing page data for a single call and ends the call's billing by sending its bill.
 * setCallId must run before loadData, because the load reads callId when it sends the request.
 * Page data goes to operateData and load errors to the base error LiveData. A successful send
 * reloads the page and raises finishSignal for the screen to act on.
 */
package com.app.djartisan.call.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.CallOperateBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.viewmodel.BaseViewModel;
import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillApi;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;

public class CallOperateViewModel extends BaseViewModel {

    /**
     * Activity name string for this screen, in the same form as the names BillViewModel passes to
     * VMStoreManager.
     */
    public static final String ACTIVITY_NAME = "CallOperateActivity";

    private final MutableLiveData<CallOperateBean> operateData = new MutableLiveData<>();
    /**
     * Carries no data; observers react only to a new value being set.
     */
    private final MutableLiveData<Object> finishSignal = new MutableLiveData<>();

    private Long callId;

    @Override
    public void loadData() {
        loadOperate();
    }

    @Override
    public void refreshData() {

    }

    public MutableLiveData<CallOperateBean> getOperateData() {
        return operateData;
    }

    public MutableLiveData<Object> getFinishSignal() {
        return finishSignal;
    }

    private void loadOperate() {
        CallApi2.getCallBillingPage(callId, new ResponseCallback<CallOperateBean>() {
            @Override
            public void onSuccess(ResultBean<CallOperateBean> result) {
                CallOperateBean data = result.getData();
                if (data == null) {
                    // A missing body is treated as a failure, so operateData only ever receives
                    // non-null beans.
                    onFailure("");
                    return;
                }
                operateData.setValue(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(code, desc, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    /**
     * Sends the bill for the given address and hides a loading dialog in either outcome. Failures
     * only show the server's description and do not touch the error LiveData.
     */
    public void endCall(Activity activity, String address) {
        BillApi.callBillSend(address, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                // Reloads before signalling, so the refreshed data is requested before observers
                // react to finishSignal.
                loadData();
                // A fresh Object each time makes every successful send a distinct value for
                // observers.
                finishSignal.setValue(new Object());
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, desc);
            }
        });
    }
}
