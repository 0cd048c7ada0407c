/*
 * Loads the study-video content when loadData runs and publishes it through studyVideoLiveData.
 * Both a missing payload and a network failure are reported through the base error live data.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.StudyVideoBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

public class StudyVideoViewModel extends BaseViewModel {

    private MutableLiveData<StudyVideoBean> studyVideoLiveData = new MutableLiveData<>();

    public MutableLiveData<StudyVideoBean> getStudyVideoLiveData() {
        return studyVideoLiveData;
    }

    private void loadStudyVideo() {
        // The request is always sent with an empty string as its argument, so every load asks the
        // same endpoint the same way.
        CallApi2.getCallStudyContentByNumber("", new ResponseCallback<StudyVideoBean>() {
            @Override
            public void onSuccess(ResultBean<StudyVideoBean> bean) {
                StudyVideoBean data = bean.getData();
                if (data == null) {
                    // A response without data becomes an error with an empty message, so observers
                    // of studyVideoLiveData never receive null.
                    getErrorLiveData().setValue(new UIErrorBean(""));
                    return;
                }
                studyVideoLiveData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                // The server's error code is dropped and replaced by an empty code; only the
                // message is passed on.
                getErrorLiveData().setValue(new UIErrorBean("", errorMsg));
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
