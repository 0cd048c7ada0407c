/*
 * Loads a house's materials that match a search key and saves the chosen materials for a stage.
 * After a save, mode decides the next step. Mode 1 refreshes the stage list held under
 * CallBillMMActivity and closes the screen. Any other mode goes on to finish the main material for
 * the stage, then refreshes the process held under CallServiceProcessActivity and closes. In that
 * second case the loading dialog opened by submitMaterials stays up across both requests.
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
import com.app.djartisan.ui.call2.activity.CallConfigureStageActivity;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.call2.CallMaterialBean;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.PageRouter;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.List;

public class CallMaterialViewModel extends BaseViewModel {

    private String houseId;
    private String searchKey;
    /**
     * Used only when saving and finishing; loading materials does not send it.
     */
    private Long stageId;
    // 1: 只保存并返回；其他: 保存后继续提交
    private int mode;
    private final MutableLiveData<CallMaterialBean> materialResult = new MutableLiveData<>();

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void loadData() {
        loadMaterials();
    }


    public MutableLiveData<CallMaterialBean> getMaterialResult() {
        return materialResult;
    }


    public void loadMaterials() {
        // Sends the house id and search key as they are when the call is made.
        CallApi.getSingleStage(this.houseId, this.searchKey,
                new ResponseCallback<CallMaterialBean>() {
                    @Override
                    public void onSuccess(ResultBean<CallMaterialBean> resultBean) {
                        CallMaterialBean materialBean = resultBean.getData();
                        // A null bean or an empty material list is not published and ends up in
                        // the error LiveData.
                        if (materialBean != null && !CollectionUtils.isEmpty(materialBean.getMaterialList())) {
                            materialResult.setValue(materialBean);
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

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public void submitMaterials(Activity activity, List<CallMaterialListBean> materialList) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // The current searchKey is sent with the save, along with stage id and house id.
        CallApi.saveStageMaterial(this.stageId, this.houseId, materialList, this.searchKey, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                // The loading dialog is hidden here only for mode 1; in the other branch it stays
                // visible until submitStage's request returns.
                if (mode == 1) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "");
                    // Both branches cast to CallConfigureStageActivity, so submitMaterials must be
                    // called from that activity or a ClassCastException follows.
                    CallConfigureStageActivity configureStageActivity = (CallConfigureStageActivity) activity;
                    VMStoreManager.getInstance().getViewModel("CallBillMMActivity",
                            configureStageActivity, CallBillMMViewModel.class).loadStage();
                    activity.finish();
                } else {
                    // Runs only after the save succeeded, so a failed save never finishes the
                    // stage.
                    submitStage(activity);
                }
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                // A failed save hides the dialog and shows the server message; neither refresh
                // runs.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        });
    }

    private void submitStage(Activity activity) {
        CallApi.finishMainMaterial(this.stageId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                // Ends the loading dialog that submitMaterials opened.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("")));
                CallConfigureStageActivity configureStageActivity = (CallConfigureStageActivity) activity;
                // Refreshes the process view, not the stage list that mode 1 refreshes.
                VMStoreManager.getInstance().getViewModel("CallServiceProcessActivity",
                        configureStageActivity, CallServiceProcessViewModel.class).loadProcess();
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
