/*
 * Loads the house decoration types for one call and submits the chosen type, then sends the user
 * to the next step. Set callId with setCallId before calling loadData or submitHouseType, because
 * both pass it straight to CallApi. The loaded page is published through houseTypeLiveData, and
 * load failures go to the base error live data. After a successful submit, the value given to
 * setType decides the next step: either the shared process screen's view model is reloaded, or a
 * new process activity is started.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.ui.call2.activity.CallSelectHouseTypeActivity;
import com.app.djartisan.ui.call2.activity.CallServiceProcessActivity;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.call2.CallHouseTypeBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;
import app.util.MessageFactory;

public class CallHouseTypeViewModel extends BaseViewModel {

    /**
     * Only receives pages that have at least one item, because empty or missing pages are diverted
     * to onError before setValue.
     */
    private final MutableLiveData<PageResultBean<CallHouseTypeBean>> houseTypeLiveData = new MutableLiveData<>();

    private Long callId;

    /**
     * Chooses what submitHouseType does after a successful submit: 2 reloads the shared process
     * view model, and any other value, including the default 0, broadcasts an event and opens the
     * process activity.
     */
    private int type;

    @Override
    public void loadData() {
        CallApi.getHouseDecorateTypeList(callId, new ResponseCallback<PageResultBean<CallHouseTypeBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CallHouseTypeBean>> bean) {
                PageResultBean<CallHouseTypeBean> data = bean.getData();
                // A null page or an empty list is reported through onError with an empty message
                // and returns early, so observers keep whatever value they last received.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }
                houseTypeLiveData.setValue(data);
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

    public MutableLiveData<PageResultBean<CallHouseTypeBean>> getHouseTypeLiveData() {
        return houseTypeLiveData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    /**
     * Both outcomes hide LoadingDialog, but this method never shows it. Failures appear only as a
     * toast and are not published to any live data.
     */
    public void submitHouseType(Activity activity, String houseName, int houseTypeId, int houseDecorateSubTypeId) {
        CallApi.changeHouseDecorateType(callId, houseName, houseTypeId, houseDecorateSubTypeId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                LoadingDialog.hideLoading();
                if (type == 2) {
                    // Reaches the CallServiceProcessViewModel instance stored under its
                    // ACTIVITY_NAME key, so the screen underneath refreshes in place. The cast
                    // requires activity to be a CallSelectHouseTypeActivity whenever type is 2.
                    CallServiceProcessViewModel viewModel = VMStoreManager.getInstance().getViewModel(CallServiceProcessViewModel.ACTIVITY_NAME, (CallSelectHouseTypeActivity) activity, CallServiceProcessViewModel.class);
                    viewModel.loadProcess();
                    activity.finish();
                } else {
                    // Posts message 4457 before starting the process screen and finishing this
                    // one.
                    EventBus.getDefault().post(MessageFactory.createMessage(4457));
                    CallServiceProcessActivity.start(activity, callId);
                    activity.finish();

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMsg);
            }
        });
    }
}
