/*
 * Loads the billing-stage material summary for one call and publishes it through materialLiveData.
 * Set callId first with setCallId, because loadData simply delegates to loadMaterial, which sends
 * that id to CallApi.getStageItem.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

public class CallSeeMaterialViewModel extends BaseViewModel {

    private final MutableLiveData<CallSeeMaterialBean> materialLiveData = new MutableLiveData<>();

    private Long callId;

    @Override
    public void loadData() {
        loadMaterial();
    }

    @Override
    public void refreshData() {

    }

    public MutableLiveData<CallSeeMaterialBean> getMaterialLiveData() {
        return materialLiveData;
    }

    public void loadMaterial() {
        CallApi.getStageItem(callId, new ResponseCallback<CallSeeMaterialBean>() {
            @Override
            public void onSuccess(ResultBean<CallSeeMaterialBean> bean) {
                CallSeeMaterialBean data = bean.getData();
                // A missing bean or an empty billing-stage list counts as an error: onError gets
                // an empty message, and materialLiveData is left unchanged.
                if (data == null || CollectionUtils.isEmpty(data.getBillingStageList())) {
                    onError("");
                    return;
                }
                materialLiveData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }
}
