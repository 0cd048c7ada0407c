package com.app.djartisan.call.viewmodel;

import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.base.viewmodel.BaseViewModel;
import e.b.a.k.a.b.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

public class CallStudyVideoViewModel extends BaseViewModel {

    private final s<PageResultBean<BillStudyVideoBean>> studyVideoPage = new s<>();
    private final s<UIErrorBean> errorData = new s<>();

    @Override
    public void loadData() {
        loadStudyVideos();
    }

    @Override
    public void refreshData() {

    }

    public s<UIErrorBean> getErrorData() {
        return errorData;
    }

    public s<PageResultBean<BillStudyVideoBean>> getStudyVideoPage() {
        return studyVideoPage;
    }

    private void loadStudyVideos() {
        BillApi.queryStudyVideos(2, new ResponseCallback<PageResultBean<BillStudyVideoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillStudyVideoBean>> result) {
                PageResultBean<BillStudyVideoBean> data = result.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                studyVideoPage.b(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                errorData.b(new UIErrorBean(code, desc, extra));
            }
        });
    }
}
