/*
 * Fetches the list of service-process steps for a decoration type and exposes it as read-only
 * LiveData. loadHowProcess is the only entry point that does anything; loadData and refreshData
 * are empty, so the screen must call it explicitly.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.CallHowServiceProcessBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class CallHowServiceProcessViewModel extends BaseViewModel {

    private MutableLiveData<List<CallHowServiceProcessBean>> processSource = new MutableLiveData<>();

    /**
     * The public read-only view of processSource, so observers cannot post values themselves.
     */
    public final LiveData<List<CallHowServiceProcessBean>> processList = processSource;

    public void loadHowProcess(String decorateType) {
        CallApi2.queryCallServiceProcessList(decorateType, new ResponseCallback<ReturnList<CallHowServiceProcessBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CallHowServiceProcessBean>> bean) {
                // When the response has no data, an empty list is published instead of an error,
                // so observers still receive a non-null list. A present ReturnList is forwarded as
                // is, even if its list is empty.
                if (bean.getData() == null) {
                    processSource.setValue(new ArrayList<>());
                } else {
                    processSource.setValue(bean.getData().getList());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                // Network failures go to the base error live data, not to processList.
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {

    }
}
