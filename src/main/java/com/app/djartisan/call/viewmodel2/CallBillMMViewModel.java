/*
 * Loads a bill's stage list and saves a new stage order, then reloads the stages from the server.
 * Other view models find it in VMStoreManager under storeKey and call loadStage to refresh it
 * after their own changes.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call2.CallStage2Bean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.List;

public class CallBillMMViewModel extends BaseViewModel {

    /**
     * CallMaterialViewModel looks this view model up with the same literal, so both must change
     * together.
     */
    public static final String storeKey = "CallBillMMActivity";

    private Long billId;
    private final MutableLiveData<CallStage2Bean> stageResult = new MutableLiveData<>();


    @Override
    public void loadData() {
        loadStage();
    }


    public MutableLiveData<CallStage2Bean> getStageResult() {
        return stageResult;
    }

    public void loadStage() {
        CallApi.getStageList(billId, new ResponseCallback<CallStage2Bean>() {
            @Override
            public void onSuccess(ResultBean<CallStage2Bean> resultBean) {
                CallStage2Bean stageBean = resultBean.getData();
                // Data with no configured stages counts as a failure and goes to the error
                // LiveData.
                if (stageBean != null && !CollectionUtils.isEmpty(stageBean.getConfiguredStageList())) {
                    stageResult.setValue(stageBean);
                } else {
                    onFailure("");
                }
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                getErrorLiveData().setValue(new UIErrorBean(code, message, t));
            }
        });
    }


    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void submitStages(Activity activity, List<String> ids) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Only the ids are sent, in the order given; the bill id is not part of this request.
        CallApi.sortStage(ids, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                // Reloads from the server instead of reordering locally, so the shown order is the
                // saved one.
                loadStage();
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        });
    }

    @Override
    public void refreshData() {

    }
}
