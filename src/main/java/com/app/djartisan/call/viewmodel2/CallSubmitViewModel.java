/*
 * Sends one request through CallApi2.lookVideo for the call set with setCallId, and reports
 * completion through resultSource. The public loading and loaded flags let the screen avoid
 * duplicate submits and know whether this one succeeded. The lifecycle methods are empty, so
 * submitCall must be called explicitly.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

public class CallSubmitViewModel extends BaseViewModel {

    private MutableLiveData<Object> resultSource = new MutableLiveData<>();

    public MutableLiveData<Object> getResultSource() {
        return resultSource;
    }

    /**
     * True from the moment submitCall starts until either callback runs. Nothing here checks it,
     * so callers must read it themselves to avoid overlapping requests.
     */
    public boolean loading = false;
    /**
     * Set only on success and never reset, so a later failure leaves it true.
     */
    public boolean loaded = false;

    private Long callId;

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    public void submitCall() {
        loading = true;
        CallApi2.lookVideo(callId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                loading = false;
                loaded=true;
                // A fresh Object is posted on every success, so observers see each completion as a
                // new value.
                resultSource.setValue(new Object());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                loading = false;

                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }
}
