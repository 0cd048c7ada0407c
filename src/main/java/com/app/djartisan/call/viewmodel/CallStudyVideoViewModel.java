/*
 * Loads one page of study videos when loadData runs and publishes either the page or an error.
 * Unlike the other view models here, errors go to its own errorData LiveData rather than the base
 * error LiveData. Observers therefore need getErrorData to see failures. refreshData does nothing,
 * so a reload has to go through loadData.
 */
package com.app.djartisan.call.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

public class CallStudyVideoViewModel extends BaseViewModel {

    private final MutableLiveData<PageResultBean<BillStudyVideoBean>> studyVideoPage = new MutableLiveData<>();
    /**
     * Separate from the base error LiveData, so a screen watching only that will not see failures
     * from this view model.
     */
    private final MutableLiveData<UIErrorBean> errorData = new MutableLiveData<>();

    @Override
    public void loadData() {
        loadStudyVideos();
    }

    @Override
    public void refreshData() {

    }

    public MutableLiveData<UIErrorBean> getErrorData() {
        return errorData;
    }

    public MutableLiveData<PageResultBean<BillStudyVideoBean>> getStudyVideoPage() {
        return studyVideoPage;
    }

    private void loadStudyVideos() {
        // The fixed argument 2 is passed on every request, and no paging state is kept, so each
        // load asks for the same query.
        BillApi.searchPageStudyVideoList(2, new ResponseCallback<PageResultBean<BillStudyVideoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillStudyVideoBean>> result) {
                PageResultBean<BillStudyVideoBean> data = result.getData();
                // A null page or a page with no videos both take the failure path, so
                // studyVideoPage never holds an empty list.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                studyVideoPage.setValue(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                errorData.setValue(new UIErrorBean(code, desc, extra));
            }
        });
    }
}
