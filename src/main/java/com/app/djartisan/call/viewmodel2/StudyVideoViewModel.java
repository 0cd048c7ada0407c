package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.StudyVideoBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

public class StudyVideoViewModel extends BaseViewModel {

    private s<StudyVideoBean> studyVideoLiveData = new s<>();

    public s<StudyVideoBean> getStudyVideoLiveData() {
        return studyVideoLiveData;
    }

    private void loadStudyVideo() {
        CallApi2.getCallStudyContentByNumber("", new ResponseCallback<StudyVideoBean>() {
            @Override
            public void onSuccess(ResultBean<StudyVideoBean> bean) {
                StudyVideoBean data = bean.getData();
                if (data == null) {
                    getErrorLiveData().b(new UIErrorBean(""));
                    return;
                }
                studyVideoLiveData.b(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().b(new UIErrorBean("", errorMsg));
            }
        });
    }

    @Override
    public void loadData() {
        loadStudyVideo();
    }

    @Override
    public void refreshData() {

    }
}
