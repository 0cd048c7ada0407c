/*
 * Loads the inform-matter list for a call and confirms it. Results and errors travel on separate
 * LiveData channels. loadData uses the callId stored by setCallId, while confirmInfo takes its own
 * callId argument. Load failures go to the base error live data, but confirm failures go to the
 * public error field, so a screen must observe both.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.InfoMatterBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.List;

public class InfoMatterViewModel extends BaseViewModel {

    private final MutableLiveData<List<InfoMatterBean>> infoListSource = new MutableLiveData<>();
    public LiveData<List<InfoMatterBean>> infoList = infoListSource;

    private final MutableLiveData<Object> resultSource = new MutableLiveData<>();
    public LiveData<Object> result = resultSource;

    /**
     * Receives errors only from confirmInfo. Errors from loading the list go to getErrorLiveData
     * instead.
     */
    private final MutableLiveData<UIErrorBean> errorSource = new MutableLiveData<>();
    public LiveData<UIErrorBean> error = errorSource;

    private Long callId;

    @Override
    public void loadData() {
        // Passes the field set by setCallId, so setCallId must be called before loadData.
        loadInfoMatters(callId);
    }

    private void loadInfoMatters(Long callId) {
        CallApi2.searchCallInformMatterList(callId, new ResponseCallback<ReturnList<InfoMatterBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<InfoMatterBean>> bean) {
                ReturnList<InfoMatterBean> data = bean.getData();
                // A missing or empty list is reported through onError with an empty message rather
                // than published as an empty list.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }

                infoListSource.setValue(data.getList());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    @Override
    public void refreshData() {

    }

    public void confirmInfo(Long callId) {
        CallApi2.finishMatterInform(callId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                // A new Object is posted on each success, purely as a completion signal.
                resultSource.setValue(new Object());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                errorSource.setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }
}
