package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class SpaceViewModel extends BaseViewModel {

    private s<List<SpaceSimpleBean>> spaceListSource = new s<>();
    public final LiveData<List<SpaceSimpleBean>> spaceList = spaceListSource;

    private s<SpaceSubjectBean> subjectSource = new s<>();
    public final LiveData<SpaceSubjectBean> spaceSubject = subjectSource;

    private s<UIErrorBean> errorSource = new s<>();
    public final LiveData<UIErrorBean> error = errorSource;

    public void loadSpaceList(Long callId) {
        CallApi2.querySpaceList(callId, new ResponseCallback<ReturnList<SpaceSimpleBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<SpaceSimpleBean>> bean) {
                if (bean.getData() == null) {
                    spaceListSource.b(new ArrayList());
                    return;
                }
                spaceListSource.b(bean.getData().getList());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().b(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });

    }

    public void loadSpaceSubject(Long callId, String spaceId) {
        CallApi2.getSpaceSubject(callId, spaceId, new ResponseCallback<SpaceSubjectBean>() {
            @Override
            public void onSuccess(ResultBean<SpaceSubjectBean> bean) {
                subjectSource.b(bean.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                errorSource.b(new UIErrorBean(errorCode, errorMsg, extra));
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
