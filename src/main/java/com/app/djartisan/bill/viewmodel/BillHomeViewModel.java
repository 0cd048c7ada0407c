/*
 * Supplies the bill home screen with an advert place, study videos and bill conditions, each
 * fetched on its own and published to its own LiveData. loadData starts the advert request and the
 * first-page video request together, while loadCondition runs only when called separately.
 * Failures are split by source: adverts report to errorData, videos to videoErrorData and
 * conditions to the base error LiveData, so each section's failure reaches a separate observer.
 */
package com.app.djartisan.bill.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.bill.BillApi;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

/**
 * 账单广告、学习视频与条件数据ViewModel
 */
public class BillHomeViewModel extends BaseViewModel {

    private final MutableLiveData<PageResultBean<BillStudyVideoBean>> studyVideoPage = new MutableLiveData<>();
    /**
     * Errors from the video request only, kept apart from the advert and condition channels.
     */
    private final MutableLiveData<UIErrorBean> videoErrorData = new MutableLiveData<>();

    private final MutableLiveData<BillConditionBean> conditionData = new MutableLiveData<>();

    /**
     * Advert failures only; condition failures use getErrorLiveData instead.
     */
    private final MutableLiveData<UIErrorBean> errorData = new MutableLiveData<>();
    private final MutableLiveData<AdvertPlaceBean> advertData = new MutableLiveData<>();

    private void loadAdverts() {
        BillTemplateApi.getAdvertsPlace("", new ResponseCallback<AdvertPlaceBean>() {
            @Override
            public void onSuccess(ResultBean<AdvertPlaceBean> bean) {
                AdvertPlaceBean data = bean.getData();
                // An advert place with no adverts counts as a failure, so advertData only ever
                // receives a non-empty advert list.
                if (data == null || CollectionUtils.isEmpty(data.getAdvertsList())) {
                    onFailure("");
                    return;
                }
                advertData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                errorData.setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public MutableLiveData<UIErrorBean> getErrorData() {
        return errorData;
    }

    public MutableLiveData<AdvertPlaceBean> getAdvertData() {
        return advertData;
    }

    public MutableLiveData<BillConditionBean> getConditionData() {
        return conditionData;
    }

    public void loadCondition() {
        BillApi.queryBillCondition(new ResponseCallback<BillConditionBean>() {
            @Override
            public void onSuccess(ResultBean<BillConditionBean> bean) {
                BillConditionBean data = bean.getData();
                // Only a null body fails here; any non-null condition object is published as it
                // is.
                if (data == null) {
                    onFailure("");
                    return;
                }
                conditionData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public MutableLiveData<UIErrorBean> getVideoErrorData() {
        return videoErrorData;
    }

    public MutableLiveData<PageResultBean<BillStudyVideoBean>> getStudyVideoPage() {
        return studyVideoPage;
    }

    private void loadStudyVideos() {
        // Always requests page 1; this view model keeps no paging state.
        BillApi.searchPageStudyVideoList(1, new ResponseCallback<PageResultBean<BillStudyVideoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillStudyVideoBean>> bean) {
                PageResultBean<BillStudyVideoBean> pageData = bean.getData();
                if (pageData == null || CollectionUtils.isEmpty(pageData.getList())) {
                    onFailure("");
                    return;
                }
                studyVideoPage.setValue(pageData);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                videoErrorData.setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    @Override
    public void loadData() {
        // The two requests run concurrently, so their callbacks may arrive in either order.
        loadAdverts();
        loadStudyVideos();
    }

    @Override
    public void refreshData() {

    }

}
