package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

public class CallSeeMaterialViewModel extends BaseViewModel {

    private final s<CallSeeMaterialBean> materialLiveData = new s<>();

    private Long callId;

    @Override
    public void loadData() {
        loadMaterial();
    }

    @Override
    public void refreshData() {

    }

    public s<CallSeeMaterialBean> getMaterialLiveData() {
        return materialLiveData;
    }

    public void loadMaterial() {
        CallApi.getStageItem(callId, new ResponseCallback<CallSeeMaterialBean>() {
            @Override
            public void onSuccess(ResultBean<CallSeeMaterialBean> bean) {
                CallSeeMaterialBean data = bean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getBillingStageList())) {
                    onError("");
                    return;
                }
                materialLiveData.b(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().b(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }
}
