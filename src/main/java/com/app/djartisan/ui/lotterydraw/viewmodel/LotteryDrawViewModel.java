/*
 * Fetches pages of rebate gift flow records from LotteryApi, ten per request, and publishes them
 * through pageResult. Failures and empty pages are published through the base class's error
 * LiveData. The page number comes from the EmptyStateLayout supplied by setLoader, so setLoader
 * has to be called before loadPage.
 */
package com.app.djartisan.ui.lotterydraw.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.lotterydraw.LotteryDrawRecordBean;

import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.lottery.LotteryApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryDrawViewModel extends BaseViewModel {
    private EmptyStateLayout loader;
    private int page;
    private MutableLiveData<PageResultBean<LotteryDrawRecordBean>> pageResult = new MutableLiveData<>();

    public MutableLiveData<PageResultBean<LotteryDrawRecordBean>> getPageResult() {
        return pageResult;
    }


    /**
     * Builds a fixed list of six entries from just two instances, alternating the flow 1 instance
     * and the flow -1 instance.
     */
    public List<LotteryDrawRecordBean> getDemoRecords(){
        List<LotteryDrawRecordBean> list = new ArrayList<>();
        LotteryDrawRecordBean lotteryDrawRecordBean = new LotteryDrawRecordBean();
        lotteryDrawRecordBean.setCreateDate("");
        lotteryDrawRecordBean.setFlow(-1);
        lotteryDrawRecordBean.setMoney(55.9f);
        lotteryDrawRecordBean.setRemark("");
        LotteryDrawRecordBean lotteryDrawRecordBean2 = new LotteryDrawRecordBean();
        lotteryDrawRecordBean2.setCreateDate("");
        lotteryDrawRecordBean2.setFlow(1);
        lotteryDrawRecordBean2.setMoney(55.9f);
        lotteryDrawRecordBean2.setRemark("");
        list.add(lotteryDrawRecordBean2);
        list.add(lotteryDrawRecordBean);
        list.add(lotteryDrawRecordBean2);
        list.add(lotteryDrawRecordBean);
        list.add(lotteryDrawRecordBean2);
        list.add(lotteryDrawRecordBean);
        return list;
    }

    /**
     * Stores the state layout that loadPage asks for page numbers.
     */
    public void setLoader(EmptyStateLayout loader) {
        this.loader = loader;
    }

    /**
     * Left empty, because loading here goes through loadPage.
     */
    @Override
    public void loadData() {

    }


    @Override
    public void refreshData() {

    }

    public void loadPage(int loadType) {
        // The page number is resolved by the loader from the load type, so the loader must already
        // be set.
        int currentPage = loader.resolveRetryCount(loadType);
        LotteryApi.searchRebateGiftFlowList(currentPage, 10, new ResponseCallback<PageResultBean<LotteryDrawRecordBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<LotteryDrawRecordBean>> data) {
                // A missing page or an empty list is never published to pageResult. It goes to the
                // failure path and an error bean is posted, so the activity's error observer
                // handles the end of the data.
                if (data.getData() == null || CollectionUtils.isEmpty(data.getData().getList())){
                    onFailure("");
                    getErrorLiveData().setValue(new UIErrorBean(""));
                    return;
                }
                pageResult.setValue(data.getData());
            }

            @Override
            public void onFailure(String resultCode, String resultMsg, Object data) {
                // Forwards the server's code, message and payload unchanged to the error observer.
                getErrorLiveData().setValue(new UIErrorBean(resultCode, resultMsg, data));
            }
        });
    }

}
