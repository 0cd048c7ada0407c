/*
 * Loads a bill's configured stages and completes the bill, using a mode, bill id, house id and
 * remark set beforehand. Completing plays a raw resource URI through PageRouter, asks the view
 * model stored under CallServiceProcessActivity to reload its process, and finishes the screen.
 * loadStages is public so other view models can refresh this list after finding this one in
 * VMStoreManager under storeKey.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.call2.activity.CallBillAMActivity;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.PageRouter;
import com.bravoza.frame.library.view.ToastUtil;

public class CallBillAMViewModel extends BaseViewModel {

    /**
     * Key for looking this view model up in VMStoreManager; CallGroupGoodsViewModel uses the same
     * literal, so the two strings must stay equal.
     */
    public static final String storeKey = "CallBillAMActivity";

    private Long billId;
    private String remark;
    private String houseId;
    private int mode;
    private final MutableLiveData<PageResultBean<CallConfiguredStageBean>> stageResult = new MutableLiveData<>();

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void loadData() {
        loadStages();
    }

    public MutableLiveData<PageResultBean<CallConfiguredStageBean>> getStageResult() {
        return stageResult;
    }

    public void loadStages() {
        // All four fields are read when the call is made, so setters called later affect only the
        // next load.
        CallApi.queryCallList(this.mode, this.billId, this.houseId, this.remark, new ResponseCallback<PageResultBean<CallConfiguredStageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CallConfiguredStageBean>> resultBean) {
                PageResultBean<CallConfiguredStageBean> pageResult = resultBean.getData();
                // An empty or missing page goes to the error LiveData rather than to stageResult.
                if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                    stageResult.setValue(pageResult);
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

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void submitBill(Activity activity) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Only billId is sent; mode, house id and remark play no part in completing the bill.
        CallApi.finishStewardBillArtificial(this.billId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("")));
                // The cast assumes the caller is CallBillAMActivity; any other activity throws
                // ClassCastException here, after the server has already accepted the completion.
                CallBillAMActivity activity1 = (CallBillAMActivity) activity;
                VMStoreManager.getInstance().getViewModel("CallServiceProcessActivity",
                        activity1, CallServiceProcessViewModel.class).loadProcess();
                activity.finish();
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
