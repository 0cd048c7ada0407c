package com.app.djartisan.bill.viewmodel;

import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import app.base.viewmodel.BaseViewModel;
import e.b.a.k.a.b.bill.BillApi;
import e.b.a.k.a.b.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

/**
 * 账单广告、学习视频与条件数据ViewModel
 */
public class BillHomeViewModel extends BaseViewModel {

    private final s<PageResultBean<BillStudyVideoBean>> studyVideoPage = new s<>();
    private final s<UIErrorBean> videoErrorData = new s<>();

    private final s<BillConditionBean> conditionData = new s<>();

    private final s<UIErrorBean> errorData = new s<>();
    private final s<AdvertPlaceBean> advertData = new s<>();

    private void loadAdverts() {
        BillTemplateApi.getAdvertPlace("", new ResponseCallback<AdvertPlaceBean>() {
            @Override
            public void onSuccess(ResultBean<AdvertPlaceBean> bean) {
                AdvertPlaceBean data = bean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getAdvertsList())) {
                    onFailure("");
                    return;
                }
                advertData.b(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                errorData.b(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public s<UIErrorBean> getErrorData() {
        return errorData;
    }

    public s<AdvertPlaceBean> getAdvertData() {
        return advertData;
    }

    public s<BillConditionBean> getConditionData() {
        return conditionData;
    }

    public void loadCondition() {
        BillApi.getBillCondition(new ResponseCallback<BillConditionBean>() {
            @Override
            public void onSuccess(ResultBean<BillConditionBean> bean) {
                BillConditionBean data = bean.getData();
                if (data == null) {
                    onFailure("");
                    return;
                }
                conditionData.b(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                getErrorLiveData().b(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public s<UIErrorBean> getVideoErrorData() {
        return videoErrorData;
    }

    public s<PageResultBean<BillStudyVideoBean>> getStudyVideoPage() {
        return studyVideoPage;
    }

    private void loadStudyVideos() {
        BillApi.getStudyVideoList(1, new ResponseCallback<PageResultBean<BillStudyVideoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillStudyVideoBean>> bean) {
                PageResultBean<BillStudyVideoBean> pageData = bean.getData();
                if (pageData == null || CollectionUtils.isEmpty(pageData.getList())) {
                    onFailure("");
                    return;
                }
                studyVideoPage.b(pageData);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                videoErrorData.b(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    @Override
    public void loadData() {
        loadAdverts();
        loadStudyVideos();
    }

    @Override
    public void refreshData() {

    }

}
