package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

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

    private s<List<CallHowServiceProcessBean>> processSource = new s<>();

    public final LiveData<List<CallHowServiceProcessBean>> processList = processSource;

    public void loadHowProcess(String decorateType) {
        CallApi2.queryCallServiceProcessList(decorateType, new ResponseCallback<ReturnList<CallHowServiceProcessBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CallHowServiceProcessBean>> bean) {
                if (bean.getData() == null) {
                    processSource.b(new ArrayList<>());
                } else {
                    processSource.b(bean.getData().getList());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().b(new UIErrorBean(errorCode, errorMsg, extra));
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
