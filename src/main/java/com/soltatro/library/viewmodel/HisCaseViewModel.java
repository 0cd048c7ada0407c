/*
 * Loads a worker's case list through UserCenterApi and publishes it for observers. loadData starts
 * the first load with type 1, which also shows the loading state on the EmptyStateLayout. A
 * non-empty page goes into workerCaseLD. An empty or missing page goes to the callback's error
 * path, and a network failure goes into the inherited error LiveData as a UIErrorBean.
 */
package com.soltatro.library.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;

import app.base.viewmodel.BaseViewModel;
import app.api.account.UserCenterApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HisCaseViewModel extends BaseViewModel {

    private String workerId;
    private EmptyStateLayout net;
    private int type;

    private final MutableLiveData<PageResultBean<WorkerCaseBean>> workerCaseLD = new MutableLiveData<>();

    @Override
    public void loadData() {
        loadCases(1);
    }

    @Override
    public void refreshData() {

    }

    /**
     * Stores type so later readers know the last requested load, and shows loading only for type
     * 1; workerId and net must be set before calling.
     */
    public void loadCases(int type) {
        this.type = type;
        if (type == 1) {
            net.showLoading();
        }
        // The second argument comes from net.resolveRetryCount(type), or 1 when no layout is
        // attached.
        UserCenterApi.getCaseList(this.workerId, net != null ? net.resolveRetryCount(type) : 1, new ResponseCallback<PageResultBean<WorkerCaseBean>>() {

            @Override
            public void onSuccess(ResultBean<PageResultBean<WorkerCaseBean>> bean) {
                PageResultBean<WorkerCaseBean> data = bean.getData();
                // A null page or an empty list both go to onError(""), so workerCaseLD only ever
                // receives pages holding at least one case.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }
                workerCaseLD.setValue(data);
            }

            @Override
            public void onFailure(String s, String msg, Object bean) {
                getErrorLiveData().setValue(new UIErrorBean(s, msg, bean));
            }
        });
    }
}
