/*
 * Loads the list of spaces for a call, and the question sheet of one chosen space. The two
 * requests are independent and publish to spaceList and spaceSubject. Their errors land on
 * different channels: list failures go to the base error live data, and subject failures go to the
 * public error field. The lifecycle methods are empty, so the screen must call both loaders
 * itself.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

    private MutableLiveData<List<SpaceSimpleBean>> spaceListSource = new MutableLiveData<>();
    public final LiveData<List<SpaceSimpleBean>> spaceList = spaceListSource;

    private MutableLiveData<SpaceSubjectBean> subjectSource = new MutableLiveData<>();
    public final LiveData<SpaceSubjectBean> spaceSubject = subjectSource;

    private MutableLiveData<UIErrorBean> errorSource = new MutableLiveData<>();
    /**
     * Receives errors only from loadSpaceSubject.
     */
    public final LiveData<UIErrorBean> error = errorSource;

    public void loadSpaceList(Long callId) {
        CallApi2.querySpaceList(callId, new ResponseCallback<ReturnList<SpaceSimpleBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<SpaceSimpleBean>> bean) {
                // A response with no data becomes an empty list, so observers of spaceList receive
                // a list rather than nothing. A present ReturnList is forwarded as is.
                if (bean.getData() == null) {
                    spaceListSource.setValue(new ArrayList());
                    return;
                }
                spaceListSource.setValue(bean.getData().getList());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });

    }

    public void loadSpaceSubject(Long callId, String spaceId) {
        CallApi2.getSpaceSubject(callId, spaceId, new ResponseCallback<SpaceSubjectBean>() {
            @Override
            public void onSuccess(ResultBean<SpaceSubjectBean> bean) {
                // The data is published without a check, so observers of spaceSubject can receive
                // null.
                subjectSource.setValue(bean.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                errorSource.setValue(new UIErrorBean(errorCode, errorMsg, extra));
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
