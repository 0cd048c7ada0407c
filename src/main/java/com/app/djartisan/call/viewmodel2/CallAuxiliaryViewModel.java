/*
 * Loads the items of one bill category list and submits the auxiliary fee details chosen from it,
 * exposing each result through LiveData. setListId, setOrderId and setKeyword must run before
 * loadData or submitAuxiliary, because both read these fields instead of taking parameters. Load
 * errors go to the base error LiveData; submit errors appear as toasts.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call2.CallAuxiliaryListBean;
import com.soltatro.framework.network.bean.call2.po.CallViewFeeBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.List;

public class CallAuxiliaryViewModel extends BaseViewModel {

    /**
     * Read by both the list query and the submission.
     */
    private String listId;
    private String keyword;
    private String orderId;
    private final MutableLiveData<PageResultBean<CallAuxiliaryListBean>> listResult = new MutableLiveData<>();
    private final MutableLiveData<ReturnString> submitResult = new MutableLiveData<>();

    private void loadList() {
        CallApi.orderRecordItemByBillCategory(this.listId, new ResponseCallback<PageResultBean<CallAuxiliaryListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CallAuxiliaryListBean>> resultBean) {
                PageResultBean<CallAuxiliaryListBean> pageResultBean = resultBean.getData();
                // A null page or an empty list is not published; it takes the callback's
                // single-argument failure path instead.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    listResult.setValue(pageResultBean);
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public MutableLiveData<PageResultBean<CallAuxiliaryListBean>> getListResult() {
        return listResult;
    }

    public MutableLiveData<ReturnString> getSubmitResult() {
        return submitResult;
    }

    public void submitAuxiliary(Activity activity, List<CallViewFeeBean> photoPathList) {
        LoadingDialog.showLoadingById(activity, R.string.load);
        // Sends the order id, list id, the fixed value 2, the keyword and the given fee beans;
        // keyword is whatever setKeyword last stored and may be null.
        CallApi.viewFeeDetails(this.orderId, this.listId, 2, this.keyword, photoPathList, new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> resultBean) {
                // The loading dialog is hidden on both paths before any result or toast appears.
                LoadingDialog.hideLoading();
                ReturnString result = resultBean.getData();
                // Only a result with a non-empty value reaches submitResult; otherwise a toast is
                // shown and observers get nothing.
                if (result != null && !TextUtils.isEmpty(result.getValue())) {
                    submitResult.setValue(result);
                } else {
                    ToastUtil.show(activity, "");
                }
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        });
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    @Override
    public void loadData() {
        loadList();
    }

    /**
     * Does nothing; reloading goes through loadData.
     */
    @Override
    public void refreshData() {

    }
}
